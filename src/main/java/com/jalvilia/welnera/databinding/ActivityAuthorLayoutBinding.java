/*
 * Abstract binding for the author page. It holds final references to nineteen views, which the
 * constructor receives ready-made. ActivityAuthorLayoutBindingImpl finds each view in the inflated
 * layout by id and passes them here in a fixed order, so callers reach views through these fields
 * instead of findViewById.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rlToolbar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivMore;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.RelativeLayout rlHeader;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvAuthorName;

  @NonNull
  public final android.widget.TextView tvFansNum;

  @NonNull
  public final android.widget.LinearLayout llFollow;

  @NonNull
  public final android.widget.ImageView ivFollowAdd;

  @NonNull
  public final android.widget.TextView tvFollow;

  @NonNull
  public final android.widget.LinearLayout llReport;

  /**
   * Typed as the custom ExpandTextView, so the layout must use that class for this id or the cast
   * in the Impl constructor fails.
   */
  @NonNull
  public final com.jalvilia.util.viewUtils.ExpandTextView tvIntro;

  @NonNull
  public final android.widget.LinearLayout llWorks;

  @NonNull
  public final android.widget.TextView tvWorks;

  /**
   * The list view is exposed as a plain RecyclerView. Its adapter and layout manager are not set
   * by this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  /**
   * Argument order must match the Impl's bindings[1] through bindings[19]. A swapped pair would
   * either fail a cast or wire the wrong view to a field.
   */
  protected ActivityAuthorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.RelativeLayout rlToolbar
      , android.widget.ImageView ivBack
      , android.widget.TextView tvTitle
      , android.widget.ImageView ivMore
      , androidx.core.widget.NestedScrollView scrollView
      , android.widget.LinearLayout llContent
      , android.widget.RelativeLayout rlHeader
      , android.widget.ImageView ivAvatar
      , android.widget.TextView tvAuthorName
      , android.widget.TextView tvFansNum
      , android.widget.LinearLayout llFollow
      , android.widget.ImageView ivFollowAdd
      , android.widget.TextView tvFollow
      , android.widget.LinearLayout llReport
      , com.jalvilia.util.viewUtils.ExpandTextView tvIntro
      , android.widget.LinearLayout llWorks
      , android.widget.TextView tvWorks
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.LinearLayout llEmpty) {
    // The local field count passed in is 0 from the Impl, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlToolbar = rlToolbar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.scrollView = scrollView;
    this.llContent = llContent;
    this.rlHeader = rlHeader;
    this.ivAvatar = ivAvatar;
    this.tvAuthorName = tvAuthorName;
    this.tvFansNum = tvFansNum;
    this.llFollow = llFollow;
    this.ivFollowAdd = ivFollowAdd;
    this.tvFollow = tvFollow;
    this.llReport = llReport;
    this.tvIntro = tvIntro;
    this.llWorks = llWorks;
    this.tvWorks = tvWorks;
    this.recyclerView = recyclerView;
    this.llEmpty = llEmpty;
  }
}
