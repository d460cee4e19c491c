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
 * Holds the views of the FragmentMe layout. Numbered names such as llFirst through llEighth or
 * tvFirst through tvNinth are separate views, not a list, and each is set once by the constructor.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {

  @NonNull
    public final CircleImageView avatar;

  @NonNull
    public final FrameLayout frameContainer;

  @NonNull
    public final ImageView ivFirst;

  @NonNull
    public final ImageView ivSecond;

  @NonNull
    public final ImageView ivThird;

  @NonNull
    public final ImageView ivFourth;

  @NonNull
    public final ImageView ivFifth;

  @NonNull
    public final ImageView ivSixth;

  @NonNull
    public final LinearLayout llFirst;

  @NonNull
    public final LinearLayout llSecond;

  @NonNull
    public final LinearLayout llThird;

  @NonNull
    public final LinearLayout llFourth;

  @NonNull
    public final LinearLayout llFifth;

  @NonNull
    public final LinearLayout llSixth;

  @NonNull
    public final LinearLayout llSeventh;

  @NonNull
    public final LinearLayout llEighth;

  @NonNull
    public final PageRefreshLayout refreshLayout;

  @NonNull
    public final RecyclerView recyclerView;

  @NonNull
    public final RelativeLayout relativeLayout;

  @NonNull
    public final TickerView tickerView;

  /**
   * A nested binding for an included layout rather than a view. Its own views are reached through
   * it.
   */
  @NonNull
    public final UicompTitleBarWhiteBgHomeBinding titleBar;

  @NonNull
    public final TextView tvFirst;

  @NonNull
    public final TextView tvSecond;

  @NonNull
    public final TextView tvThird;

  @NonNull
    public final TextView tvFourth;

  @NonNull
    public final TextView tvFifth;

  @NonNull
    public final TextView tvSixth;

  @NonNull
    public final TextView tvSeventh;

  @NonNull
    public final TextView tvEighth;

  @NonNull
    public final TextView tvNinth;

  @NonNull
    public final VerticalTextview verticalTextView;

  /**
   * Marked bindable, but nothing in this class notifies a change when it is set.
   */
  @Bindable
    public String mTitle;

  /**
   * The subclass supplies these 31 views in exactly this order. Reordering a parameter without
   * changing the caller hands a view to the wrong field, or fails the cast when the types differ.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, FrameLayout frameContainer, ImageView ivFirst, ImageView ivSecond,
      ImageView ivThird, ImageView ivFourth, ImageView ivFifth, ImageView ivSixth,
      LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, LinearLayout llFourth,
      LinearLayout llFifth, LinearLayout llSixth, LinearLayout llSeventh, LinearLayout llEighth,
      PageRefreshLayout refreshLayout, RecyclerView recyclerView, RelativeLayout relativeLayout,
      TickerView tickerView, UicompTitleBarWhiteBgHomeBinding titleBar, TextView tvFirst,
      TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, TextView tvSixth,
      TextView tvSeventh, TextView tvEighth, TextView tvNinth, VerticalTextview verticalTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.frameContainer = frameContainer;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.ivFifth = ivFifth;
    this.ivSixth = ivSixth;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.llFifth = llFifth;
    this.llSixth = llSixth;
    this.llSeventh = llSeventh;
    this.llEighth = llEighth;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.tickerView = tickerView;
    this.titleBar = titleBar;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
    this.tvEighth = tvEighth;
    this.tvNinth = tvNinth;
    this.verticalTextView = verticalTextView;
  }
}
