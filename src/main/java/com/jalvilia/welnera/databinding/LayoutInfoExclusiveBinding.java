/*
 * View binding for the exclusive-info layout, giving access only to its LinearLayout root view.
 */
package com.jalvilia.welnera.databinding;

public final class LayoutInfoExclusiveBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.LinearLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

}
