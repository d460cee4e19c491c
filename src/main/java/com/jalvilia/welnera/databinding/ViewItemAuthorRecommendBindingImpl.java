/*
 * Binds one recommended author entry onto its row views. setAuthor stores the author and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings later
 * takes and clears the bits under the object lock, derives display values from the author (or zero
 * defaults when it is null) and writes them to the views. Only the bits in 0x3 decide whether
 * views are touched, so any pending change rewrites every bound view together rather than just the
 * changed ones.
 */
package com.jalvilia.welnera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.jalvilia.net.response.GetFindRecommendAuthorListResp;
import com.jalvilia.util.databinding.BindingHelper;
import com.jalvilia.widget.ExposureLayout;
import com.jalvilia.widget.RoundImageView;
import com.pointsculture.finovel.R;

public class ViewItemAuthorRecommendBindingImpl extends ViewItemAuthorRecommendBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rl view is the only one located by id; it lands at index 10 of the bindings array,
        // which the constructor casts to the RelativeLayout stored as authorLayout.
        sViewsWithIds.put(R.id.rl, 10);
    }

    public ViewItemAuthorRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 11 gives indices 0 to 10, matching the highest index the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ViewItemAuthorRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the type the superclass expects at that position, for example
        // slot 5 to the ImageView followIcon, so a view of another type at that index throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ExposureLayout) bindings[0]
            , (ImageView) bindings[5]
            , (RoundImageView) bindings[1]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            );
        // Clears the tags mapBindings used to find these views before setRootTag stores this
        // binding on the root.
        this.exposureLayout.setTag(null);
        this.followIcon.setTag(null);
        this.avatar.setTag(null);
        this.followButton.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.nameText.setTag(null);
        this.introText.setTag(null);
        this.updateBadge.setTag(null);
        this.lastDivider.setTag(null);
        setRootTag(root);
        // The first bind runs even if setAuthor is never called. With no author, fans shows "0",
        // the button has the not-followed style, and the badge is hidden, because every field
        // falls back to 0.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by 0x2 alone; that bit falls
     * inside the 0x3 mask, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, which after executeBindings clears
     * them is false until the next setter or invalidate call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4 is accepted and routed to setAuthor; any other id leaves the binding
     * unchanged and returns false, and an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setAuthor((GetFindRecommendAuthorListResp.AuthorBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null author is stored as is; executeBindings then falls back to zero defaults. Several
     * calls before the rebind runs collapse into one pass that reads only the latest author.
     */
    public void setAuthor(@Nullable GetFindRecommendAuthorListResp.AuthorBean Author) {
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, matching the local field count of 0 passed to the
     * superclass, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the bits in one locked step means a setAuthor arriving during the
        // pass sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetFindRecommendAuthorListResp.AuthorBean author = mAuthor;
        String authorPenName = null;
        String authorFansNumString = null;
        String authorPhoto = null;
        int authorUpdateState = 0;
        String authorHomePageIntro = null;
        boolean authorIsLast = false;
        boolean authorUpdated = false;
        boolean authorNotFollowed = false;
        String followTextString = null;
        int followTextColor = 0;
        Drawable followButtonBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // These defaults mean a null author counts as not followed with no update; for
                // example, an author with fansNum 1200, isFans 1 and updateState 2 yields fans
                // text "1200", the followed style and no badge.
                int authorFansNum = 0;
                int authorIsFans = 0;
                if (author != null) {
                    authorPenName = author.penName;
                    authorFansNum = author.fansNum;
                    authorPhoto = author.photo;
                    authorUpdateState = author.updateState;
                    authorHomePageIntro = author.homePageIntro;
                    authorIsLast = author.isLast;
                    authorIsFans = author.isFans;
                }
                authorFansNumString = String.valueOf(authorFansNum);
                authorUpdated = authorUpdateState == 1;
                authorNotFollowed = authorIsFans == 0;

            if((dirtyFlags & 0x3L) != 0) {
                // The badge check below does not read these bits; it uses authorUpdated alone.
                dirtyFlags |= authorUpdated ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(authorNotFollowed) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // The string and colour ids come from the com.belsavan.easyad R class, while the
                // drawables come from the app's own R.
                followTextString = followText.getResources().getString(authorNotFollowed ? com.belsavan.easyad.R.string.follow : com.belsavan.easyad.R.string.followed);
                int followButtonBackgroundRes = authorNotFollowed ? R.drawable.bg_follow : R.drawable.bg_follow2;
                int followTextColorRes = authorNotFollowed ? com.belsavan.easyad.R.color.white : com.belsavan.easyad.R.color.color_777777;
                // Both resources are resolved with the root view's context on each pass, so a
                // theme or configuration change is picked up at the next rebind.
                followButtonBackground = ContextCompat.getDrawable(getRoot().getContext(), followButtonBackgroundRes);
                followTextColor = ContextCompat.getColor(getRoot().getContext(), followTextColorRes);
        }
        // the update badge shows only for an update state of 1
        boolean updateBadgeVisible = (dirtyFlags & 0x3L) != 0 ? authorUpdated : false;

        // All view writes sit under the same 0x3 test, so a pass with no dirty bits writes
        // nothing; exposureLayout and authorLayout are never written here.
        if ((dirtyFlags & 0x3L) != 0) {
              com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.followIcon, authorNotFollowed);
              // The photo string is passed to BindingHelper.loadImage even when it is null.
              BindingHelper.loadImage(this.avatar, authorPhoto);
              ViewBindingAdapter.setBackground(this.followButton, followButtonBackground);
              TextViewBindingAdapter.setText(this.followText, followTextString);
              this.followText.setTextColor(followTextColor);
              TextViewBindingAdapter.setText(this.fansText, authorFansNumString);
              TextViewBindingAdapter.setText(this.nameText, authorPenName);
              TextViewBindingAdapter.setText(this.introText, authorHomePageIntro);
              com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.updateBadge, updateBadgeVisible);
              com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.lastDivider, authorIsLast);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
