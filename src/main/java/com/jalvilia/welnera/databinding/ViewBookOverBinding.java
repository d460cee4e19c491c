/*
 * Exposes an ExposureLayout as a view binding root; getRoot returns the current value of the
 * public, reassignable root field.
 */
package com.jalvilia.welnera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvilia.widget.ExposureLayout;

public final class ViewBookOverBinding implements ViewBinding {
  @NonNull
  public ExposureLayout root;

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return root;
  }
}
