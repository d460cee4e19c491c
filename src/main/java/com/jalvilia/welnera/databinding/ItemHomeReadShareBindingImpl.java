/*
 * Binds a share Origin to an avatar image and a name text. setOrigin stores the value, raises bit
 * 0x1 and requests a rebind, while invalidateAll uses bit 0x2. executeBindings takes and clears
 * the bits under the object's lock. When either bit is set, it passes originCode to loadImage for
 * the avatar and originName to the name text.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomeReadShareBindingImpl extends ItemHomeReadShareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All three slots come from binding tags, which is why each view's
        // tag is cleared in the constructor.
        sViewsWithIds = null;
    }

    public ItemHomeReadShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: slot 1 is the avatar, slot 0 the LinearLayout root and slot 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemHomeReadShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivOriginAvatar.setTag(null);
        this.llOrigin.setTag(null);
        this.tvOriginName.setTag(null);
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
        // Id 4 is the origin; any other id returns false and leaves state unchanged.
        if (4 == variableId) {
            setOrigin((com.jalvilia.net.response.GetNovelShareUrlResp.Origin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not marked as an override, because the base class declares no setter for origin. The bit is
     * raised under the lock before the rebind is requested.
     */
    public void setOrigin(@Nullable com.jalvilia.net.response.GetNovelShareUrlResp.Origin Origin) {
        this.origin = Origin;
        synchronized(this) {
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
        // Reading and clearing together under the lock keeps a concurrent setOrigin from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String originOriginName = null;
        java.lang.String originOriginCode = null;
        com.jalvilia.net.response.GetNovelShareUrlResp.Origin origin = this.origin;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null origin passes null to both loadImage and setText.
                if (origin != null) {
                    // read origin.originName
                    originOriginName = origin.originName;
                    // read origin.originCode
                    originOriginCode = origin.originCode;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvilia.util.databinding.BindingHelper.loadImage(this.ivOriginAvatar, originOriginCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginName, originOriginName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): origin
        flag 1 (0x2L): null
    flag mapping end*/
}
