/*
 * Binds a NovelBean to the search-result row, but only the cover and the author name take values
 * from the bean. The cover goes through BindingHelper.loadImage and the author is set as text. The
 * other views are found by resource id and passed to the base class with no binding of their own.
 * setBean sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears the
 * flags under the lock, and it writes both values when either bit is set.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class ItemSearchBookByKeywordBindingImpl extends ItemSearchBookByKeywordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed with the array slot each
        // should fill, slots 3 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_auther, 3);
        sViewsWithIds.put(R.id.ll_tag, 4);
        sViewsWithIds.put(R.id.tv_state_serialization, 5);
        sViewsWithIds.put(R.id.tv_state_free, 6);
        sViewsWithIds.put(R.id.tv_state_end, 7);
        sViewsWithIds.put(R.id.tagView, 8);
        sViewsWithIds.put(R.id.tv_bookname, 9);
        sViewsWithIds.put(R.id.tv_bookdesc, 10);
    }

    public ItemSearchBookByKeywordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 2 are the root, cover and author name, which carry binding tags, and 3 to
        // 10 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemSearchBookByKeywordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not argument order: the cover is slot 1 but the first argument, and the
        // root layout, slot 0, is the third.
        super(bindingComponent, root, 0
            , (com.jalvilia.widget.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sky.novel.ui.widget.TagView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the three views found through binding tags have a tag to clear; the id-only views
        // are left as they are.
        this.cover.setTag(null);
        this.layout.setTag(null);
        this.authorName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies within the 0x3 mask, so the cover and author are rebound on full
                // invalidation.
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
        // Only variable id 4 maps to the bean; any other id returns false.
        if (4 == variableId) {
            setBean((com.jalvilia.net.response.NovelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.jalvilia.net.response.NovelBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks a new bean, under the lock that executeBindings also holds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear runs under the lock so a bean set mid-bind schedules another pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvilia.net.response.NovelBean bean = mBean;
        java.lang.String beanPhoto = null;
        java.lang.String beanAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both photo and author null, and they are still passed on, so
                // loadImage and setText receive null.
                if (bean != null) {
                    // read bean.photo
                    beanPhoto = bean.getPhoto();
                    // read bean.author
                    beanAuthor = bean.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated on every pass that has a dirty bit, whether or not the values
            // changed.
            com.jalvilia.util.databinding.BindingHelper.loadImage(this.cover, beanPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, beanAuthor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
