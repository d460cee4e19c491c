/*
 * Binds a header's card-send text into the cardNumText TextView. setHeader, or setVariable with id
 * 4, stores the header, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the dirty bits under the lock, reads getCardSend from the header and pushes it to the
 * view. The constructor calls invalidateAll, so the first pass binds even before any header is
 * set.
 */
package com.jalvilia.welnera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalvilia.page.wordCollectTask.record.CardRecordFragment;

public class ViewSendCardNumBindingImpl extends ViewSendCardNumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public ViewSendCardNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views from the root: index 0 is the root layout and index 1 the
        // card number text, as the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewSendCardNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.cardNumText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; with the header bit 0x1 it falls inside the
                // 0x3 mask that executeBindings tests.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id this binding uses for header, the same one passed to notifyPropertyChanged;
        // any other id returns false.
        if (4 == variableId) {
            setHeader((CardRecordFragment.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable CardRecordFragment.Header Header) {
        this.mHeader = Header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setHeader during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String headerCardSend = null;
        CardRecordFragment.Header header = mHeader;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null header leaves headerCardSend null, and that null is what setText
                // receives.
                if (header != null) {
                    // read header.cardSend
                    headerCardSend = header.getCardSend();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cardNumText, headerCardSend);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
