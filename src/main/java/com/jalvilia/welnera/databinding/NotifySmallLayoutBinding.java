/*
 * View binding for the small notification layout, giving access only to its RelativeLayout root
 * view.
 */
package com.jalvilia.welnera.databinding;

public final class NotifySmallLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
