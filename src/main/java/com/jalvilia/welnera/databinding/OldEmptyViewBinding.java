/*
 * View binding for the older empty-state view, whose only member is its RelativeLayout root view.
 */
package com.jalvilia.welnera.databinding;

public final class OldEmptyViewBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
