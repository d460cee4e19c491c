/*
 * Gives typed access to six views of one screen: a PageRefreshLayout, a RecyclerView, a
 * LinearLayout, a RelativeLayout and two ImageViews. The subclass passes them in once and every
 * field is final, so screen code can show, hide or fill them directly without searching the view
 * tree.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTaskcenterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.drake.brv.PageRefreshLayout srlTaskcenter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView srvTaskcenter;

  @NonNull
  public final android.widget.LinearLayout llAdView;

  @NonNull
  public final android.widget.RelativeLayout rlDialogBg;

  @NonNull
  public final android.widget.ImageView ivPopupBg;

  @NonNull
  public final android.widget.ImageView ivDialogClose;

  protected FragmentTaskcenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.drake.brv.PageRefreshLayout srlTaskcenter
      , androidx.recyclerview.widget.RecyclerView srvTaskcenter
      , android.widget.LinearLayout llAdView
      , android.widget.RelativeLayout rlDialogBg
      , android.widget.ImageView ivPopupBg
      , android.widget.ImageView ivDialogClose) {
    // ViewDataBinding receives the root and local field count first; the views are assigned only
    // after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.srlTaskcenter = srlTaskcenter;
    this.srvTaskcenter = srvTaskcenter;
    this.llAdView = llAdView;
    this.rlDialogBg = rlDialogBg;
    this.ivPopupBg = ivPopupBg;
    this.ivDialogClose = ivDialogClose;
  }
}
