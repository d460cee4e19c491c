/*
 * Gathers typed references to a white-background title bar's views so callers skip repeated
 * lookups. bind searches the given root for eleven required children, stops at the first absent
 * one, and otherwise passes them to the constructor, which stores each and copies several into
 * alias fields. The root itself, cast to RelativeLayout, fills both root and titleBar. A missing
 * child ends bind with a NullPointerException naming its id, and no binding is returned.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pointsculture.finovel.R;

public final class UicompTitleBarWhiteBgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivLeftRedPoint;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvReview;

  /**
   * When built through bind, root and titleBar receive the same RelativeLayout, so a change made
   * through one shows on the other.
   */
  // The same views under the names other pages read them by.
  @NonNull
  public final ImageView backButton, backIcon, ivBack, titleIvLeftImage, rightButton, titleIvRightImage;

  @NonNull
  public final TextView titleText, titleTv, titleTvLeftText, leftButton, goldText;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView rewardView;

  /**
   * Stores arguments as given with no lookups or checks; the aliases copy these arguments, so a
   * caller building the binding directly decides which views they share.
   */
  public UicompTitleBarWhiteBgBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivLeftRedPoint, @NonNull ImageView ivLeftImage,
      @NonNull ImageView ivRightImage, @NonNull ImageView ivTitle,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvLeftText, @NonNull TextView tvRightText,
      @NonNull TextView tvTitle, @NonNull ImageView ivMessage, @NonNull LinearLayout rightLayout,
      @NonNull TextView tvReview) {
    this.root = rootView;
    this.bottomLine = bottomLine;
    this.ivLeftRedPoint = ivLeftRedPoint;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.ivTitle = ivTitle;
    this.titleBar = titleBar;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.ivMessage = ivMessage;
    this.rightLayout = rightLayout;
    this.tvReview = tvReview;
    // Chained assignment runs right to left, so all four fields reference the very ImageView held
    // in ivLeftImage; hiding backButton hides ivLeftImage too.
    this.backButton = this.backIcon = this.ivBack = this.titleIvLeftImage = ivLeftImage;
    this.rightButton = this.titleIvRightImage = ivRightImage;
    this.titleText = this.titleTv = tvTitle;
    this.titleTvLeftText = this.leftButton = tvLeftText;
    this.goldText = tvRightText;
    this.adLayout = rightLayout;
    this.rewardView = ivMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  // Looks up every required child view; the root view itself doubles as the title bar.
  @NonNull
  public static UicompTitleBarWhiteBgBinding bind(@NonNull View rootView) {
    // Assigned just before each break, so on leaving the labeled block it names the lookup that
    // failed.
    int id;
    // Success returns from inside the block, so only a break after a failed lookup reaches the
    // code below it. Lookups run in a fixed order, so if bottom_line and title_tv_title are both
    // missing the message names bottom_line.
    missingId: {
      // The result type is inferred from the variable, so a view with this id but an incompatible
      // class throws ClassCastException here instead of the missing-view error.
      View bottomLine = ViewBindings.findChildViewById(rootView, R.id.bottom_line);
      if (bottomLine == null) {
        id = R.id.bottom_line;
        break missingId;
      }
      ImageView ivLeftRedPoint = ViewBindings.findChildViewById(rootView, R.id.iv_title_left_red_point);
      if (ivLeftRedPoint == null) {
        id = R.id.iv_title_left_red_point;
        break missingId;
      }
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, R.id.title_iv_left_image);
      if (ivLeftImage == null) {
        id = R.id.title_iv_left_image;
        break missingId;
      }
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, R.id.title_iv_right_image);
      if (ivRightImage == null) {
        id = R.id.title_iv_right_image;
        break missingId;
      }
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, R.id.title_iv_title);
      if (ivTitle == null) {
        id = R.id.title_iv_title;
        break missingId;
      }
      // Not looked up, so a root that is not a RelativeLayout throws ClassCastException here,
      // though only once the five lookups above have passed.
      RelativeLayout titleBar = (RelativeLayout) rootView;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, R.id.title_tv_left_text);
      if (tvLeftText == null) {
        id = R.id.title_tv_left_text;
        break missingId;
      }
      TextView tvRightText = ViewBindings.findChildViewById(rootView, R.id.title_tv_right_text);
      if (tvRightText == null) {
        id = R.id.title_tv_right_text;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.title_tv_title);
      if (tvTitle == null) {
        id = R.id.title_tv_title;
        break missingId;
      }
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, R.id.uiComp_title_bar_white_bg_iv_message);
      if (ivMessage == null) {
        id = R.id.uiComp_title_bar_white_bg_iv_message;
        break missingId;
      }
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, R.id.uiComp_title_bar_white_bg_Relative_Layout);
      if (rightLayout == null) {
        id = R.id.uiComp_title_bar_white_bg_Relative_Layout;
        break missingId;
      }
      TextView tvReview = ViewBindings.findChildViewById(rootView, R.id.uiComp_title_bar_white_bg_tv_review);
      if (tvReview == null) {
        id = R.id.uiComp_title_bar_white_bg_tv_review;
        break missingId;
      }
      // Arguments are positional and several share a type, so swapping two ImageViews or TextViews
      // here still compiles but binds the wrong views.
      return new UicompTitleBarWhiteBgBinding(titleBar, bottomLine, ivLeftRedPoint,
          ivLeftImage, ivRightImage, ivTitle, titleBar, tvLeftText, tvRightText, tvTitle, ivMessage,
          rightLayout, tvReview);
    }
    // getResourceName gives the id's package:type/entry form, so the message ends in something
    // like id/bottom_line; an id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
