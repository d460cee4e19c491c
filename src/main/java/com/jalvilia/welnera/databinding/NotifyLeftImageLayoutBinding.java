/*
 * View binding for the left-image notification layout, whose only member is its RelativeLayout
 * root view.
 */
package com.jalvilia.welnera.databinding;

public final class NotifyLeftImageLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
