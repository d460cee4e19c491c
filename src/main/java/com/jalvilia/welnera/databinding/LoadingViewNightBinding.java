/*
 * View binding for the night-style loading view, exposing only its RelativeLayout root through
 * getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class LoadingViewNightBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
