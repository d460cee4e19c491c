/*
 * Turns an inflated dialog layout whose root is a LinearLayout into final, typed references to
 * eleven of its child views. The static bind method finds each child by resource ID beneath the
 * root in a fixed order. It calls the constructor only when all eleven are found, and otherwise
 * throws with the name of the first ID that was missing. getRoot hands back the same view that was
 * given to bind.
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

public final class DialogLockShortBinding implements ViewBinding {
  /**
   * The outer layout: bind casts the view it receives to this type and stores it here, and getRoot
   * returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llBalanceAdequateContent;

  @NonNull
  public final LinearLayout llRewardUnlock;

  @NonNull
  public final LinearLayout llVipCard;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvUnlockVideo;

  public DialogLockShortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRight, @NonNull ImageView ivVideoCover,
      @NonNull LinearLayout llBalanceAdequateContent, @NonNull LinearLayout llRewardUnlock,
      @NonNull LinearLayout llVipCard, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvInvitation, @NonNull TextView tvRead,
      @NonNull TextView tvUnlockVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.ivVideoCover = ivVideoCover;
    this.llBalanceAdequateContent = llBalanceAdequateContent;
    this.llRewardUnlock = llRewardUnlock;
    this.llVipCard = llVipCard;
    this.rlContent = rlContent;
    this.rlTop = rlTop;
    this.tvInvitation = tvInvitation;
    this.tvRead = tvRead;
    this.tvUnlockVideo = tvUnlockVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's LinearLayout root, because the lookups search the views beneath
   * it. If it is another class, the closing cast throws ClassCastException, and that happens only
   * after every lookup has succeeded.
   */
  @NonNull
  public static DialogLockShortBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, while id still holds
    // the ID just tried. For example, if iv_close and iv_right are found but iv_video_cover is
    // not, id is R.id.iv_video_cover when control reaches the throw.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_balance_adequate_content;
      LinearLayout llBalanceAdequateContent = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceAdequateContent == null) {
        break missingId;
      }

      id = R.id.ll_reward_unlock;
      LinearLayout llRewardUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llRewardUnlock == null) {
        break missingId;
      }

      id = R.id.ll_vip_card;
      LinearLayout llVipCard = ViewBindings.findChildViewById(rootView, id);
      if (llVipCard == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_unlock_video;
      TextView tvUnlockVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockVideo == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have passed, so every field of the new binding is
      // non-null.
      return new DialogLockShortBinding((LinearLayout) rootView, ivClose, ivRight, ivVideoCover,
          llBalanceAdequateContent, llRewardUnlock, llVipCard, rlContent, rlTop, tvInvitation,
          tvRead, tvUnlockVideo);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
