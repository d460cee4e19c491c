/*
 * Binds the email password reset layout: the static table fixes a slot for each view id,
 * mapBindings fills an array of 15 entries by those slots, and the constructor hands the views to
 * the parent in its own parameter order. The shared state is mDirtyFlags, which invalidateAll
 * sets, hasPendingBindings tests against zero and executeBindings clears, all under this object's
 * lock.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class FragmentEmailResetPasswordLayoutBindingImpl extends FragmentEmailResetPasswordLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout. For example R.id.tv_email_send_completed maps to 3, and
        // bindings[3] is passed eleventh after the local field count, as sendCompletedText.
        sViewsWithIds.put(R.id.top_title_view, 1);
        {
            sViewsWithIds.put(R.id.title_top_view, 2);
            sViewsWithIds.put(R.id.tv_email_send_completed, 3);
            sViewsWithIds.put(R.id.tv_email_address, 4);
            sViewsWithIds.put(R.id.et_email_vcode, 5);
            sViewsWithIds.put(R.id.tv_send_vcode, 6);
            sViewsWithIds.put(R.id.tv_email_regist_not_accept, 7);
            sViewsWithIds.put(R.id.et_password, 8);
            sViewsWithIds.put(R.id.iv_password_show, 9);
            sViewsWithIds.put(R.id.et_password_again, 10);
            sViewsWithIds.put(R.id.iv_password_show_again, 11);
            sViewsWithIds.put(R.id.tv_user_protocol, 12);
            sViewsWithIds.put(R.id.ll_next, 13);
            sViewsWithIds.put(R.id.tv_login, 14);
        }
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentEmailResetPasswordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot in the table, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentEmailResetPasswordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar argument comes before slot 2 to match the parent's order; a null slot 1
        // passes null for titleBar. The local field count is 0, so no observed fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , bindings[1] != null ? UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag attaches this binding to root so it can be
        // found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set starting value of mDirtyFlags with 0x2 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets the
                // flags back to 0.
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
        // Only variable id 3 is accepted; its value must be a String or null or the cast throws,
        // and any other id returns false.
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
        // With no observed fields, a field change never asks for a rebind.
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
