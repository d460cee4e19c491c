/*
 * View binding for the right-image notification layout, exposing only its RelativeLayout root
 * through getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class NotifyRightImageLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
