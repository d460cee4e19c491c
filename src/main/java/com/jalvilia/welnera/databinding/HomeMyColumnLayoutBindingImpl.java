/*
 * Concrete binding for the column layout. Static tables tell mapBindings which views to collect
 * into a seven-slot array, and the array is split between the superclass fields and two tagged
 * container views. invalidateAll then schedules a first binding pass. The title can be set through
 * setVariable or setTitle, but executeBindings only clears the dirty flags and writes nothing to
 * views.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class HomeMyColumnLayoutBindingImpl extends HomeMyColumnLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 2 to 6; slots 0 and 1 are the tagged root RelativeLayout
        // and the inner LinearLayout, and no layouts are included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.home_my_column_recycler, 3);
        sViewsWithIds.put(R.id.tv_select_tip, 4);
        sViewsWithIds.put(R.id.rv_language_set, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public HomeMyColumnLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HomeMyColumnLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: slot 3 becomes homeMyColumnRecycler, 5
        // rvLanguageSet, 2 the title bar, 6 saveText and 4 tvSelectTip. The title bar binding is
        // built only when slot 2 holds a view.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (bindings[2] != null) ? UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags served only to locate views during mapping, so they are cleared once the views
        // are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        // Variable id 3 is the title; any other id returns false so the caller knows the value was
        // not applied.
        if (3 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mTitle = Title;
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
    // nonzero while a rebind is pending; invalidateAll() sets 0x2
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
