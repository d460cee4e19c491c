/*
 * Binds the email registration layout: a static table gives each view id a slot, mapBindings fills
 * an array of views by those slots, and the constructor hands the views to the parent in its
 * parameter order. Pending work is tracked in mDirtyFlags, which invalidateAll sets and
 * requestRebind schedules to be cleared through executeBindings; hasPendingBindings reports
 * whether it is nonzero. Every access to the flags holds this object's lock.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class FragmentEmailRegistLayoutBindingImpl extends FragmentEmailRegistLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root layout and slot 1 for the included title bar. For example
        // R.id.et_password_again maps to 9, so bindings[9] is passed as passwordAgainInput.
        sViewsWithIds.put(R.id.top_title_view, 1);
        {
            sViewsWithIds.put(R.id.title_top_view, 2);
            sViewsWithIds.put(R.id.et_email, 3);
            sViewsWithIds.put(R.id.et_email_vcode, 4);
            sViewsWithIds.put(R.id.tv_send_vcode, 5);
            sViewsWithIds.put(R.id.tv_email_regist_not_accept, 6);
            sViewsWithIds.put(R.id.et_password_regist, 7);
            sViewsWithIds.put(R.id.iv_password_show, 8);
            sViewsWithIds.put(R.id.et_password_again, 9);
            sViewsWithIds.put(R.id.iv_password_show_again, 10);
            sViewsWithIds.put(R.id.tv_user_protocol, 11);
            sViewsWithIds.put(R.id.ll_next, 12);
            sViewsWithIds.put(R.id.tv_login, 13);
        }
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentEmailRegistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is one more than the highest slot in the table, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentEmailRegistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is passed before slot 7 to match the parent's order of passwordAgainInput then
        // passwordRegistInput. When slot 1 is null the title bar is not bound and titleBar
        // receives null.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[2]
            , bindings[1] != null ? UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to root, so the
        // binding can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags field starts with every bit set; this call narrows it to 0x2 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
        // Only variable id 3 is handled; a non-String value fails the cast, and any other id
        // returns false without changing anything.
        if (3 == variableId) {
            setEmail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 local fields, so there are no observed fields whose changes
        // could need a rebind.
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
