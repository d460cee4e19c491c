/*
 * View binding for the time-limited task layout, whose single member is the RelativeLayout root
 * returned by getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class ItemTaskcenterTimeLimitedTaskLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
