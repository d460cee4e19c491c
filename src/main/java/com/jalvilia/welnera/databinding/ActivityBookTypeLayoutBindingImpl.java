/*
 * Builds the book type binding from an inflated tree. mapBindings fills five slots using the ids
 * in sViewsWithIds. The constructor casts slots 2 to 4 into the parent's view fields, binds slot 1
 * as the included title bar and keeps slot 0 as rootLayout. The dirty flags hold 0x2 after
 * construction and 0 once executeBindings has run.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityBookTypeLayoutBindingImpl extends ActivityBookTypeLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Four ids map to slots 1 to 4, and slot 0 holds the root, so the array size passed to
     * mapBindings is 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.prl_root, 3);
        sViewsWithIds.put(R.id.rv_book_type, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityBookTypeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityBookTypeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the title bar's root view; when it is null, null is passed for the title
        // binding instead of calling bind.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.drake.brv.PageRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (bindings[1] != null) ? com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null
            );
        // rootLayout is declared here, not in the parent, so only code holding the Impl type can
        // reach it; the cast requires a LinearLayout root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Id 3 sets typeTitle; any other id returns false.
        if (3 == variableId) {
            setTypeTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title without marking anything dirty, and nothing here copies it into the title
     * bar binding.
     */
    public void setTypeTitle(@Nullable String TypeTitle) {
        this.typeTitle = TypeTitle;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
