/*
 * Fills a fifteen-slot array from the inflated root with mapBindings, guided by the id table, then
 * casts slots 1 to 14 into the parent's fields and keeps the slot 0 RelativeLayout. Rebind
 * bookkeeping is one dirty-flag word guarded by this object's lock: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings only clears it, since no
 * view uses the title variable.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class FragmentHomeBookBindingImpl extends FragmentHomeBookBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.viewPager2 maps to 2, so bindings[2] becomes the ViewPager2 argument;
        // guide1 to guide3 take slots 12 to 14 the same way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.viewPager2, 2);
        sViewsWithIds.put(R.id.iv_task, 3);
        sViewsWithIds.put(R.id.rl_goto_search, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.tv_search_content, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.iv_language, 8);
        sViewsWithIds.put(R.id.ll_bottom_guide, 9);
        sViewsWithIds.put(R.id.gtv_book_history_guide, 10);
        sViewsWithIds.put(R.id.gtv_guide, 11);
        sViewsWithIds.put(R.id.guide1, 12);
        sViewsWithIds.put(R.id.guide2, 13);
        sViewsWithIds.put(R.id.guide3, 14);
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is slot 0 plus the fourteen ids above; it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentHomeBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange has nothing to handle. A slot holding
        // a different widget type fails its cast here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.jalvilia.widget.GuideBookHistoryView) bindings[10]
            , (com.jalvilia.widget.GuideTaskView) bindings[11]
            , (com.jalvilia.page.home.home.widget.GuideRelativeLayout) bindings[12]
            , (com.jalvilia.page.home.home.widget.GuideRelativeLayout) bindings[13]
            , (com.jalvilia.page.home.home.widget.GuideRelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once every field is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 3 is the id setTitle answers to; unknown ids return false and leave the binding
            // unchanged.
            if (3 == variableId) {
                setTitle((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // After clearing, hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
