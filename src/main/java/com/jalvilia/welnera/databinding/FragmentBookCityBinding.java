/*
 * Declares a data-binding base holding fourteen resolved children, plus one bindable String,
 * mText. The children are a FrameLayout, two guide views, three ImageViews, a KDTabLayout, four
 * LinearLayouts, a plain View, a nested binding and a ViewPager2. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores each child exactly as given.
 */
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

public abstract class FragmentBookCityBinding extends ViewDataBinding {

    @Bindable
    public String mText;

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final GuideBookHistoryView bookHistoryGuideView;
    @NonNull
    public final GuideTaskView taskGuideView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView goldBoxIcon;
    @NonNull
    public final ImageView pinIcon;
    @NonNull
    public final KDTabLayout kdTabLayout;
    @NonNull
    public final LinearLayout llAdView;
    @NonNull
    public final LinearLayout llBottomGuide;
    @NonNull
    public final LinearLayout iconLayout;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final View titleTopView;
    /**
     * Unlike the other fields, titleBar is a binding object rather than a View.
     */
    @NonNull
    public final UicompTitleBarWhiteBgHomeWorkBinding titleBar;
    @NonNull
    public final ViewPager2 viewPager;


    /**
     * Parameters are matched by position. The three ImageViews share one type and the four
     * LinearLayouts share another, so swapping two of the same type still compiles but stores the
     * wrong views.
     */
    public FragmentBookCityBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            FrameLayout flContent,
            GuideBookHistoryView bookHistoryGuideView,
            GuideTaskView taskGuideView,
            ImageView closeIcon,
            ImageView goldBoxIcon,
            ImageView pinIcon,
            KDTabLayout kdTabLayout,
            LinearLayout llAdView,
            LinearLayout llBottomGuide,
            LinearLayout iconLayout,
            LinearLayout llType,
            View titleTopView,
            UicompTitleBarWhiteBgHomeWorkBinding titleBar,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.bookHistoryGuideView = bookHistoryGuideView;
        this.taskGuideView = taskGuideView;
        this.closeIcon = closeIcon;
        this.goldBoxIcon = goldBoxIcon;
        this.pinIcon = pinIcon;
        this.kdTabLayout = kdTabLayout;
        this.llAdView = llAdView;
        this.llBottomGuide = llBottomGuide;
        this.iconLayout = iconLayout;
        this.llType = llType;
        this.titleTopView = titleTopView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
