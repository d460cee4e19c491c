/*
 * Declares the typed references a layout binding exposes, spanning plain widgets, a paging refresh
 * container, a RecyclerView, a ticker, a vertical text view and the nested binding of an included
 * layout, plus one bindable title string. The constructor takes every reference as a positional
 * argument, passes the binding component, root and observable-field count up to ViewDataBinding,
 * and assigns each final field. A subclass must supply the arguments in the declared parameter
 * order, since that order alone ties each view to its field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.jalvilia.widget.CircleImageView;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.robinhood.ticker.TickerView;

/**
 * Holds the views of the FragmentMe layout; each is set once by the constructor.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {

  /**
   * CircleImageView is a widget class from com.jalvilia.widget, so the view passed here must be of
   * that class.
   */
  @NonNull
    public final CircleImageView avatar;

  @NonNull
    public final FrameLayout frameContainer;

  @NonNull
    public final ImageView ivFirst;

  @NonNull
    public final ImageView ivCloseTaskIcon;

  @NonNull
    public final ImageView ivTaskIcon;

  @NonNull
    public final ImageView ivFourth;

  @NonNull
    public final ImageView ivVip;

  @NonNull
    public final ImageView ivSixth;

  @NonNull
    public final LinearLayout llBanner;

  @NonNull
    public final LinearLayout llIncomeDetail;

  @NonNull
    public final LinearLayout llLoggedIn;

  @NonNull
    public final LinearLayout llFourth;

  @NonNull
    public final LinearLayout llFifth;

  @NonNull
    public final LinearLayout llLoggedOut;

  @NonNull
    public final LinearLayout llNotice;

  @NonNull
    public final LinearLayout llTaskTip;

  @NonNull
    public final PageRefreshLayout refreshLayout;

  @NonNull
    public final RecyclerView rcvHome;

  @NonNull
    public final RelativeLayout relativeLayout;

  @NonNull
    public final TickerView tickerView;

  /**
   * A nested binding of an included layout, not a view itself; callers reach that layout's widgets
   * through it.
   */
  @NonNull
    public final UicompTitleBarWhiteBgHomeBinding titleBar;

  @NonNull
    public final TextView tvCount;

  @NonNull
    public final TextView tvSecond;

  @NonNull
    public final TextView tvGgc;

  @NonNull
    public final TextView tvLogin;

  @NonNull
    public final TextView tvNickname;

  @NonNull
    public final TextView tvSixth;

  @NonNull
    public final TextView tvSeventh;

  @NonNull
    public final TextView tvEighth;

  @NonNull
    public final TextView tvTodayGold;

  @NonNull
    public final VerticalTextview verticalTextView;

  /**
   * The only bindable variable; no constructor parameter sets it, so it starts null.
   */
  @Bindable
    public String mTitle;

  /**
   * The seven fields from here down are declared after the others and come last in the
   * constructor's parameter list, though the body assigns them first.
   */
  @NonNull
    public final ImageView ivVipHint;

  @NonNull
    public final ImageView ivVipValid;

  @NonNull
    public final LinearLayout llUserInfo;

  @NonNull
    public final TextView tvTotalGold;

  @NonNull
    public final TextView tvVipGet;

  @NonNull
    public final TextView tvVipTime;

  @NonNull
    public final TextView tvVipTitle;

  /**
   * Many parameters share a type, such as the run of TextViews from tvCount to tvTodayGold; a
   * caller that shifts one argument still compiles but attaches views to the wrong fields.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, FrameLayout frameContainer, ImageView ivFirst, ImageView ivCloseTaskIcon,
      ImageView ivTaskIcon, ImageView ivFourth, ImageView ivVip, ImageView ivSixth,
      LinearLayout llBanner, LinearLayout llIncomeDetail, LinearLayout llLoggedIn, LinearLayout llFourth,
      LinearLayout llFifth, LinearLayout llLoggedOut, LinearLayout llNotice, LinearLayout llTaskTip,
      PageRefreshLayout refreshLayout, RecyclerView rcvHome, RelativeLayout relativeLayout,
      TickerView tickerView, UicompTitleBarWhiteBgHomeBinding titleBar, TextView tvCount,
      TextView tvSecond, TextView tvGgc, TextView tvLogin, TextView tvNickname, TextView tvSixth,
      TextView tvSeventh, TextView tvEighth, TextView tvTodayGold, VerticalTextview verticalTextView,
      ImageView ivVipHint, ImageView ivVipValid, LinearLayout llUserInfo, TextView tvTotalGold, TextView tvVipGet, TextView tvVipTime, TextView tvVipTitle) {
    // Assignment order in the body has no effect; only the parameter order decides which view each
    // field gets.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipHint = ivVipHint;
    this.ivVipValid = ivVipValid;
    this.llUserInfo = llUserInfo;
    this.tvTotalGold = tvTotalGold;
    this.tvVipGet = tvVipGet;
    this.tvVipTime = tvVipTime;
    this.tvVipTitle = tvVipTitle;
    this.avatar = avatar;
    this.frameContainer = frameContainer;
    this.ivFirst = ivFirst;
    this.ivCloseTaskIcon = ivCloseTaskIcon;
    this.ivTaskIcon = ivTaskIcon;
    this.ivFourth = ivFourth;
    this.ivVip = ivVip;
    this.ivSixth = ivSixth;
    this.llBanner = llBanner;
    this.llIncomeDetail = llIncomeDetail;
    this.llLoggedIn = llLoggedIn;
    this.llFourth = llFourth;
    this.llFifth = llFifth;
    this.llLoggedOut = llLoggedOut;
    this.llNotice = llNotice;
    this.llTaskTip = llTaskTip;
    this.refreshLayout = refreshLayout;
    this.rcvHome = rcvHome;
    this.relativeLayout = relativeLayout;
    this.tickerView = tickerView;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvSecond = tvSecond;
    this.tvGgc = tvGgc;
    this.tvLogin = tvLogin;
    this.tvNickname = tvNickname;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
    this.tvEighth = tvEighth;
    this.tvTodayGold = tvTodayGold;
    this.verticalTextView = verticalTextView;
  }
}
