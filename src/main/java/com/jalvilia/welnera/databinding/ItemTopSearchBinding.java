/*
 * View binding for the top search item, exposing only its ExposureLayout root through getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class ItemTopSearchBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public com.jalvilia.widget.ExposureLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public com.jalvilia.widget.ExposureLayout getRoot() {
    return rootView;
  }

}
