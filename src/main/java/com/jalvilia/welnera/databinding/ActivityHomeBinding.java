/*
 * Keeps the two views a subclass passes in, a content FrameLayout and a tab LinearLayout. It
 * stores them as given, unchecked for null, after forwarding the component, root and local field
 * count to ViewDataBinding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The home shell: the tab fragments' frame and the bottom tab bar. */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;
  @NonNull
  public final LinearLayout llTab;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, LinearLayout llTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.llTab = llTab;
  }
}
