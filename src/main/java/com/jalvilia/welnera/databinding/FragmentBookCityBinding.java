package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvilia.widget.GuideBookHistoryView;
import com.jalvilia.widget.GuideTaskView;

import github.xuqk.kdtablayout.KDTabLayout;

/**
 * The fields are listed alphabetically. The Impl passes views from its slot map in this same
 * constructor order, not slot order.
 */
public abstract class FragmentBookCityBinding extends ViewDataBinding {

    @Bindable
    public String mText;

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final GuideBookHistoryView gtvBookHistoryGuide;
    @NonNull
    public final GuideTaskView gtvGuide;
    @NonNull
    public final ImageView ivCloseIcon;
    @NonNull
    public final ImageView ivGoldBox;
    @NonNull
    public final ImageView ivPinDao;
    @NonNull
    public final KDTabLayout kdTabLayout;
    @NonNull
    public final LinearLayout llAdView;
    @NonNull
    public final LinearLayout llBottomGuide;
    @NonNull
    public final LinearLayout llIconView;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final View titleTopView;
    /**
     * This field is the included title bar's binding, not a view. The Impl leaves it null when
     * slot 1 holds no view.
     */
    @NonNull
    public final UicompTitleBarWhiteBgHomeWorkBinding topTitleView;
    @NonNull
    public final ViewPager2 vpBookCity;

    /**
     * The argument order follows the fields, so callers must pass each view in exactly this
     * position.
     */
  @androidx.annotation.NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public FragmentBookCityBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            FrameLayout flContent,
            GuideBookHistoryView gtvBookHistoryGuide,
            GuideTaskView gtvGuide,
            ImageView ivCloseIcon,
            ImageView ivGoldBox,
            ImageView ivPinDao,
            KDTabLayout kdTabLayout,
            LinearLayout llAdView,
            LinearLayout llBottomGuide,
            LinearLayout llIconView,
            LinearLayout llType,
            View titleTopView,
            UicompTitleBarWhiteBgHomeWorkBinding topTitleView,
            ViewPager2 vpBookCity,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
        this.flContent = flContent;
        this.gtvBookHistoryGuide = gtvBookHistoryGuide;
        this.gtvGuide = gtvGuide;
        this.ivCloseIcon = ivCloseIcon;
        this.ivGoldBox = ivGoldBox;
        this.ivPinDao = ivPinDao;
        this.kdTabLayout = kdTabLayout;
        this.llAdView = llAdView;
        this.llBottomGuide = llBottomGuide;
        this.llIconView = llIconView;
        this.llType = llType;
        this.titleTopView = titleTopView;
        this.topTitleView = topTitleView;
        this.vpBookCity = vpBookCity;
    }
}
