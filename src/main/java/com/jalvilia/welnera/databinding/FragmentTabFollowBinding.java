/*
 * Holds final references to seven views: two LinearLayouts, a TextView, two ImageViews, a
 * KDTabLayout and a ViewPager2. The subclass finds them and passes them in once; the tab layout
 * and pager are only stored here, and nothing in this class links them.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTabFollowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llFirst;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.LinearLayout llSecond;

  @NonNull
  public final android.widget.ImageView ivSecond;

  @NonNull
  public final android.widget.ImageView ivThird;

  @NonNull
  public final github.xuqk.kdtablayout.KDTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Argument order must match the subclass exactly, since same-typed views such as llFirst and
   * llSecond could be swapped without a compile error.
   */
  protected FragmentTabFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout llFirst
      , android.widget.TextView tvTitle
      , android.widget.LinearLayout llSecond
      , android.widget.ImageView ivSecond
      , android.widget.ImageView ivThird
      , github.xuqk.kdtablayout.KDTabLayout tabLayout
      , androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFirst = llFirst;
    this.tvTitle = tvTitle;
    this.llSecond = llSecond;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
