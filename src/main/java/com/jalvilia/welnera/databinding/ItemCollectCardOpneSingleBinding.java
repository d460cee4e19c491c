/*
 * Exposes an item's FrameLayout root as a ViewBinding; getRoot returns the public, mutable
 * rootView field, so callers set it first.
 */
package com.jalvilia.welnera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCollectCardOpneSingleBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
