/*
 * Exposes a FrameLayout through the ViewBinding interface; getRoot returns the public rootView
 * field as it stands.
 */
package com.jalvilia.welnera.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BrvahQuickViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
