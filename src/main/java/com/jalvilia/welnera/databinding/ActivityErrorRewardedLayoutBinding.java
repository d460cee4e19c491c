/*
 * Holds eleven view references for one screen: a root LinearLayout, an included title bar kept as
 * its own binding rather than as a view, seven TextViews, one plain View and one EditText. A
 * subclass passes them to the constructor in declaration order. The constructor forwards the
 * component, root and local field count to ViewDataBinding and stores each reference as given,
 * without checking for null.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityErrorRewardedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * This field is typed as the title bar's binding, so callers reach the inner views through it.
   * The subclass passes null here when the included root was not found.
   */
  @NonNull
  public final com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding topTitleView;

  @NonNull
  public final android.widget.TextView tvOriginalContentTip;

  @NonNull
  public final android.widget.TextView tvOriginalContent;

  @NonNull
  public final android.widget.TextView tvCopyOriginal;

  @NonNull
  public final android.view.View vOriginalSplit;

  @NonNull
  public final android.widget.TextView tvCorrectTip;

  @NonNull
  public final android.widget.EditText etYouContent;

  @NonNull
  public final android.widget.TextView tvTipImproveQualityContent;

  @NonNull
  public final android.widget.TextView tvTipImproveQualityContentNext;

  @NonNull
  public final android.widget.TextView tvSubmitContent;

  /**
   * The parameter order must match the subclass's argument order exactly. Seven parameters share
   * the TextView type, so a swapped argument still compiles and puts a view in the wrong field.
   */
  protected ActivityErrorRewardedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout rootLayout
      , com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding topTitleView
      , android.widget.TextView tvOriginalContentTip
      , android.widget.TextView tvOriginalContent
      , android.widget.TextView tvCopyOriginal
      , android.view.View vOriginalSplit
      , android.widget.TextView tvCorrectTip
      , android.widget.EditText etYouContent
      , android.widget.TextView tvTipImproveQualityContent
      , android.widget.TextView tvTipImproveQualityContentNext
      , android.widget.TextView tvSubmitContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topTitleView = topTitleView;
    this.tvOriginalContentTip = tvOriginalContentTip;
    this.tvOriginalContent = tvOriginalContent;
    this.tvCopyOriginal = tvCopyOriginal;
    this.vOriginalSplit = vOriginalSplit;
    this.tvCorrectTip = tvCorrectTip;
    this.etYouContent = etYouContent;
    this.tvTipImproveQualityContent = tvTipImproveQualityContent;
    this.tvTipImproveQualityContentNext = tvTipImproveQualityContentNext;
    this.tvSubmitContent = tvSubmitContent;
  }
}
