/*
 * Abstract data-binding base for a screen with two RecyclerViews, an included white title bar and
 * two text views, plus a bindable title string. A generated subclass fills every final view field
 * through the constructor from its mapped binding array.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeMyColumnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeMyColumnRecycler;

  @NonNull
  public final RecyclerView rvLanguageSet;

  @NonNull
  public final UicompTitleBarWhiteBgBinding topTitleView;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView tvSelectTip;

  @Bindable
  public String mTitle;

  /**
   * The local field count goes straight to ViewDataBinding; the shown subclass passes 0, so no
   * observable fields are tracked.
   */
  public HomeMyColumnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeMyColumnRecycler, RecyclerView rvLanguageSet,
      UicompTitleBarWhiteBgBinding topTitleView, TextView saveText, TextView tvSelectTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMyColumnRecycler = homeMyColumnRecycler;
    this.rvLanguageSet = rvLanguageSet;
    this.topTitleView = topTitleView;
    this.saveText = saveText;
    this.tvSelectTip = tvSelectTip;
  }
}
