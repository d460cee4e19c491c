/*
 * Binds the eleven-view screen. The id table maps ten ids to slots 1 through 10, and mapBindings
 * fills an eleven-slot array with the root in slot 0. The private constructor casts each slot to
 * the type the superclass expects. The root goes to the superclass as rootLayout instead of being
 * kept in a private field. One dirty-flag long, touched only under the object's lock, records
 * whether a rebind is pending.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityErrorRewardedLayoutBindingImpl extends ActivityErrorRewardedLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.tv_original_content_tip, 2);
        sViewsWithIds.put(R.id.tv_original_content, 3);
        sViewsWithIds.put(R.id.tv_copy_original, 4);
        sViewsWithIds.put(R.id.v_original_split, 5);
        sViewsWithIds.put(R.id.tv_correct_tip, 6);
        sViewsWithIds.put(R.id.et_you_content, 7);
        sViewsWithIds.put(R.id.tv_tip_improve_quality_content, 8);
        sViewsWithIds.put(R.id.tv_tip_improve_quality_content_next, 9);
        // Ten mapped ids plus the root give the count of 11 used below. Adding a view needs a new
        // slot here, a larger count and a matching cast in the constructor.
        sViewsWithIds.put(R.id.tv_submit_content, 10);
    }

    public ActivityErrorRewardedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityErrorRewardedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (bindings[1] != null) ? com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // rootLayout is slot 0, so this clears the root's tag before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set: from the all-ones initial value, through
     * invalidateAll's 0x1, until executeBindings zeroes the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
