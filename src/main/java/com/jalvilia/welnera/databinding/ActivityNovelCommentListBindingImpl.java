/*
 * Gives the novel comment list screen typed access to its views. The constructor finds nineteen
 * id-bearing views and the root LinearLayout through the static id-to-slot table. It passes the
 * views to the superclass in slot order and then marks the whole layout dirty. No variables or
 * expressions are bound here, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test or clear the dirty-flag word, always under this object's lock.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityNovelCommentListBindingImpl extends ActivityNovelCommentListBinding  {

    /**
     * Stays null because this layout's views are all located by id; no included layout is tracked
     * through this table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; the slot numbers must
     * match the bindings indices used in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because the constructor reads it as the root LinearLayout; listed
        // slots run from 1 to 19 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_image, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.help_image, 3);
        sViewsWithIds.put(R.id.author_layout, 4);
        sViewsWithIds.put(R.id.avatar_image, 5);
        sViewsWithIds.put(R.id.name_text, 6);
        sViewsWithIds.put(R.id.fans_text, 7);
        sViewsWithIds.put(R.id.follow_layout, 8);
        sViewsWithIds.put(R.id.follow_icon, 9);
        sViewsWithIds.put(R.id.follow_text, 10);
        sViewsWithIds.put(R.id.extra_text, 11);
        sViewsWithIds.put(R.id.point_text, 12);
        sViewsWithIds.put(R.id.point_number_text, 13);
        sViewsWithIds.put(R.id.point_fen_text, 14);
        sViewsWithIds.put(R.id.point_empty_text, 15);
        sViewsWithIds.put(R.id.rating_bar, 16);
        sViewsWithIds.put(R.id.comment_state_text, 17);
        sViewsWithIds.put(R.id.prl_root, 18);
        sViewsWithIds.put(R.id.base_recycler_view, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNovelCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 is the array length, one past the highest slot (19). Raising a slot in
        // sViewsWithIds without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNovelCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is bound. Each cast must
        // match the real view type in the layout, or construction fails with ClassCastException.
        // The argument order must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalvilia.widget.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.xl.ratingbar.MyRatingBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.drake.brv.PageRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view by the layout so the root no longer carries it once
        // it is bound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is set, so a scheduled rebind never sees unset fields.
        // It replaces the all-ones initial flag value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit this binding uses; it stands for the whole layout being
                // invalid.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while a rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every change
        // report returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads the flags and resets them to zero in one locked step, so a flag set by another
        // thread lands either in this pass or in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
