/*
 * Gives binding access to a RelativeLayout-rooted dialog layout; getRoot returns whatever rootView
 * currently holds.
 */
package com.jalvilia.welnera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogJoinReadBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
