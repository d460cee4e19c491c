/*
 * Exposes the RelativeLayout held in the public rootView field as this binding's root through
 * getRoot.
 */
package com.jalvilia.welnera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTvBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

}
