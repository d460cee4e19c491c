/*
 * Looks up three views by id on the root inside the constructor instead of receiving them as
 * arguments, so a subclass passes only the component, the root and the field count. findViewById
 * gives null for any id the inflated layout lacks.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pointsculture.finovel.R;

/** The download page: back, the chapter list and the download button. */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDownload;

  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = _root.findViewById(R.id.iv_back);
    this.recyclerView = _root.findViewById(R.id.recycler_view);
    this.tvDownload = _root.findViewById(R.id.tv_download);
  }
}
