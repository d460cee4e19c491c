/*
 * Implements ViewBinding around a LinearLayout; getRoot returns whatever the public, non-final
 * rootView field currently holds.
 */
package com.jalvilia.welnera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAdNotAvailableNovelLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
