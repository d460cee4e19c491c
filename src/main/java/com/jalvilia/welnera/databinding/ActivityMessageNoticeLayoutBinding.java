/*
 * Finds its six views by id on the root inside the constructor instead of taking them as
 * arguments, so a subclass supplies only the component, root and local field count. Each field
 * holds whatever findViewById returns, which is null for any id the inflated layout lacks.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pointsculture.finovel.R;

/** The messages and notices page: back, the two tabs, clear, and the paged list. */
public abstract class ActivityMessageNoticeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final PageRefreshLayout prlRoot;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMessageNoticeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The six lookups run only after super returns. Each one searches the whole root tree for its
    // id.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = _root.findViewById(R.id.iv_back);
    this.ivClear = _root.findViewById(R.id.iv_clear);
    this.tvMessage = _root.findViewById(R.id.tv_message);
    this.tvNotice = _root.findViewById(R.id.tv_notice);
    this.prlRoot = _root.findViewById(R.id.prl_root);
    this.recyclerView = _root.findViewById(R.id.recycler_view);
  }
}
