/*
 * Keeps the three views a subclass passes in: a back ImageView, a RecyclerView and a save
 * TextView. Each is stored as given with no null check, after the component, root and local field
 * count go to ViewDataBinding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSave;

  protected ActivityLanguageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rv, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvSave = tvSave;
  }
}
