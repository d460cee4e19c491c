/*
 * Declares typed handles for the reading history screen: a bottom divider view, a content frame, a
 * type row, a tab layout, a nested title-bar binding and a ViewPager2. It also holds a bindable
 * title string. The protected constructor only stores the values a subclass passes in.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLine;

  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.LinearLayout llType;

  @NonNull
  public final github.xuqk.kdtablayout.KDTabLayout magicIndicator;

  /**
   * Holds a nested binding object for the included title bar, not a plain view, so its own views
   * are reached through it.
   */
  public final com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpArticle;

  /**
   * Marked bindable, so expressions in the layout may read it. The field itself is public and is
   * assigned directly.
   */
  @Bindable
  public String title;

  protected ActivityReadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View bottomLine
      , android.widget.FrameLayout flContent
      , android.widget.LinearLayout llType
      , github.xuqk.kdtablayout.KDTabLayout magicIndicator
      , com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar
      , androidx.viewpager2.widget.ViewPager2 vpArticle) {
    // The superclass must be built before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.flContent = flContent;
    this.llType = llType;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.vpArticle = vpArticle;
  }
}
