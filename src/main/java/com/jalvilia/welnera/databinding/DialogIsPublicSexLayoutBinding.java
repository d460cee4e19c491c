/*
 * Gives binding access to a LinearLayout-rooted dialog layout; getRoot returns whatever rootView
 * currently holds.
 */
package com.jalvilia.welnera.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogIsPublicSexLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
