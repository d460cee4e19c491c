/*
 * Binds the discovery fragment's eight id-bearing views and shows the current novel tag's name as
 * the search hint. The value enters through setNovelTag, or through setVariable with id 6, which
 * stores it, raises flag 0x1 and schedules a rebind. invalidateAll raises flag 0x2 instead.
 * executeBindings snapshots the flags and reapplies the hint when either bit is set. The flag word
 * is shared between these methods and is read and written only under this object's lock.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pointsculture.finovel.R;

public class FragmentDiscoverLayoutBindingImpl extends FragmentDiscoverLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are assigned in the same order as the superclass constructor's parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 1);
        sViewsWithIds.put(R.id.search_hint, 2);
        sViewsWithIds.put(R.id.state_layout, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.banner_view, 5);
        sViewsWithIds.put(R.id.banner_line, 6);
        sViewsWithIds.put(R.id.magic_indicator, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDiscoverLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 covers slot 0, the root, through slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the class the superclass field expects; a mismatched layout fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.drake.statelayout.StateLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.jalvilia.widget.BannerView) bindings[5]
            , (android.view.View) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag once the binding owns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first executeBindings call writes the hint even though no tag
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 because bit 0x1 is reserved for the novelTag value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1, 0x2 or the initial all-ones value, means a bind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id leaves the binding untouched and returns false.
        if (6 == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed for
            // id 6.
            setNovelTag((com.jalvilia.page.search.entity.QueryNovelTagResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNovelTag(@Nullable com.jalvilia.page.search.entity.QueryNovelTagResponse NovelTag) {
        // Stores the value before raising the flag, so a bind triggered by the flag always reads
        // the new tag.
        this.mNovelTag = NovelTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 6 that setVariable matches.
        notifyPropertyChanged(6);
        // Schedules the rebind without clearing the other flag bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags atomically; a tag set after this point raises 0x1
            // again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String novelTagName = null;
        // The field is read once into a local, so the null check and the read of name see the same
        // object.
        com.jalvilia.page.search.entity.QueryNovelTagResponse novelTag = this.mNovelTag;

        // The mask 0x3 covers both the novelTag bit and the invalidate-all bit. After setNovelTag
        // the flags are 0x1, and 0x1 & 0x3 = 0x1, which is non-zero, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null tag, the name stays null.
                if (novelTag != null) {
                    // read novelTag.name
                    novelTagName = novelTag.name;
                }
        }
        // Uses the same 0x3 test, so the hint is reset exactly when the name was recomputed. A
        // null name is passed straight to setHint, for example on the first pass after
        // construction when no tag exists yet.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.searchHint.setHint(novelTagName);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): novelTag
        flag 1 (0x2L): null
    flag mapping end*/
}
