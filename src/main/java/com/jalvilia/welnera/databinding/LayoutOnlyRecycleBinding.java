/*
 * Holds the page refresh layout and RecyclerView views of a list-only layout, plus one bindable
 * string that stays null until it is set. The generated subclass passes both views in already cast
 * and tracks the dirty state.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

public abstract class LayoutOnlyRecycleBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.drake.brv.PageRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.databinding.Bindable
  public String bindableText;

  public LayoutOnlyRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.drake.brv.PageRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
