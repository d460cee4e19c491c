/*
 * Binds a WordCard to a card item view, filling the cover image, a background, two text views and
 * a status view from the card's fields. The constructor finds the views, registers this binding on
 * the root and marks everything dirty. setCard and setVariable store a new card, raise bit 0x1 and
 * request a rebind. executeBindings later reads and clears the bits and pushes values into the
 * views. mDirtyFlags is the state these paths share, and every method reads and writes it inside
 * synchronized(this).
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pointsculture.finovel.R;

public class ItemCollectCardRecordOpenBindingImpl extends ItemCollectCardRecordOpenBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rl_my_card_book_img is found by id, at slot 7; mapBindings fills the other slots
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pointsculture.finovel.R.id.rl_my_card_book_img, 7);
    }

    public ItemCollectCardRecordOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, one past the highest slot index 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemCollectCardRecordOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count. Each cast must match the view type at that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.RoundImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views. Slot 7 is not cleared because
        // it was found by id, not by tag.
        this.coverImage.setTag(null);
        this.cardLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from the view
        // later. invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // By now the field initializer has set mDirtyFlags to all ones, and this plain
                // assignment replaces that value with 0x2. Bit 0x2 passes the 0x3 mask in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the card. Any other id returns false to show the value was not applied,
        // and a value of the wrong type throws ClassCastException on the cast.
        if (4 == variableId) {
            setCard((com.jalvilia.net.response.WordCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable com.jalvilia.net.response.WordCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // The bit is raised under the lock before requestRebind, so the rebind that follows
            // already sees it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4, the same id that setVariable accepts, then asks for
        // executeBindings to run.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock. A setCard that arrives during the
        // bind sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardCardCode = null;
        java.lang.String cardCardName = null;
        int cardGiftStatus = 0;
        com.jalvilia.net.response.WordCard card = mCard;
        java.lang.String cardItemImage = null;
        boolean cardGiftStatusInt0 = false;
        android.graphics.drawable.Drawable cardGiftStatusInt0BgCardGreyBgCardOpen = null;
        boolean cardGiftStatusInt = false;

        // Either bit 0x1 (new card) or bit 0x2 (full invalidate) leads to a complete refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null card every value keeps its default: null texts and image, and
                // giftStatus 0. A giftStatus of 0 selects the grey background and passes false for
                // the status view.
                if (card != null) {
                    // read card.cardCode
                    cardCardCode = card.cardCode;
                    // read card.giftStatus
                    cardGiftStatus = card.giftStatus;
                    // read card.cardName
                    cardCardName = card.cardName;
                    // read card.itemImage
                    cardItemImage = card.itemImage;
                }


                // read (card.giftStatus) == (0)
                cardGiftStatusInt0 = (cardGiftStatus) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(cardGiftStatusInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (card.giftStatus) != (0)
                cardGiftStatusInt = (cardGiftStatus) != (0);


                // read (card.giftStatus) == (0) ? @drawable/bg_card_grey : @drawable/bg_card_open
                cardGiftStatusInt0BgCardGreyBgCardOpen = ((cardGiftStatusInt0) ? (ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_card_grey)) : (ContextCompat.getDrawable(getRoot().getContext(), R.drawable.bg_card_open)));
        }
        // Example: giftStatus 3 makes cardGiftStatusInt0 false, so bottomLayout gets bg_card_open
        // and setVisibleOrGone receives true. giftStatus 0 gives bg_card_grey and false. titleText
        // shows cardCode and countText shows cardName.
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvilia.util.databinding.BindingHelper.loadImage(this.coverImage, cardItemImage);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomLayout, cardGiftStatusInt0BgCardGreyBgCardOpen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardCardCode);
            com.jalvilia.util.databinding.BindingHelper.setGiftName(this.subtitleText, card);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, cardCardName);
            com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.statusText, cardGiftStatusInt);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
        flag 2 (0x4L): card.giftStatus == 0 ? @drawable/bg_card_grey : @drawable/bg_card_open
        flag 3 (0x8L): card.giftStatus == 0 ? @drawable/bg_card_grey : @drawable/bg_card_open
    flag mapping end*/
}
