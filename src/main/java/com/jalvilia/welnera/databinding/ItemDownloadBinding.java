/*
 * View binding whose root is a LinearLayout; getRoot returns the rootView field, which must be
 * assigned before use.
 */
package com.jalvilia.welnera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDownloadBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
