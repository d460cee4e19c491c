/*
 * Binds the task-center earn-point layout. It resolves the root and eight id-tagged views into one
 * array, passes the children to the parent binding, and schedules a first rebind. A string can be
 * set by variable id, but executeBindings only resets the dirty flags, so no view is ever updated
 * here.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class ItemTaskcenterShiwanTaskEarnPointLayoutBindingImpl extends ItemTaskcenterShiwanTaskEarnPointLayoutBinding  {

    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the eight id-tagged views. Slot 0 is taken by the root, so the ids run
        // from 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shiwan_content, 1);
        sViewsWithIds.put(R.id.rl_shiwan_rank, 2);
        sViewsWithIds.put(R.id.rl_rank_bottom, 3);
        sViewsWithIds.put(R.id.tv_rank_info2, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_earn_point1, 6);
        sViewsWithIds.put(R.id.tv_earn_point2, 7);
        sViewsWithIds.put(R.id.tv_earn_point_tips, 8);
    }

    // Dirty flags; non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemTaskcenterShiwanTaskEarnPointLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is slot 0 for the root plus the eight ids. It must stay one above the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemTaskcenterShiwanTaskEarnPointLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 5, the RecyclerView, comes first,
        // and slot 4 comes last as an AppCompatTextView.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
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
        // Variable id 3 is the only one handled. Its value lands in bindableText without marking
        // anything dirty, and any other id returns false.
        if (3 == variableId) {
            setBindableText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableText(@Nullable String bindableText) {
        this.bindableText = bindableText;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
