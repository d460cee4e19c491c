/*
 * Builds the comment-row binding from an inflated view. The static id table tells the base class's
 * mapBindings which view id goes into which slot of a 24-element array, and the second constructor
 * casts each slot into the parent's fields. Dirty flags follow the usual pattern: invalidateAll
 * marks everything and requests a rebind, hasPendingBindings reports any nonzero flags, and
 * executeBindings clears them. setVariable routes variable id 4 to setComment, which only stores
 * the object. executeBindings writes nothing to any view.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMyNovelCommentLayoutBindingImpl extends ItemMyNovelCommentLayoutBinding {

    /**
     * No included layouts, so mapBindings has no sub-layout bindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps ids to slots 1 to 23; these slot numbers must match the bindings[...] indexes read
        // in the constructor. Slot 0 is absent here because the constructor reads it as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belsavan.easyad.R.id.rl_comment, 1);
        sViewsWithIds.put(com.belsavan.easyad.R.id.ll_comment_top, 2);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.civ_comment_pic, 3);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_comment_nikename, 4);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.star_bar, 5);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_comment_praise_count, 6);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_give_a_like, 7);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_comment_praise, 8);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_goodCount, 9);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_comment_content, 10);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.rl_author_reply, 11);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_author_comment_top, 12);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.civ_author_pic, 13);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_author_penname, 14);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_author_edit_time, 15);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_author_reply_sign, 16);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_author_reply_content, 17);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_book_info, 18);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_book, 19);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.tv_novelName, 20);
        sViewsWithIds.put(com.belsavan.easyad.R.id.tv_comment_time, 21);
        sViewsWithIds.put(com.pointsculture.finovel.R.id.iv_comment_report_or_delete, 22);
        sViewsWithIds.put(com.belsavan.easyad.R.id.v_comment_bottom_line, 23);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1;

    public ItemMyNovelCommentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: root slot 0 plus the 23 id slots registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public ItemMyNovelCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the slots in the parent constructor's parameter order.
        // For example, slot 13 (civ_author_pic) becomes authorAvatar and slot 3 (civ_comment_pic)
        // becomes commentAvatar.
        super(bindingComponent, root, 0
                , (com.jalvilia.widget.CircleImageView) bindings[13]
                , (com.jalvilia.widget.CircleImageView) bindings[3]
                , (com.jalvilia.widget.RoundImageView) bindings[19]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.xl.ratingbar.MyRatingBar) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[20]
                , (android.view.View) bindings[23]
        );
        // Slot 0 is the root RelativeLayout, which has no entry in the id table.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's tag once mapping is done; setRootTag then records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. setComment never sets a flag, so
            // this is the only nonzero value written after construction.
            mDirtyFlags = 0x2L;
        }
        // Schedules a later executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a concurrent invalidate or execute is
            // seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (4 == variableId) {
            setComment((com.jalvilia.page.myComment.entity.MyNovelComment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComment(@Nullable com.jalvilia.page.myComment.entity.MyNovelComment Comment) {
        // Only stores the object. Unlike setLanguage in the language tag binding, no dirty flag,
        // notification or rebind follows.
        this.mComment = Comment;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so no field change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings turns false after the first scheduled
            // pass.
            mDirtyFlags = 0;
        }
    }
}
