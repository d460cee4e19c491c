/*
 * Declares the typed view fields of the search screen: the input row, the history and hot-list
 * area, and the result list inside a refresh layout. It also holds a bindable hint string. The
 * generated subclass fills every field once through the constructor and implements setHint to
 * write the hint into the search input.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchDataBindingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView hotRecyclerView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchResultLayout;

  @NonNull
  public final TextView hotNovelText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView tipsText;

  /**
   * Holds the last hint passed to setHint; the subclass reads it during a bind pass, and it may be
   * null.
   */
  @Bindable
  public String mHint;

  /**
   * Parameter order must match the casts in the subclass constructor. Two RecyclerView and several
   * ImageView parameters share a type, so a swap would still compile but wire the wrong view.
   */
  public ActivitySearchDataBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, RecyclerView hotRecyclerView,
      TagFlowLayout tagFlowLayout, ImageView searchIcon, ImageView backIcon, ImageView clearIcon,
      ImageView deleteIcon, LinearLayout historyLayout, LinearLayout searchHistoryLayout,
      PageRefreshLayout refreshLayout, RecyclerView recyclerView, RelativeLayout searchResultLayout,
      TextView hotNovelText, TextView searchText, EditText searchInput, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.hotRecyclerView = hotRecyclerView;
    this.tagFlowLayout = tagFlowLayout;
    this.searchIcon = searchIcon;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.deleteIcon = deleteIcon;
    this.historyLayout = historyLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchResultLayout = searchResultLayout;
    this.hotNovelText = hotNovelText;
    this.searchText = searchText;
    this.searchInput = searchInput;
    this.tipsText = tipsText;
  }

  /**
   * Implementations store the hint, mark it dirty and schedule a rebind, so the view changes on
   * the next pass, not here.
   */
  public abstract void setHint(@Nullable String hint);
}
