/*
 * Binds the "me" fragment's layout, whose root LinearLayout sits in slot 0 and whose 38 id-bearing
 * views sit in slots 1 to 38. One slot, top_title_view, is wrapped in its own title-bar binding,
 * and every other slot is cast to its view class. Those views are passed positionally to the
 * superclass, the root is tagged, and a bind is scheduled. Nothing is data-bound, so the other
 * methods only set, test or clear the dirty flag under this object's lock.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are positional. The constructor passes bindings[n] as the n-th view
        // argument, so moving an id to another slot requires moving the matching argument too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.frame_container, 2);
        sViewsWithIds.put(R.id.iv_first, 3);
        sViewsWithIds.put(R.id.iv_close_task_icon, 4);
        sViewsWithIds.put(R.id.iv_task_icon, 5);
        sViewsWithIds.put(R.id.iv_fourth, 6);
        sViewsWithIds.put(R.id.iv_vip, 7);
        sViewsWithIds.put(R.id.iv_sixth, 8);
        sViewsWithIds.put(R.id.ll_banner, 9);
        sViewsWithIds.put(R.id.ll_income_detail, 10);
        sViewsWithIds.put(R.id.ll_logged_in, 11);
        sViewsWithIds.put(R.id.ll_fourth, 12);
        sViewsWithIds.put(R.id.ll_fifth, 13);
        sViewsWithIds.put(R.id.ll_logged_out, 14);
        sViewsWithIds.put(R.id.ll_notice, 15);
        sViewsWithIds.put(R.id.ll_task_tip, 16);
        sViewsWithIds.put(R.id.refresh_layout, 17);
        sViewsWithIds.put(R.id.rcv_home, 18);
        sViewsWithIds.put(R.id.relative_layout, 19);
        sViewsWithIds.put(R.id.ticker_view, 20);
        // Slot 21 is the one slot turned into a nested binding rather than cast to a view.
        sViewsWithIds.put(R.id.top_title_view, 21);
        sViewsWithIds.put(R.id.tv_count, 22);
        sViewsWithIds.put(R.id.tv_second, 23);
        sViewsWithIds.put(R.id.tv_ggc, 24);
        sViewsWithIds.put(R.id.tv_login, 25);
        sViewsWithIds.put(R.id.tv_nickname, 26);
        sViewsWithIds.put(R.id.tv_sixth, 27);
        sViewsWithIds.put(R.id.tv_seventh, 28);
        sViewsWithIds.put(R.id.tv_eighth, 29);
        sViewsWithIds.put(R.id.tv_today_gold, 30);
        sViewsWithIds.put(R.id.vertical_text_view, 31);
        sViewsWithIds.put(R.id.iv_vip_hint, 32);
        sViewsWithIds.put(R.id.iv_vip_valid, 33);
        sViewsWithIds.put(R.id.ll_user_info, 34);
        sViewsWithIds.put(R.id.tv_total_gold, 35);
        sViewsWithIds.put(R.id.tv_vip_get, 36);
        sViewsWithIds.put(R.id.tv_vip_time, 37);
        sViewsWithIds.put(R.id.tv_vip_title, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 39 is one past the highest slot, 38. Adding an id at slot 39 would also
        // require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observable fields. Each cast must match the layout's view class or
        // construction fails with ClassCastException, and the 38 arguments must stay in the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.CircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.drake.brv.PageRefreshLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.robinhood.ticker.TickerView) bindings[20]
            , (bindings[21] != null) ? com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgHomeBinding.bind((android.view.View) bindings[21]) : null
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.paradoxie.autoscrolltextview.VerticalTextview) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root view's layout marker tag now that the binding owns that view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Runs last so a scheduled rebind never sees unassigned fields; it replaces the all-ones
        // initial flag value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag this binding uses, standing for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones value, counts as a pending bind.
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
        // No fields are observed, so there are no cases and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together under the lock, so a concurrent invalidateAll lands
        // in either this pass or the next.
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
