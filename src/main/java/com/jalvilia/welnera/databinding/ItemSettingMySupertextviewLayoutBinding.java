/*
 * Exposes the root ConstraintLayout of a supertextview setting item as a ViewBinding; getRoot
 * returns rootLayout, which must be assigned before use.
 */
package com.jalvilia.welnera.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSettingMySupertextviewLayoutBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
