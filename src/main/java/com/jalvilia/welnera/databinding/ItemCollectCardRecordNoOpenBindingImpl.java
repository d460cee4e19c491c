/*
 * Renders one WordCard into the unopened card view. setCard, or setVariable with id 4, stores the
 * card, sets dirty bit 0x1 and requests a rebind. executeBindings then picks a background drawable
 * from the gift status and sets the gift name text through a helper. The parent record binding
 * drives it by calling setCard and then executeBindingsOn.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvilia.net.response.WordCard;
import com.pointsculture.finovel.R;

public class ItemCollectCardRecordNoOpenBindingImpl extends ItemCollectCardRecordNoOpenBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, mapBindings finds all three views in three slots by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemCollectCardRecordNoOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCollectCardRecordNoOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the content layout, slot 1 the background layout and slot 2 the gift name
        // text.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        this.giftNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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

    @Override
    public void setCard(@Nullable WordCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a card set during binding
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordCard card = mCard;
        android.graphics.drawable.Drawable cardBackground = null;

        // A null card counts as gift status 0 and so gets the grey background. Example: giftStatus
        // 3 fails the zero test, and bg_card_no_open is loaded from backgroundLayout's context.
        if ((dirtyFlags & 0x3L) != 0) {
                // read [(card.giftStatus) == (0)]
                boolean cardGiftStatusZero = ((card != null) ? card.giftStatus : 0) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(cardGiftStatusZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // grey background for a gift status of 0, the unopened one otherwise
                cardBackground = ((cardGiftStatusZero) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundLayout.getContext(), R.drawable.bg_card_grey)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(backgroundLayout.getContext(), R.drawable.bg_card_no_open)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both the background and the gift name are rewritten on every pass that sees bit 0x1
            // or 0x2; the helper receives the card even when it is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundLayout, cardBackground);
            com.jalvilia.util.databinding.BindingHelper.setGiftName(this.giftNameText, card);
        }
    }
    // bit 0: card changed, bit 1: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
