/*
 * Declares the typed fields of the settings screen: a content frame holding a refresh layout with
 * a list, and the included white title bar held as its own binding. It also carries a bindable
 * title string.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class ActivitySettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PageRefreshLayout prlRoot;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final UicompTitleBarWhiteBgBinding titleBar;

  @Bindable
  public String mTitle;

  public ActivitySettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, PageRefreshLayout refreshLayout,
      RecyclerView recyclerView, UicompTitleBarWhiteBgBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    // The refreshLayout and recyclerView parameters are stored as prlRoot and recycler.
    this.prlRoot = refreshLayout;
    this.recycler = recyclerView;
    this.titleBar = titleBar;
  }
}
