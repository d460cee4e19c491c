/*
 * View binding for a time-limited task item layout that only exposes its RelativeLayout root via
 * getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class ItemTaskcenterTimeLimitedTaskItemLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
