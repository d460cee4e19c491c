/*
 * Abstract binding for a comment page with three members: a title bar that is itself a binding for
 * an included layout, a KDTabLayout, and a ViewPager2. A subclass supplies all three through the
 * constructor. titleBar is reached as a nested binding, not as a View.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommentBinding extends ViewDataBinding {
  @NonNull
  public final com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final github.xuqk.kdtablayout.KDTabLayout magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpArticle;

  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar
      , github.xuqk.kdtablayout.KDTabLayout magicIndicator
      , androidx.viewpager2.widget.ViewPager2 vpArticle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.magicIndicator = magicIndicator;
    this.vpArticle = vpArticle;
  }
}
