/*
 * Holds final references to six views of one screen: a PageRefreshLayout, a RecyclerView, a
 * RelativeLayout, an ImageView and two TextViews. The subclass looks them up once and hands them
 * to the constructor, so callers reach the views through these fields without searching the view
 * tree.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentParagraphRecommendBinding extends ViewDataBinding {
  @NonNull
  public final com.drake.brv.PageRefreshLayout prlRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBase;

  @NonNull
  public final android.widget.RelativeLayout rlComment;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.TextView tvCommentContent;

  @NonNull
  public final android.widget.TextView tvSend;

  protected FragmentParagraphRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.drake.brv.PageRefreshLayout prlRoot
      , androidx.recyclerview.widget.RecyclerView rvBase
      , android.widget.RelativeLayout rlComment
      , android.widget.ImageView ivEdit
      , android.widget.TextView tvCommentContent
      , android.widget.TextView tvSend) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.prlRoot = prlRoot;
    this.rvBase = rvBase;
    this.rlComment = rlComment;
    this.ivEdit = ivEdit;
    this.tvCommentContent = tvCommentContent;
    this.tvSend = tvSend;
  }
}
