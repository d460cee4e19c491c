/*
 * Holds nineteen view references for one screen: three ImageViews, ten TextViews, two
 * LinearLayouts, a CircleImageView, a rating bar, a PageRefreshLayout and a RecyclerView. A
 * subclass passes them to the constructor in declaration order. The constructor forwards the
 * component, root and local field count to ViewDataBinding, then stores each reference as given
 * with no null check. Nothing in the class calls any method on the stored views.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNovelCommentListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImage;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.ImageView helpImage;

  @NonNull
  public final android.widget.LinearLayout authorLayout;

  @NonNull
  public final com.jalvilia.widget.CircleImageView avatarImage;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.TextView fansText;

  @NonNull
  public final android.widget.LinearLayout followLayout;

  @NonNull
  public final android.widget.ImageView followIcon;

  @NonNull
  public final android.widget.TextView followText;

  @NonNull
  public final android.widget.TextView extraText;

  @NonNull
  public final android.widget.TextView pointText;

  @NonNull
  public final android.widget.TextView pointNumberText;

  @NonNull
  public final android.widget.TextView pointFenText;

  @NonNull
  public final android.widget.TextView pointEmptyText;

  /**
   * The rating bar, like the avatar above, is only held as a reference; this class never reads or
   * configures it.
   */
  @NonNull
  public final com.xl.ratingbar.MyRatingBar ratingBar;

  @NonNull
  public final android.widget.TextView commentStateText;

  @NonNull
  public final com.drake.brv.PageRefreshLayout prlRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView baseRecyclerView;

  /**
   * Ten parameters are TextViews and three are ImageViews, so an argument in the wrong position
   * still compiles and lands in the wrong field. The caller's order must match this list exactly.
   */
  protected ActivityNovelCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backImage
      , android.widget.TextView titleText
      , android.widget.ImageView helpImage
      , android.widget.LinearLayout authorLayout
      , com.jalvilia.widget.CircleImageView avatarImage
      , android.widget.TextView nameText
      , android.widget.TextView fansText
      , android.widget.LinearLayout followLayout
      , android.widget.ImageView followIcon
      , android.widget.TextView followText
      , android.widget.TextView extraText
      , android.widget.TextView pointText
      , android.widget.TextView pointNumberText
      , android.widget.TextView pointFenText
      , android.widget.TextView pointEmptyText
      , com.xl.ratingbar.MyRatingBar ratingBar
      , android.widget.TextView commentStateText
      , com.drake.brv.PageRefreshLayout prlRoot
      , androidx.recyclerview.widget.RecyclerView baseRecyclerView) {
    // super must run first. The assignments that follow are in field order, and none reads another
    // field, so their order does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.helpImage = helpImage;
    this.authorLayout = authorLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.fansText = fansText;
    this.followLayout = followLayout;
    this.followIcon = followIcon;
    this.followText = followText;
    this.extraText = extraText;
    this.pointText = pointText;
    this.pointNumberText = pointNumberText;
    this.pointFenText = pointFenText;
    this.pointEmptyText = pointEmptyText;
    this.ratingBar = ratingBar;
    this.commentStateText = commentStateText;
    this.prlRoot = prlRoot;
    this.baseRecyclerView = baseRecyclerView;
  }
}
