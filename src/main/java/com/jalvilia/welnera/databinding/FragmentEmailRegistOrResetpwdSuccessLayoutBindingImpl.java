/*
 * Binds the success layout shown after email registration or password reset. The static table
 * fixes a slot for each view id, mapBindings fills an array of 8 entries by those slots, and the
 * constructor passes the views to the parent in its order. mDirtyFlags records pending work:
 * invalidateAll sets it, hasPendingBindings checks it and executeBindings clears it, always under
 * this object's lock.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class FragmentEmailRegistOrResetpwdSuccessLayoutBindingImpl extends FragmentEmailRegistOrResetpwdSuccessLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout; for example R.id.tv_email_address maps to 4, and bindings[4]
        // is passed as emailAddressText.
        sViewsWithIds.put(R.id.top_title_view, 1);
        {
            sViewsWithIds.put(R.id.title_top_view, 2);
            sViewsWithIds.put(R.id.tv_email_success, 3);
            sViewsWithIds.put(R.id.tv_email_address, 4);
            sViewsWithIds.put(R.id.tv_email_success_tip, 5);
            sViewsWithIds.put(R.id.ll_go_login, 6);
            sViewsWithIds.put(R.id.tv_login, 7);
        }
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentEmailRegistOrResetpwdSuccessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentEmailRegistOrResetpwdSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 1 means no title bar view was found, and titleBar then receives null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[2]
            , bindings[1] != null ? UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set starting value of the flags with 0x2 and schedules the first
        // bind.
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
        // Only id 3 is accepted, with a String or null value; any other id returns false.
        if (3 == variableId) {
            setEmailAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmailAddress(@Nullable String EmailAddress) {
        this.mEmailAddress = EmailAddress;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
