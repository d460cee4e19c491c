/*
 * View binding for the balance-adequate layout, whose only member is the LinearLayout root from
 * getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class LayoutBalanceAdequateBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.LinearLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

}
