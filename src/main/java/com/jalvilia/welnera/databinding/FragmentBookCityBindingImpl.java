/*
 * Concrete binding for a page rooted in a LinearLayout. A static table assigns fourteen view ids
 * to slots 1 through 14. The constructor has mapBindings fill a fifteen-slot array and casts each
 * slot to the base constructor's parameters in order. It wraps slot 1 in a
 * UicompTitleBarWhiteBgHomeWorkBinding, keeps slot 0 as mboundView0 and marks everything dirty.
 * hasPendingBindings then reads mDirtyFlags until executeBindings clears it.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class FragmentBookCityBindingImpl extends FragmentBookCityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide which array entry each view lands in, and the constructor's indexes
        // must match them. For example, iv_close_icon is slot 14 and becomes closeIcon, and
        // iv_gold_box is slot 12 and becomes goldBoxIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.title_top_view, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.ll_type, 4);
        sViewsWithIds.put(R.id.kd_tabLayout, 5);
        sViewsWithIds.put(R.id.iv_pin_dao, 6);
        sViewsWithIds.put(R.id.ll_ad_view, 7);
        sViewsWithIds.put(R.id.vp_book_city, 8);
        sViewsWithIds.put(R.id.ll_bottom_guide, 9);
        sViewsWithIds.put(R.id.gtv_book_history_guide, 10);
        sViewsWithIds.put(R.id.gtv_guide, 11);
        sViewsWithIds.put(R.id.iv_gold_box, 12);
        sViewsWithIds.put(R.id.ll_icon_view, 13);
        sViewsWithIds.put(R.id.iv_close_icon, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentBookCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root at index 0 plus the fourteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentBookCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: vp_book_city from slot 8
        // is passed last as viewPager. Slot 1 is not passed as a view. When it is found it is
        // wrapped with UicompTitleBarWhiteBgHomeWorkBinding.bind; otherwise titleBar receives
        // null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.jalvilia.widget.GuideBookHistoryView) bindings[10]
            , (com.jalvilia.widget.GuideTaskView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (github.xuqk.kdtablayout.KDTabLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[2]
            , bindings[1] != null ? UicompTitleBarWhiteBgHomeWorkBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so hasPendingBindings is true until
        // executeBindings clears them.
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
        // Only id 3 reaches setText, which just stores mText; other ids return false.
        if (3 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String Text) {
        this.mText = Text;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all this pass does; mText is never pushed into any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
