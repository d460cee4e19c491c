/*
 * Builds the book detail binding from an already inflated view tree. The static table maps each
 * view id to an array slot, ViewDataBinding.mapBindings walks the tree and fills an array of 51
 * slots, and the second constructor casts each slot to its view type and hands it to the abstract
 * parent. Afterwards it tags the root with this binding and marks itself dirty, and requestRebind
 * schedules executeBindings, which only clears the flags because no view takes a bound value. The
 * dirty flags are the only shared state, and every method touches them inside synchronized(this).
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class ActivityBookDetailBindingImpl extends ActivityBookDetailBinding {

    /**
     * Null because mapBindings has no included layouts to bind separately for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Key is a view id and value is the array index where mapBindings puts that view. Slot 0 is
     * not listed because the constructor reads it as the root; the listed slots run from 1 to 50,
     * which is why 51 is passed as the array size.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Referenced through the fully qualified R class, which is the same class as the import.
        // Slot 50 is the highest, so a new view would take slot 51 and the size passed to
        // mapBindings would have to become 52.
        sViewsWithIds.put(com.pointsculture.finovel.R.id.ll_report, 50);
        sViewsWithIds.put(R.id.svDpContent, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_bookphoto, 4);
        sViewsWithIds.put(R.id.tv_bookname, 5);
        sViewsWithIds.put(R.id.rl_more, 6);
        sViewsWithIds.put(R.id.tv_bookauthor, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.tv_bookstatus, 9);
        sViewsWithIds.put(R.id.tv_bookwordsnum, 10);
        sViewsWithIds.put(R.id.rl_reward, 11);
        sViewsWithIds.put(R.id.iv_reward, 12);
        sViewsWithIds.put(R.id.tv_give_reward, 13);
        sViewsWithIds.put(R.id.ll_price, 14);
        sViewsWithIds.put(R.id.tv_price, 15);
        sViewsWithIds.put(R.id.tv_price2, 16);
        sViewsWithIds.put(R.id.tv_point_empty, 17);
        sViewsWithIds.put(R.id.tv_point, 18);
        sViewsWithIds.put(R.id.tv_point_fen, 19);
        sViewsWithIds.put(R.id.star_bar, 20);
        sViewsWithIds.put(R.id.tv_point_number, 21);
        sViewsWithIds.put(R.id.tv_comment_state, 22);
        sViewsWithIds.put(R.id.tv_name, 23);
        sViewsWithIds.put(R.id.outTagView, 24);
        sViewsWithIds.put(R.id.tv_description, 25);
        sViewsWithIds.put(R.id.ll_novelmenu, 26);
        sViewsWithIds.put(R.id.tvnewchaper, 27);
        sViewsWithIds.put(R.id.ll_shuping, 28);
        sViewsWithIds.put(R.id.ll_toShuping, 29);
        sViewsWithIds.put(R.id.tv_shupingCounter, 30);
        sViewsWithIds.put(R.id.rv_shuping, 31);
        sViewsWithIds.put(R.id.exposureLayout, 32);
        sViewsWithIds.put(R.id.ll_guess_u_like, 33);
        sViewsWithIds.put(R.id.rv_guess_u_like, 34);
        sViewsWithIds.put(R.id.rl_title, 35);
        sViewsWithIds.put(R.id.ll_back, 36);
        sViewsWithIds.put(R.id.iv_back, 37);
        sViewsWithIds.put(R.id.tv_title, 38);
        sViewsWithIds.put(R.id.ll_download_top, 39);
        sViewsWithIds.put(R.id.iv_download_bt, 40);
        sViewsWithIds.put(R.id.ll_share, 41);
        sViewsWithIds.put(R.id.iv_share, 42);
        sViewsWithIds.put(R.id.ll_more, 43);
        sViewsWithIds.put(R.id.iv_top_more, 44);
        sViewsWithIds.put(R.id.ll_bottom, 45);
        sViewsWithIds.put(R.id.llDpAddBookShelf, 46);
        sViewsWithIds.put(R.id.tvDpAddBookShelf, 47);
        sViewsWithIds.put(R.id.llread, 48);
        sViewsWithIds.put(R.id.tv_read, 49);
    }

    /**
     * Inflation entry point: mapBindings returns the filled array, and the delegating constructor
     * does the casting and setup.
     */
    public ActivityBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's type in the layout or a ClassCastException is thrown here; a
     * slot that mapBindings left empty passes null straight into the parent's field.
     */
    public ActivityBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.ExposureLayout) bindings[32]
            , (android.widget.ImageView) bindings[37]
            , (com.jalvilia.widget.ResizableImageView) bindings[3]
            , (com.jalvilia.widget.RoundImageView) bindings[4]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[48]
            , (com.sky.novel.ui.widget.InnerTagView) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (com.xl.ratingbar.MyRatingBar) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (com.jalvilia.util.viewUtils.ExpandTextView) bindings[25]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[50]
            );
        // Clears the tag on the root view before setRootTag puts this binding there. By now
        // mDirtyFlags already holds all ones from its field initializer, which runs right after
        // the super call returns.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initializer's all-ones value with 0x2 and schedules the first pass. The
        // trace is -1, then 0x2, then 0 once executeBindings runs, at which point
        // hasPendingBindings turns false.
        invalidateAll();
    }

    /**
     * Sets a single bit rather than all ones; any nonzero value makes hasPendingBindings report
     * true until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the long under the same lock that invalidateAll and executeBindings hold, so it never
     * sees a half-written value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is handled. A non-null value that is not a String throws
     * ClassCastException in the cast, and any other id returns false so the caller knows this
     * layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBookId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; it sets no dirty bit and requests no rebind, so it creates no pending
     * binding.
     */
    public void setBookId(@Nullable String BookId) {
        this.bookId = BookId;
    }

    /**
     * No view reads a variable, so the whole pass is clearing the flags; after construction, 0x2
     * becomes 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Always false because the super call registered 0 local fields, so nothing is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
