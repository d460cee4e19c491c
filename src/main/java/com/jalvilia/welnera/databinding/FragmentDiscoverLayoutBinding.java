/*
 * Exposes the discovery fragment's search row, search hint, state layout, app bar, banner, banner
 * divider, tab indicator and ViewPager2 as final fields. It also holds one bindable novel-tag
 * value. The getter reads the stored tag, and the abstract setter is left to a subclass, which
 * stores the tag and triggers a rebind.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDiscoverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout searchLayout;

  @NonNull
  public final android.widget.TextView searchHint;

  @NonNull
  public final com.drake.statelayout.StateLayout stateLayout;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.jalvilia.widget.BannerView bannerView;

  @NonNull
  public final android.view.View bannerLine;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Kept protected, so callers change it only through setNovelTag, which also marks the binding
   * dirty; writing the field directly would not refresh the view.
   */
  @Bindable
  protected com.jalvilia.page.search.entity.QueryNovelTagResponse mNovelTag;

  protected FragmentDiscoverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout searchLayout
      , android.widget.TextView searchHint
      , com.drake.statelayout.StateLayout stateLayout
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , com.jalvilia.widget.BannerView bannerView
      , android.view.View bannerLine
      , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
      , androidx.viewpager2.widget.ViewPager2 viewPager) {
    // ViewDataBinding must be built before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.searchHint = searchHint;
    this.stateLayout = stateLayout;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.bannerLine = bannerLine;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Returns whatever was last stored, which is null until a tag is set.
   */
  @Nullable
  public com.jalvilia.page.search.entity.QueryNovelTagResponse getNovelTag() {
    return mNovelTag;
  }

  /**
   * Any override must both store the tag and request a rebind for the search hint to follow it.
   */
  public abstract void setNovelTag(@Nullable com.jalvilia.page.search.entity.QueryNovelTagResponse novelTag);
}
