/*
 * Exposes one public RelativeLayout field as the binding's root; until assigned it is null, so
 * getRoot returns null.
 */
package com.jalvilia.welnera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPointTransDiamondBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
