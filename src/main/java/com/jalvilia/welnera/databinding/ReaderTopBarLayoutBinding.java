/*
 * View binding for the reader's top bar, giving access only to its RelativeLayout root view.
 */
package com.jalvilia.welnera.databinding;

public final class ReaderTopBarLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
