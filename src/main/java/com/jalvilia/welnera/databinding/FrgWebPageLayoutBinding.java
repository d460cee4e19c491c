/*
 * Declares the binding for a web page layout made of a title bar, a progress bar, a paging refresh
 * container and a WebView. Subclasses locate the views and hand them to the constructor, which
 * stores them once ViewDataBinding has taken the root.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrgWebPageLayoutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a View; the title bar's children are reached through its own
   * fields.
   */
  @NonNull
  public final com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding topTitleView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.drake.brv.PageRefreshLayout prlRoot;

  @NonNull
  public final android.webkit.WebView webView;

  protected FrgWebPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding topTitleView
      , android.widget.ProgressBar progressBar
      , com.drake.brv.PageRefreshLayout prlRoot
      , android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
    this.progressBar = progressBar;
    this.prlRoot = prlRoot;
    this.webView = webView;
  }
}
