/*
 * Stores a PageRefreshLayout and a RecyclerView as final fields, assigned once by the subclass
 * constructor so screen code reaches both views directly.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTypeNovelBinding extends ViewDataBinding {
  @NonNull
  public final com.drake.brv.PageRefreshLayout prlRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBookType;

  protected FragmentTypeNovelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.drake.brv.PageRefreshLayout prlRoot, androidx.recyclerview.widget.RecyclerView rvBookType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prlRoot = prlRoot;
    this.rvBookType = rvBookType;
  }
}
