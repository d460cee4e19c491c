/*
 * Exposes six views of one screen as final fields: two TextViews, an ImageView, two RecyclerViews
 * and a PageRefreshLayout. The subclass resolves the views and passes them in order, and the
 * fields do not change after construction.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRankBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTitle1;

  @NonNull
  public final android.widget.TextView tvTitle2;

  @NonNull
  public final android.widget.ImageView ivSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLeft;

  @NonNull
  public final com.drake.brv.PageRefreshLayout prlRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCommon;

  /**
   * Argument order must match the subclass call exactly, since two RecyclerViews and two TextViews
   * share types and a swap would still compile.
   */
  protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvTitle1
      , android.widget.TextView tvTitle2
      , android.widget.ImageView ivSearch
      , androidx.recyclerview.widget.RecyclerView rvLeft
      , com.drake.brv.PageRefreshLayout prlRoot
      , androidx.recyclerview.widget.RecyclerView rvCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.ivSearch = ivSearch;
    this.rvLeft = rvLeft;
    this.prlRoot = prlRoot;
    this.rvCommon = rvCommon;
  }
}
