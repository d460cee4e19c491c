/*
 * Binds a WordCard to a record item built from two included child bindings, one for the opened
 * card and one for the unopened card. Setting the card stores it, marks a dirty bit and requests a
 * rebind. executeBindings then reads the gift status and show-back flag, toggles each child and
 * the no-open container, forwards the card to both children and runs their bindings at once.
 * Invalidation, pending checks and the lifecycle owner all reach both children.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvilia.net.response.WordCard;
import com.pointsculture.finovel.R;

public class ItemCollectCardRecordLayoutBindingImpl extends ItemCollectCardRecordLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at slot 0 includes the open and no-open record layouts into slots 2
        // and 3, and the button id maps to slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_collect_card_record_open", "item_collect_card_record_no_open"},
            new int[] {2, 3},
            new int[] {R.layout.item_collect_card_record_open,
                R.layout.item_collect_card_record_no_open});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bt_open_all, 4);
    }
    // views
    @Nullable
    public final com.jalvilia.welnera.databinding.ItemCollectCardRecordOpenBinding mboundView01;
    @Nullable
    public final com.jalvilia.welnera.databinding.ItemCollectCardRecordNoOpenBinding mboundView02;

    public ItemCollectCardRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemCollectCardRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root FrameLayout in slot 0 doubles as openContainer; slot 1 is noOpenContainer and
        // slot 4 the button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.openContainer.setTag(null);
        this.mboundView01 = (com.jalvilia.welnera.databinding.ItemCollectCardRecordOpenBinding) bindings[2];
        // Each included binding is registered as contained, which links it to this parent binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.jalvilia.welnera.databinding.ItemCollectCardRecordNoOpenBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.noOpenContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so the first pass also rebinds their views.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has dirty flags.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCard((com.jalvilia.net.response.WordCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(@Nullable WordCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 marks the card changed; notifyPropertyChanged(4) tells observers of the card
            // property before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a card set while binding runs sets a fresh
        // bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordCard card = mCard;
        boolean cardIsShowBack = false;
        boolean cardNotShowBack = false;
        boolean cardGiftStatusZero = false;

        // Mask 0x3 covers both the card bit and the full-rebind bit. With a null card, giftStatus
        // defaults to 0 and show-back to false, so the unopened child and noOpenContainer both
        // show. Example: giftStatus 2 with mIsShowBack true shows the opened child and hides the
        // other child and noOpenContainer.
        if ((dirtyFlags & 0x3L) != 0) {
                int cardGiftStatus = 0;
                if (card != null) {
                    // read card.giftStatus
                    cardGiftStatus = card.giftStatus;
                    // read card.mIsShowBack
                    cardIsShowBack = card.mIsShowBack;
                }
                cardGiftStatusZero = (cardGiftStatus) == (0);
                cardNotShowBack = !cardIsShowBack;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the opened card shows when its back is shown, the unopened one otherwise
            com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView01.getRoot(), cardIsShowBack);
            this.mboundView01.setCard(card);
            com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.mboundView02.getRoot(), cardNotShowBack);
            this.mboundView02.setCard(card);
            // noOpenContainer depends only on gift status being 0, whatever the show-back flag is.
            com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.noOpenContainer, cardGiftStatusZero);
        }
        // The children run their pending bindings now, right after receiving the card, instead of
        // waiting for their own scheduled pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // bit 0: card changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
