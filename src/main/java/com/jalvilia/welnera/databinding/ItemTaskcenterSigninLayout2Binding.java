/*
 * View binding for the second task-center sign-in layout, giving access only to its RelativeLayout
 * root view.
 */
package com.jalvilia.welnera.databinding;

public final class ItemTaskcenterSigninLayout2Binding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
