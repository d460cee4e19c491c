/*
 * Holds one FrameLayout container received from a subclass constructor and stored as given with no
 * null check; the component, root and local field count go straight to ViewDataBinding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmptyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentFrame;

  protected ActivityEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }
}
