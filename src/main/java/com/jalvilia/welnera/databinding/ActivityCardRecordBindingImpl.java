/*
 * Builds the card record binding. mapBindings fills five slots. Slots 2 to 4 become the parent's
 * divider, indicator and pager fields, slot 1 is bound as an included title bar held in this
 * class, and slot 0 is the LinearLayout root. Construction ends with the dirty flags at 0x2 and a
 * requested rebind, and executeBindings only clears them.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityCardRecordBindingImpl extends ActivityCardRecordBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Only slots 2 to 4 are listed. The constructor also reads slot 1, which has no entry here,
     * and slot 0, which is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_line, 2);
        sViewsWithIds.put(R.id.magic_indicator, 3);
        sViewsWithIds.put(R.id.vp_comment, 4);
    }
    // views
    @Nullable
    public final com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding mboundView01;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCardRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityCardRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Null whenever slot 1 came back empty, which is why the field is @Nullable; setCardTitle
        // does not pass the title into this nested binding.
        this.mboundView01 = (bindings[1] != null) ? com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null;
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
        // Id 3 is the only variable handled; any other id returns false.
        if (3 == variableId) {
            setCardTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores cardTitle without setting a dirty bit or requesting a rebind.
     */
    public void setCardTitle(@Nullable String CardTitle) {
        this.cardTitle = CardTitle;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always false because zero local fields were registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
