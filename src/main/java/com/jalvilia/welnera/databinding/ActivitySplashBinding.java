/*
 * Declares the splash screen binding: one resizable image view set once by the constructor, plus a
 * bindable image URL string field.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.widget.ResizableImageView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ResizableImageView splashImage;

  @Bindable
  public String mImageUrl;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ResizableImageView splashImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashImage = splashImage;
  }
}
