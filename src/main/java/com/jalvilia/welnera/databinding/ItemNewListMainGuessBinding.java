/*
 * Wraps a guess-list item whose root is an ExposureLayout; getRoot returns the public rootView
 * field, which must be set first.
 */
package com.jalvilia.welnera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvilia.widget.ExposureLayout;

public final class ItemNewListMainGuessBinding implements ViewBinding {
    @NonNull
    public ExposureLayout rootView;

    @Override
    @NonNull
    public ExposureLayout getRoot() {
        return rootView;
    }
}
