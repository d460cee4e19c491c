/*
 * View binding for the reader's bottom menu, exposing only its LinearLayout root through getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class ReaderMenuBottomLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.LinearLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

}
