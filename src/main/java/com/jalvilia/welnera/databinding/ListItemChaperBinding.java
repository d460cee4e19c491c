/*
 * View binding for a chapter list item, giving access only to its RelativeLayout root view.
 */
package com.jalvilia.welnera.databinding;

public final class ListItemChaperBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
