/*
 * Exposes an item's LinearLayout root as a ViewBinding; getRoot returns the public, mutable
 * rootView field, so set it before reading.
 */
package com.jalvilia.welnera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBookrackBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
