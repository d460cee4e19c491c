/*
 * Exposes the TextView held in the public rootView field as this binding's root through getRoot.
 */
package com.jalvilia.welnera.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewTv2Binding implements ViewBinding {

    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

}
