/*
 * Implements ViewBinding over a LinearLayout, and getRoot returns the public, non-final rootView
 * field directly.
 */
package com.jalvilia.welnera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogGetVip2Binding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
