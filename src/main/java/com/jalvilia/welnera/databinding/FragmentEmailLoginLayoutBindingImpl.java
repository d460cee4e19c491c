/*
 * Binds the email login layout: it maps the inflated view tree into an array by view id, hands
 * those views to the parent constructor, and tracks whether a rebind is pending. The static id
 * table fixes the slot of each view, and the constructor reads views from the array by those
 * slots. The shared state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each while holding this object's lock.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pointsculture.finovel.R;

public class FragmentEmailLoginLayoutBindingImpl extends FragmentEmailLoginLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot, with slot 0 left for the root layout; for example
        // R.id.et_password maps to 4, so bindings[4] becomes passwordInput.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        {
            sViewsWithIds.put(R.id.title_top_view, 2);
            sViewsWithIds.put(R.id.et_phone_email, 3);
            sViewsWithIds.put(R.id.et_password, 4);
            sViewsWithIds.put(R.id.iv_password_show, 5);
            sViewsWithIds.put(R.id.tv_forgot_password, 6);
            sViewsWithIds.put(R.id.ll_code_login, 7);
            sViewsWithIds.put(R.id.tv_login, 8);
            sViewsWithIds.put(R.id.ll_regist, 9);
            sViewsWithIds.put(R.id.tv_creat_user, 10);
            sViewsWithIds.put(R.id.tv_user_protocol, 11);
        }
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentEmailLoginLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must exceed the highest slot in sViewsWithIds, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentEmailLoginLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the root of the included title bar; when it is null, titleBar is passed as
        // null instead of being bound. A mapped view of the wrong type makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[2]
            , bindings[1] != null ? UicompTitleBarWhiteBgBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag attaches this binding to root so it
        // can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, because its initializer runs once super returns;
        // this call replaces that with 0x2 and schedules the first bind.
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
        // Only variable id 3 is accepted, and its value must be a String or null or the cast
        // throws ClassCastException; any other id leaves state untouched and returns false.
        if (3 == variableId) {
            setPhoneOrEmail((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneOrEmail(@Nullable String PhoneOrEmail) {
        this.mPhoneOrEmail = PhoneOrEmail;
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
