/*
 * Holds five views for a screen built around a WebView: an included title-bar binding, a
 * ProgressBar, a PageRefreshLayout, the WebView and a content LinearLayout. The constructor takes
 * them in field order and stores each one unchanged. It forwards the component, root and local
 * field count to ViewDataBinding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityH5Binding extends ViewDataBinding {
  @NonNull
  public final com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.drake.brv.PageRefreshLayout prlRoot;

  @NonNull
  public final android.webkit.WebView viewLoginFragmentPhone;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * No argument is checked for null; each is assigned exactly as passed.
   */
  protected ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar
      , android.widget.ProgressBar progressBar
      , com.drake.brv.PageRefreshLayout prlRoot
      , android.webkit.WebView viewLoginFragmentPhone
      , android.widget.LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.progressBar = progressBar;
    this.prlRoot = prlRoot;
    this.viewLoginFragmentPhone = viewLoginFragmentPhone;
    this.contentLayout = contentLayout;
  }
}
