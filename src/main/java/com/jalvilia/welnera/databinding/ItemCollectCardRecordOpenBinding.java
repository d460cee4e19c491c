/*
 * Abstract data-binding base for the opened card view: it holds the cover image, three nested
 * layouts and four text views, plus a bindable WordCard that the concrete subclass renders.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.WordCard;
import com.jalvilia.widget.RoundImageView;

public abstract class ItemCollectCardRecordOpenBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * The card that the parent record binding forwards on each of its binding passes; it is null
   * when the parent has no card.
   */
  @Bindable
  public WordCard mCard;

  public ItemCollectCardRecordOpenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundImageView coverImage, RelativeLayout cardLayout,
      RelativeLayout bottomLayout, RelativeLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.cardLayout = cardLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.statusText = statusText;
  }

  /**
   * Abstract so the parent can forward the card through this base type; the parent also shows or
   * hides this view's root from the card's show-back flag.
   */
  public abstract void setCard(@Nullable WordCard card);
}
