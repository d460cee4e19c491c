/*
 * Wraps a RelativeLayout root; getRoot returns the public rootView field, which no constructor
 * sets, so it is assigned from outside.
 */
package com.jalvilia.welnera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSigninSuccessRewardLayoutBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
