/*
 * View binding whose root is an ExposureLayout; getRoot returns the rootView field, which must be
 * assigned before use.
 */
package com.jalvilia.welnera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvilia.widget.ExposureLayout;

public final class ItemGridManagementNewBinding implements ViewBinding {
    @NonNull
    public ExposureLayout rootView;

    @Override
    @NonNull
    public ExposureLayout getRoot() {
        return rootView;
    }
}
