/*
 * View binding whose root is a FrameLayout; getRoot returns the rootView field, which must be
 * assigned before use.
 */
package com.jalvilia.welnera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommentFloorLayoutBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
