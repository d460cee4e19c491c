/*
 * Resolves a PageRefreshLayout and a RecyclerView by id from the root inside its own constructor,
 * instead of receiving them from the subclass.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.pointsculture.finovel.R;

/** The viewing-history page: a paged list. */
public abstract class FragmentViewHistoryBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout prlRoot;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentViewHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById searches the root and its descendants, taking the first view with that id.
    this.prlRoot = _root.findViewById(R.id.prl_root);
    this.recyclerView = _root.findViewById(R.id.recycler_view);
  }
}
