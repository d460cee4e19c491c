/*
 * Holds the handles for the book type layout, which are a content FrameLayout, a
 * PageRefreshLayout, a RecyclerView and the included title bar's own binding, plus a bindable
 * title string. A subclass supplies every handle through the constructor.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class ActivityBookTypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PageRefreshLayout prlRoot;

  @NonNull
  public final RecyclerView rvBookType;

  /**
   * A nested binding for an included layout, not a View; the subclass builds it with
   * UicompTitleBarWhiteBgBinding.bind.
   */
  @NonNull
  public final UicompTitleBarWhiteBgBinding topTitleBinding;

  @Bindable
  public String typeTitle;

  public ActivityBookTypeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, PageRefreshLayout prlRoot,
      RecyclerView rvBookType, UicompTitleBarWhiteBgBinding topTitleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.prlRoot = prlRoot;
    this.rvBookType = rvBookType;
    this.topTitleBinding = topTitleBinding;
  }
}
