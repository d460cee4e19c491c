/*
 * Binds one ReadPreferenceResp.TagOption to a row with a title and a summary TextView, and shows
 * exactly one of them depending on whether the option's tag id is zero. setTagOption stores the
 * option, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the flags under the object lock. If either bit is set, it
 * reads the option and writes the title text and both visibilities. The constructor takes its
 * three views from the array filled by mapBindings and schedules the first bind.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemReadPreferenceBindingImpl extends ItemReadPreferenceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no views tracked
        // only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemReadPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots mapBindings fills; slots 0, 1 and 2 become the root, title
        // and summary in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemReadPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        setRootTag(root);
        // The first bind runs with a null option, so the id reads as 0: the summary is shown, the
        // title is gone, and its text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and lies inside the 0x3 mask that
                // executeBindings tests, so every view is rebound even when no variable changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false to tell the caller this
        // layout does not hold that variable.
        if (4 == variableId) {
            setTagOption((com.jalvilia.net.response.ReadPreferenceResp.TagOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagOption(@Nullable com.jalvilia.net.response.ReadPreferenceResp.TagOption TagOption) {
        this.mTagOption = TagOption;
        synchronized(this) {
            // Bit 0x1 records a new option; the lock is the same one executeBindings takes when it
            // reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never asks for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a change that arrives during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvilia.net.response.ReadPreferenceResp.TagOption tagOption = mTagOption;
        java.lang.String titleViewTagOptionGetTagName = null;
        boolean titleViewTagOptionTagIdInt0 = false;
        boolean tagOptionTagIdInt0 = false;
        int tagIdInt0 = 0;
        boolean titleViewTagOptionTagId0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    if (tagOption != null) {
                        // read tagOption.tagName
                        titleViewTagOptionGetTagName = tagOption.getTagName();
                        // read tagOption.tagId
                        tagIdInt0 = tagOption.getTagId();
                    }


                    // read tagOption.tagId == 0
                    tagOptionTagIdInt0 = (tagIdInt0) == (0);


                // summary is visible when tagOption.tagId == 0
                titleViewTagOptionTagId0 = (tagOptionTagIdInt0) ? (true) : (false);
                // title is visible when tagOption.tagId != 0
                titleViewTagOptionTagIdInt0 = !(tagOptionTagIdInt0) ? (true) : (false);
        }
        // Both visibilities are always written together, so exactly one of title and summary is
        // visible after each pass.
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.titleView, titleViewTagOptionTagIdInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewTagOptionGetTagName);
            com.jalvilia.util.databinding.DataBindingComponent.setVisibleOrGone(this.summaryView, titleViewTagOptionTagId0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
