/*
 * Exposes the root RelativeLayout of a task-centre new-task item as a ViewBinding; getRoot returns
 * rootLayout, which must be assigned first.
 */
package com.jalvilia.welnera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskcenterNewTaskItemLayoutBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
