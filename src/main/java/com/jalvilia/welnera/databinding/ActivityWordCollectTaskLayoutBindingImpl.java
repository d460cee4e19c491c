/*
 * Binds the word-collect task screen's view tree to typed fields. A static table gives each view
 * id a slot in an array of 26 views, and the second constructor passes those slots to the
 * superclass. The only bindable variable is a display string kept in mWordTitle. mDirtyFlags, read
 * and written under the instance lock, tracks pending work: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without writing any view.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class ActivityWordCollectTaskLayoutBindingImpl extends ActivityWordCollectTaskLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; indexes run 1 to 25, and slot 0 holds
     * the root, cast as a LinearLayout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_task_time, 3);
        sViewsWithIds.put(R.id.iv_card_record, 4);
        sViewsWithIds.put(R.id.prl_root, 5);
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.rl_top, 7);
        sViewsWithIds.put(R.id.tv_task_time_show, 8);
        sViewsWithIds.put(R.id.tv_task_name, 9);
        sViewsWithIds.put(R.id.tv_task_reward, 10);
        sViewsWithIds.put(R.id.rl_bottom, 11);
        sViewsWithIds.put(R.id.ds_recyclerview, 12);
        sViewsWithIds.put(R.id.rl_cover, 13);
        sViewsWithIds.put(R.id.tv_compound_count, 14);
        sViewsWithIds.put(R.id.tv_countdown_time, 15);
        sViewsWithIds.put(R.id.tv_open_all_card, 16);
        sViewsWithIds.put(R.id.rl_get_now, 17);
        sViewsWithIds.put(R.id.my_card, 18);
        sViewsWithIds.put(R.id.tv_get_now, 19);
        sViewsWithIds.put(R.id.rcv_card, 20);
        sViewsWithIds.put(R.id.rl_task_explain, 21);
        sViewsWithIds.put(R.id.iv_help, 22);
        sViewsWithIds.put(R.id.tv_task_count, 23);
        sViewsWithIds.put(R.id.tv_task_update, 24);
        sViewsWithIds.put(R.id.iv_more, 25);
    }

    public ActivityWordCollectTaskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the largest index, 25, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityWordCollectTaskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave the id; for example, bindings[12] is
        // ds_recyclerview cast to DiscreteScrollView. The argument order must match the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.discretescrollview.DiscreteScrollView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            );
        this.headerRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero matters here, since no bit of mDirtyFlags is tested on
                // its own.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, and the constructor's invalidateAll leaves it at 0x2,
            // so this returns true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted: setVariable(3, "Title") stores "Title" and returns true, while
        // any other id stores nothing and returns false.
        if (3 == variableId) {
            setDisplayText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisplayText(@Nullable java.lang.String DisplayText) {
        // Stores the string only; mDirtyFlags is unchanged and no rebind is requested.
        this.mWordTitle = DisplayText;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind step, so afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
