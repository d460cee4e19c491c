/*
 * Abstract base for the word collection task screen binding. It keeps final references to the card
 * carousel, the word list and its page refresh layout, and the scrollable detail area. It also
 * holds the header, footer and bottom bar layouts and the text views for the word, pronunciation,
 * meaning, example, progress, count, time, tip, hint and done labels, plus a bindable word title.
 * Every view field is assigned once, in the constructor, from arguments that a generated subclass
 * supplies.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.jalvilia.widget.discretescrollview.DiscreteScrollView;

public abstract class ActivityWordCollectTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscreteScrollView cardCarousel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final NestedScrollView detailScroll;

  @NonNull
  public final TextView wordText;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView wordList;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RelativeLayout cardContainer;

  @NonNull
  public final RelativeLayout practiceContainer;

  @NonNull
  public final TextView pronounceText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RelativeLayout statusContainer;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView progressText;

  /**
   * Bindable word title, declared here without a setter.
   */
  @Bindable
  public String mWordTitle;

  /**
   * Arguments are matched only by position, and their order differs from the field order. Many
   * parameters share a type (TextView, ImageView or RelativeLayout), so a swap still compiles but
   * points fields at the wrong views. The subclass must follow this exact list.
   */
  public ActivityWordCollectTaskLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscreteScrollView cardCarousel, ImageView backIcon,
      ImageView shareIcon, ImageView closeIcon, ImageView moreIcon, LinearLayout headerRow,
      TextView titleText, NestedScrollView detailScroll, PageRefreshLayout refreshLayout,
      RecyclerView wordList, RelativeLayout progressLayout, RelativeLayout bottomBar,
      RelativeLayout cardContainer, RelativeLayout practiceContainer, LinearLayout footerRow,
      RelativeLayout statusContainer, TextView wordText, TextView pronounceText,
      TextView meaningText, TextView exampleText, TextView progressText, TextView countText,
      TextView timeText, TextView tipText, TextView hintText, TextView doneText) {
    // The parent is initialised with the root and the local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so these references cannot be replaced later; a different view needs a
    // new binding instance.
    this.cardCarousel = cardCarousel;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
    this.moreIcon = moreIcon;
    this.headerRow = headerRow;
    this.titleText = titleText;
    this.detailScroll = detailScroll;
    this.refreshLayout = refreshLayout;
    this.wordList = wordList;
    this.progressLayout = progressLayout;
    this.bottomBar = bottomBar;
    this.cardContainer = cardContainer;
    this.practiceContainer = practiceContainer;
    this.footerRow = footerRow;
    this.statusContainer = statusContainer;
    this.wordText = wordText;
    this.pronounceText = pronounceText;
    this.meaningText = meaningText;
    this.exampleText = exampleText;
    this.progressText = progressText;
    this.countText = countText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.hintText = hintText;
    this.doneText = doneText;
  }
}
