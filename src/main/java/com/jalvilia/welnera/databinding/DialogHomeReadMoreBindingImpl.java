/*
 * Binds two five-option rows of a dialog to two nullable Integer selections, styling each option
 * as selected or unselected. The setters store a value, mark a dirty bit (0x2 for the first
 * selection, 0x4 for the second) and request a rebind, while invalidateAll marks 0x8.
 * executeBindings takes and clears the bits under the instance lock, then recomputes and applies
 * only the rows whose bits are set, so changing one selection leaves the other row untouched. The
 * constructor looks up the 20 views, clears their lookup tags and calls invalidateAll so the first
 * pass styles both rows.
 */
package com.jalvilia.welnera.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilia.util.databinding.BindingHelper;
import com.pointsculture.finovel.R;

/**
 * Maps first selection 1 to 5 onto firstGroupLabelC, firstGroupLabelB, firstGroupLabelA, firstGroupLabelD, firstGroupLabelE, and second selection 1 to 5 onto secondGroupLabelA
 * through secondGroupLabelE. The chosen view gets bold text, a highlight colour and a "select" background.
 */
public class DialogHomeReadMoreBindingImpl extends DialogHomeReadMoreBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 11 to 19 are views found by id. Indices 0 to 10 are found through layout tags.
        // These numbers must match the bindings array positions read in the constructor, e.g. recyclerView
        // at 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_guide, 11);
        sViewsWithIds.put(R.id.tv_1, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.v_line, 14);
        sViewsWithIds.put(R.id.tv_2, 15);
        sViewsWithIds.put(R.id.v_line2, 16);
        sViewsWithIds.put(R.id.tv_3, 17);
        sViewsWithIds.put(R.id.v_line3, 18);
        sViewsWithIds.put(R.id.tv_cancel, 19);
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x8. Every other read and write of it in this class happens
     * inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public DialogHomeReadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array, one slot per view index 0 to 19, which the
        // three-argument constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public DialogHomeReadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not array order. For example, firstGroupLabelA comes
        // from index 8, firstGroupLabelB from 7 and firstGroupLabelC from 6, so reordering either side silently swaps
        // views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[13], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[19], (View) bindings[11], (View) bindings[14], (View) bindings[16], (View) bindings[18]);
        // The root and the ten option views are the tag-located indices 0 to 10, so their tags are
        // cleared once lookup is done. setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.firstGroupLabelA.setTag(null);
        this.firstGroupLabelB.setTag(null);
        this.firstGroupLabelC.setTag(null);
        this.firstGroupLabelD.setTag(null);
        this.firstGroupLabelE.setTag(null);
        this.secondGroupLabelA.setTag(null);
        this.secondGroupLabelB.setTag(null);
        this.secondGroupLabelC.setTag(null);
        this.secondGroupLabelD.setTag(null);
        this.secondGroupLabelE.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both rows start styled. With both selections still null,
        // every option gets the unselected look.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. 0x8 falls inside both row masks (0xa and 0xc) in
            // executeBindings, so a full invalidation redoes both rows.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after any setter or invalidateAll, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 5, 8 and 9 are the generated ids of the bold, first and second selection variables
        boolean variableSet = true;
        // An unknown id leaves variableSet false, which tells the caller the variable is not part
        // of this layout. A value of the wrong type fails its cast with ClassCastException.
        if (5 == variableId) {
            setBold((Boolean) variable);
        } else if (8 == variableId) {
            setFirstSelection((Integer) variable);
        } else if (9 == variableId) {
            setSecondSelection((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBold(@Nullable Boolean Bold) {
        this.mBold = Bold;
    }

    @Override
    public void setFirstSelection(@Nullable Integer FirstSelection) {
        // The value is stored before the bit is set, so a pass that sees bit 0x2 also sees the new
        // value.
        this.mFirstSelection = FirstSelection;
        synchronized (this) {
            // ORed in, so setting both selections before the pass leaves 0x6, and one
            // executeBindings call refreshes both rows.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners with id 8, the same id setVariable dispatches on,
        // before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSecondSelection(@Nullable Integer SecondSelection) {
        // Mirrors setFirstSelection with bit 0x4 and property id 9. When this bit is set alone,
        // only the second row is recomputed.
        this.mSecondSelection = SecondSelection;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so nothing is observed here and this path
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass marks
            // its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, after the lock is released, and every later comparison uses
        // these snapshots.
        Integer firstSelection = mFirstSelection;
        Integer secondSelection = mSecondSelection;
        boolean firstSelectionTv1 = false;
        boolean firstSelectionTv2 = false;
        boolean firstSelectionTv3 = false;
        boolean firstSelectionTv4 = false;
        boolean firstSelectionTv6 = false;
        // Local names do not follow the view names: tvBackground and tvTextColor feed
        // firstGroupLabelA, tv1 feeds firstGroupLabelB, tv11 feeds firstGroupLabelC, tv12 feeds
        // firstGroupLabelD and tv13 feeds firstGroupLabelE.
        Drawable tvBackground = null;
        int tvTextColor = 0;
        Drawable tv1Background = null;
        int tv1TextColor = 0;
        Drawable tv11Background = null;
        int tv11TextColor = 0;
        Drawable tv12Background = null;
        int tv12TextColor = 0;
        Drawable tv13Background = null;
        int tv13TextColor = 0;
        boolean secondSelectionTv1 = false;
        boolean secondSelectionTv2 = false;
        boolean secondSelectionTv3 = false;
        boolean secondSelectionTv4 = false;
        boolean secondSelectionTv6 = false;
        // For the second row, tv2 feeds secondGroupLabelA, tv3 feeds B, tv4 feeds C, tv5 feeds D
        // and tv6 feeds E.
        Drawable tv2Background = null;
        int tv2TextColor = 0;
        Drawable tv3Background = null;
        int tv3TextColor = 0;
        Drawable tv4Background = null;
        int tv4TextColor = 0;
        Drawable tv5Background = null;
        int tv5TextColor = 0;
        Drawable tv6Background = null;
        int tv6TextColor = 0;

        // 0xa is bit 0x2 (first selection) plus 0x8 (invalidateAll). Example: after
        // setSecondSelection alone the flags are 0x4, 0x4 & 0xa is 0, and this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            // Null unboxes to 0, so null or an out-of-range value such as 0 or 6 leaves all five
            // first-row options false. Note that 5, not 6, drives firstGroupLabelE.
            firstSelectionTv2 = ViewDataBinding.safeUnbox(firstSelection) == 2;
            firstSelectionTv6 = ViewDataBinding.safeUnbox(firstSelection) == 5;
            firstSelectionTv4 = ViewDataBinding.safeUnbox(firstSelection) == 4;
            firstSelectionTv1 = ViewDataBinding.safeUnbox(firstSelection) == 1;
            firstSelectionTv3 = ViewDataBinding.safeUnbox(firstSelection) == 3;
            // For each option, one pair of bits is ORed when it is selected and another pair when
            // it is not. These go only into the local copy, so mDirtyFlags and hasPendingBindings
            // are unaffected.
            if ((dirtyFlags & 0xaL) != 0) {
                if (firstSelectionTv2) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (firstSelectionTv6) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x80000000L;
                }
                else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (firstSelectionTv4) {
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (firstSelectionTv1) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (firstSelectionTv3) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000000L;
                }
            }

            // Colours and drawables are resolved from the root view's context. The edge options
            // use left and right shapes (firstGroupLabelC left, firstGroupLabelE right), while firstGroupLabelB, firstGroupLabelA and firstGroupLabelD use the
            // middle shape.
            tv1TextColor = ContextCompat.getColor(getRoot().getContext(), firstSelectionTv2 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tv1Background = ContextCompat.getDrawable(getRoot().getContext(), firstSelectionTv2 ? R.drawable.bg_speed_mid_select : R.drawable.bg_speed_mid_unselect);
            tv13Background = ContextCompat.getDrawable(getRoot().getContext(), firstSelectionTv6 ? R.drawable.bg_speed_right_select : R.drawable.bg_speed_right_unselect);
            tv13TextColor = ContextCompat.getColor(getRoot().getContext(), firstSelectionTv6 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tv12TextColor = ContextCompat.getColor(getRoot().getContext(), firstSelectionTv4 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tv12Background = ContextCompat.getDrawable(getRoot().getContext(), firstSelectionTv4 ? R.drawable.bg_speed_mid_select : R.drawable.bg_speed_mid_unselect);
            tv11Background = ContextCompat.getDrawable(getRoot().getContext(), firstSelectionTv1 ? R.drawable.bg_speed_left_select : R.drawable.bg_speed_left_unselect);
            tv11TextColor = ContextCompat.getColor(getRoot().getContext(), firstSelectionTv1 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tvBackground = ContextCompat.getDrawable(getRoot().getContext(), firstSelectionTv3 ? R.drawable.bg_speed_mid_select : R.drawable.bg_speed_mid_unselect);
            tvTextColor = ContextCompat.getColor(getRoot().getContext(), firstSelectionTv3 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
        }
        // 0xc is bit 0x4 (second selection) plus 0x8, so this row refreshes after its own setter
        // or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            // 1→secondGroupLabelA, 2→secondGroupLabelB, 3→secondGroupLabelC, 4→secondGroupLabelD, 5→secondGroupLabelE. As with the first row, null reads as 0 and
            // selects nothing.
            secondSelectionTv3 = ViewDataBinding.safeUnbox(secondSelection) == 3;
            secondSelectionTv2 = ViewDataBinding.safeUnbox(secondSelection) == 2;
            secondSelectionTv1 = ViewDataBinding.safeUnbox(secondSelection) == 1;
            secondSelectionTv4 = ViewDataBinding.safeUnbox(secondSelection) == 4;
            secondSelectionTv6 = ViewDataBinding.safeUnbox(secondSelection) == 5;
            // Same branch bookkeeping as the first row, again written only to the local copy.
            if ((dirtyFlags & 0xcL) != 0) {
                if (secondSelectionTv3) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (secondSelectionTv2) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (secondSelectionTv1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (secondSelectionTv4) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (secondSelectionTv6) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100000000L;
                }
            }

            // secondGroupLabelA uses the left shape, secondGroupLabelE the right, and secondGroupLabelB to secondGroupLabelD the middle shape. Unselected
            // options get the plain colour.
            tv4TextColor = ContextCompat.getColor(getRoot().getContext(), secondSelectionTv3 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tv4Background = ContextCompat.getDrawable(getRoot().getContext(), secondSelectionTv3 ? R.drawable.bg_speed_mid_select : R.drawable.bg_speed_mid_unselect);
            tv3TextColor = ContextCompat.getColor(getRoot().getContext(), secondSelectionTv2 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tv3Background = ContextCompat.getDrawable(getRoot().getContext(), secondSelectionTv2 ? R.drawable.bg_speed_mid_select : R.drawable.bg_speed_mid_unselect);
            tv2Background = ContextCompat.getDrawable(getRoot().getContext(), secondSelectionTv1 ? R.drawable.bg_speed_left_select : R.drawable.bg_speed_left_unselect);
            tv2TextColor = ContextCompat.getColor(getRoot().getContext(), secondSelectionTv1 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tv5Background = ContextCompat.getDrawable(getRoot().getContext(), secondSelectionTv4 ? R.drawable.bg_speed_mid_select : R.drawable.bg_speed_mid_unselect);
            tv5TextColor = ContextCompat.getColor(getRoot().getContext(), secondSelectionTv4 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
            tv6Background = ContextCompat.getDrawable(getRoot().getContext(), secondSelectionTv6 ? R.drawable.bg_speed_right_select : R.drawable.bg_speed_right_unselect);
            tv6TextColor = ContextCompat.getColor(getRoot().getContext(), secondSelectionTv6 ? com.belsavan.easyad.R.color.color_019118 : com.belsavan.easyad.R.color.color444444);
        }
        // Applied under the same mask used to compute the values. Outside that mask the locals are
        // still null and 0, so this gating keeps a row that did not change from being cleared.
        if ((dirtyFlags & 0xaL) != 0) {
            // Each option's bold, background and text colour all come from the same flag, so the
            // three always agree.
            BindingHelper.setBold(this.firstGroupLabelA, firstSelectionTv3);
            ViewBindingAdapter.setBackground(this.firstGroupLabelA, tvBackground);
            this.firstGroupLabelA.setTextColor(tvTextColor);
            BindingHelper.setBold(this.firstGroupLabelB, firstSelectionTv2);
            ViewBindingAdapter.setBackground(this.firstGroupLabelB, tv1Background);
            this.firstGroupLabelB.setTextColor(tv1TextColor);
            BindingHelper.setBold(this.firstGroupLabelC, firstSelectionTv1);
            ViewBindingAdapter.setBackground(this.firstGroupLabelC, tv11Background);
            this.firstGroupLabelC.setTextColor(tv11TextColor);
            BindingHelper.setBold(this.firstGroupLabelD, firstSelectionTv4);
            ViewBindingAdapter.setBackground(this.firstGroupLabelD, tv12Background);
            this.firstGroupLabelD.setTextColor(tv12TextColor);
            BindingHelper.setBold(this.firstGroupLabelE, firstSelectionTv6);
            ViewBindingAdapter.setBackground(this.firstGroupLabelE, tv13Background);
            this.firstGroupLabelE.setTextColor(tv13TextColor);
        }
        // Applied in option order A to E, which matches selections 1 to 5.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingHelper.setBold(this.secondGroupLabelA, secondSelectionTv1);
            ViewBindingAdapter.setBackground(this.secondGroupLabelA, tv2Background);
            this.secondGroupLabelA.setTextColor(tv2TextColor);
            BindingHelper.setBold(this.secondGroupLabelB, secondSelectionTv2);
            ViewBindingAdapter.setBackground(this.secondGroupLabelB, tv3Background);
            this.secondGroupLabelB.setTextColor(tv3TextColor);
            BindingHelper.setBold(this.secondGroupLabelC, secondSelectionTv3);
            ViewBindingAdapter.setBackground(this.secondGroupLabelC, tv4Background);
            this.secondGroupLabelC.setTextColor(tv4TextColor);
            BindingHelper.setBold(this.secondGroupLabelD, secondSelectionTv4);
            ViewBindingAdapter.setBackground(this.secondGroupLabelD, tv5Background);
            this.secondGroupLabelD.setTextColor(tv5TextColor);
            BindingHelper.setBold(this.secondGroupLabelE, secondSelectionTv6);
            ViewBindingAdapter.setBackground(this.secondGroupLabelE, tv6Background);
            this.secondGroupLabelE.setTextColor(tv6TextColor);
        }
    }
}
