/*
 * Exposes an item's ExposureLayout root as a ViewBinding; getRoot simply returns the public
 * rootView field, which must be assigned before use.
 */
package com.jalvilia.welnera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvilia.widget.ExposureLayout;

public final class ItemBookOverRecommendBinding implements ViewBinding {
  @NonNull
  public ExposureLayout rootView;

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }
}
