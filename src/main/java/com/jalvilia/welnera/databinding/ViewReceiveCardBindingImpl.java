/*
 * Fills a received-count and a sent-count text view from a CardRecordFragment.Header. setHeader
 * stores the header and marks dirty bit 0x1, and invalidateAll marks 0x2; each requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, then writes both texts together
 * when either bit is set.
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

public class ViewReceiveCardBindingImpl extends ViewReceiveCardBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-mapped views, all three views are found through mapBindings into a three-slot
        // array.
        sViewsWithIds = null;
    }
    /**
     * Root layout kept only in this class; the superclass stores just the two text views.
     */
    @NonNull
    public final RelativeLayout mboundView0;

    public ViewReceiveCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewReceiveCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cardReceivedText.setTag(null);
        this.cardSendText.setTag(null);
        setRootTag(root);
        // Triggers a first pass even if no header is ever set, which writes null text into both
        // views.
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
        // Only variable id 4 is handled; any other id returns false without changing state.
        if (4 == variableId) {
            setHeader((CardRecordFragment.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Later calls before the rebind replace the stored header, so only the last one is displayed.
     */
    public void setHeader(@Nullable CardRecordFragment.Header Header) {
        this.mHeader = Header;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerCardSend = null;
        String headerCardReceived = null;
        CardRecordFragment.Header header = mHeader;

        // A null header leaves both strings null, and those nulls are written to the views below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (header != null) {
                    headerCardSend = header.getCardSend();
                    headerCardReceived = header.getCardReceived();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.cardReceivedText, headerCardReceived);
            TextViewBindingAdapter.setText(this.cardSendText, headerCardSend);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
