/*
 * Binds the task-center read-and-earn list item layout. On construction it gathers the root and
 * ten id-tagged child views into one array, hands the children to the parent binding, and
 * schedules a first rebind. One string variable can be set by id, but executeBindings only clears
 * the dirty state, so this class never writes to a view.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class ItemTaskcenterReadEarnPointLayoutBindingImpl extends ItemTaskcenterReadEarnPointLayoutBinding  {

    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so the ten ids take slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shiwan_content, 1);
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.iv_gold_challenge, 4);
        sViewsWithIds.put(R.id.ll_tips, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_total_point, 7);
        sViewsWithIds.put(R.id.tv_guize, 8);
        sViewsWithIds.put(R.id.tv_task_item_do, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    // Dirty flags; non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemTaskcenterReadEarnPointLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0 for the root plus the ten mapped ids. It has to stay one above
        // the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemTaskcenterReadEarnPointLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in slot order:
        // for example, slot 4 goes first as the ImageView. The local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the starting all-bits value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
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
        // Only variable id 3 is accepted. A non-null value that is not a String throws
        // ClassCastException, and any other id returns false.
        if (3 == variableId) {
            setBindableText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindableText(@Nullable String bindableText) {
        // Only stores the string in mTitle. It sets no dirty bit and calls no rebind, so the views
        // are left unchanged.
        this.mTitle = bindableText;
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
