/*
 * Declares the typed references a layout binding exposes: a frame, a ViewPager2, image and text
 * views, linear and relative layouts and several custom guide widgets, plus a bindable title
 * string. A concrete subclass locates the views and passes them in positional order to the
 * constructor, which forwards the observable-field count to ViewDataBinding and stores each
 * reference once.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvilia.page.home.home.widget.GuideRelativeLayout;
import com.jalvilia.widget.GuideBookHistoryView;
import com.jalvilia.widget.GuideTaskView;

public abstract class FragmentHomeBookBinding extends ViewDataBinding {

  @NonNull
    public final FrameLayout flContent;

  @NonNull
    public final GuideBookHistoryView gtvBookHistoryGuide;

  @NonNull
    public final GuideTaskView gtvGuide;

  /**
   * guide1 to guide3 share one type, so swapping their arguments still compiles but binds the
   * wrong views.
   */
  @NonNull
    public final GuideRelativeLayout guide1;

  @NonNull
    public final GuideRelativeLayout guide2;

  @NonNull
    public final GuideRelativeLayout guide3;

  /**
   * Four ImageView parameters follow in a row; their order here must match the order the subclass
   * passes them.
   */
  @NonNull
    public final ImageView iv;

  @NonNull
    public final ImageView ivClear;

  @NonNull
    public final ImageView ivLanguage;

  @NonNull
    public final ImageView ivTask;

  @NonNull
    public final LinearLayout llBottomGuide;

  @NonNull
    public final RelativeLayout rlGotoSearch;

  @NonNull
    public final TextView tvSearchContent;

  @NonNull
    public final ViewPager2 viewPager2;

  /**
   * Starts null; only the subclass setter changes it.
   */
  @Bindable
    public String mTitle;

  public FragmentHomeBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, GuideBookHistoryView gtvBookHistoryGuide, GuideTaskView gtvGuide,
      GuideRelativeLayout guide1, GuideRelativeLayout guide2, GuideRelativeLayout guide3,
      ImageView iv, ImageView ivClear, ImageView ivLanguage, ImageView ivTask,
      LinearLayout llBottomGuide, RelativeLayout rlGotoSearch, TextView tvSearchContent,
      ViewPager2 viewPager2) {
    // _localFieldCount is the number of observable fields watched; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.gtvBookHistoryGuide = gtvBookHistoryGuide;
    this.gtvGuide = gtvGuide;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guide3 = guide3;
    this.iv = iv;
    this.ivClear = ivClear;
    this.ivLanguage = ivLanguage;
    this.ivTask = ivTask;
    this.llBottomGuide = llBottomGuide;
    this.rlGotoSearch = rlGotoSearch;
    this.tvSearchContent = tvSearchContent;
    this.viewPager2 = viewPager2;
  }
}
