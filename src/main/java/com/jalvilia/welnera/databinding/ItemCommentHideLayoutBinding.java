/*
 * View binding rooted at a FrameLayout. There is no constructor, so rootView must be assigned
 * before getRoot is called.
 */
package com.jalvilia.welnera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCommentHideLayoutBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
