/*
 * View binding for one share dialog item, exposing only its LinearLayout root through getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class ShareDialogItemBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.LinearLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

}
