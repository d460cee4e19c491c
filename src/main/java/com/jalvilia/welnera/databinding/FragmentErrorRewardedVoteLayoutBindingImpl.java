/*
 * Looks up the views of an inflated layout and hands them, cast to their widget types, to the
 * parent binding; the static id table tells mapBindings which array slot each view id fills. One
 * string variable can be set through setVariable. A dirty-flag word, guarded by this object's
 * lock, records whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class FragmentErrorRewardedVoteLayoutBindingImpl extends FragmentErrorRewardedVoteLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array. For example R.id.rv_vote
        // maps to 12, so the view with that id lands in bindings[12] and is passed on as the
        // RecyclerView. Slot 0 has no entry here and is cast to the LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_bar, 1);
        sViewsWithIds.put(R.id.title_iv_left_image, 2);
        sViewsWithIds.put(R.id.title_tv_title, 3);
        sViewsWithIds.put(R.id.title_iv_right_image, 4);
        sViewsWithIds.put(R.id.fl_vote_content, 5);
        sViewsWithIds.put(R.id.fl_article_list, 6);
        sViewsWithIds.put(R.id.tv_original_content_tip, 7);
        sViewsWithIds.put(R.id.tv_original_content_top, 8);
        sViewsWithIds.put(R.id.sl_root, 9);
        sViewsWithIds.put(R.id.fl_center_vote, 10);
        sViewsWithIds.put(R.id.rl_center_vote, 11);
        sViewsWithIds.put(R.id.rv_vote, 12);
        sViewsWithIds.put(R.id.rl_click_read_more, 13);
        sViewsWithIds.put(R.id.fl_vote_top_bg, 14);
        sViewsWithIds.put(R.id.tv_original_content_bottom, 15);
        sViewsWithIds.put(R.id.rl_vote_bottom, 16);
        sViewsWithIds.put(R.id.ll_submit_vote, 17);
        sViewsWithIds.put(R.id.tv_submit_vote, 18);
        sViewsWithIds.put(R.id.tv_vote_rewarded_tip, 19);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2; any
     * non-zero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentErrorRewardedVoteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 plus the nineteen ids in sViewsWithIds. Adding an id to the
        // table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentErrorRewardedVoteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Each cast must match the widget at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (com.jalvilia.widget.MaxHeightRelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.drake.statelayout.StateLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.firstLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes here and in executeBindings from interleaving across threads.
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
            // Only variable id 3 is accepted; any other id returns false so the caller knows this
            // layout has no such variable. A non-String value fails the cast.
            if (3 == variableId) {
                setText((java.lang.String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the string only: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setText(@Nullable java.lang.String Text) {
        this.mErrorMessage = Text;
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
