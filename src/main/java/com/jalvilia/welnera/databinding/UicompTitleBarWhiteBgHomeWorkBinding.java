/*
 * Caches typed references to a white-background title bar variant with a countdown area, a title
 * image and a red-point text, but no bottom line. bind finds ten required children by id in a
 * fixed order and stops at the first absent one, throwing a NullPointerException with its resource
 * name. Otherwise the root, cast to RelativeLayout, goes to the constructor as both root and
 * titleLayout. The constructor stores each argument and also copies ivTitle into closeIcon, so
 * both fields reference one ImageView.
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

public final class UicompTitleBarWhiteBgHomeWorkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView tvRedPoint;

  /**
   * When built through bind, root and titleLayout receive the same RelativeLayout, so a change
   * made through one shows on the other.
   */
  // The title image, under the name the book city page reads it by.
  @NonNull
  public final ImageView closeIcon;

  /**
   * Stores arguments without checks; closeIcon follows whatever is passed as ivTitle, so a direct
   * caller sets both at once.
   */
  public UicompTitleBarWhiteBgHomeWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftImage, @NonNull ImageView ivRightImage, @NonNull ImageView ivTitle,
      @NonNull LinearLayout countdownLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText, @NonNull TextView tvCountdown,
      @NonNull TextView tvTitle, @NonNull LinearLayout rightLayout, @NonNull TextView tvRedPoint) {
    this.root = rootView;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.ivTitle = ivTitle;
    // Same object, not a copy: hiding closeIcon hides ivTitle.
    this.closeIcon = ivTitle;
    this.countdownLayout = countdownLayout;
    this.titleLayout = titleLayout;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvCountdown = tvCountdown;
    this.tvTitle = tvTitle;
    this.rightLayout = rightLayout;
    this.tvRedPoint = tvRedPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  // Looks up every required child view; the root view itself doubles as the title layout.
  @NonNull
  public static UicompTitleBarWhiteBgHomeWorkBinding bind(@NonNull View rootView) {
    // Written right before every break, so after the labeled block it holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // No bottom_line lookup in this variant; the first check is the left image, and if it and
      // tv_redpoint are both absent only the left image is reported.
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
      // Declared as LinearLayout here, so a countdown view that is not one throws
      // ClassCastException on assignment instead of the missing-view error.
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, R.id.title_ll_right_countdown);
      if (countdownLayout == null) {
        id = R.id.title_ll_right_countdown;
        break missingId;
      }
      // The root is cast rather than searched, so a root of another class fails with
      // ClassCastException once the four lookups above have passed.
      RelativeLayout titleLayout = (RelativeLayout) rootView;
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
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, R.id.title_tv_right_text_count_down);
      if (tvCountdown == null) {
        id = R.id.title_tv_right_text_count_down;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.title_tv_title);
      if (tvTitle == null) {
        id = R.id.title_tv_title;
        break missingId;
      }
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, R.id.titlt_ll_right);
      if (rightLayout == null) {
        id = R.id.titlt_ll_right;
        break missingId;
      }
      TextView tvRedPoint = ViewBindings.findChildViewById(rootView, R.id.tv_redpoint);
      if (tvRedPoint == null) {
        id = R.id.tv_redpoint;
        break missingId;
      }
      // Positional arguments with repeated types: swapping two same-typed views here compiles but
      // misbinds them; titleLayout fills both the rootView and titleLayout slots.
      return new UicompTitleBarWhiteBgHomeWorkBinding(titleLayout, ivLeftImage,
          ivRightImage, ivTitle, countdownLayout, titleLayout, tvLeftText, tvRightText, tvCountdown,
          tvTitle, rightLayout, tvRedPoint);
    }
    // getResourceName gives the id as package:type/entry text for the message; an id these
    // resources do not know throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
