/*
 * Wraps a new-list item rooted in an ExposureLayout; getRoot returns rootView unchanged, so that
 * field must be assigned beforehand.
 */
package com.jalvilia.welnera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvilia.widget.ExposureLayout;

public final class ItemNewListMainNewBinding implements ViewBinding {
    @NonNull
    public ExposureLayout rootView;

    @Override
    @NonNull
    public ExposureLayout getRoot() {
        return rootView;
    }
}
