/*
 * View binding for a task-center list item that exposes only its RelativeLayout root through
 * getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class ItemTaskcenterShiwanItemLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
