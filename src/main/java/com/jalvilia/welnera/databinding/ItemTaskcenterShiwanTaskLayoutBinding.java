/*
 * View binding for a task-center task layout that only hands out its RelativeLayout root through
 * getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class ItemTaskcenterShiwanTaskLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
