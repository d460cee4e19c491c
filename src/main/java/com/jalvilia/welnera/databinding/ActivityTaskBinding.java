/*
 * Abstract base for the task screen binding: it holds the frame layout found in the view tree and
 * the bindable title string, which the subclass assigns through setTitle.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTaskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  public String mTitle;

  public ActivityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
