/*
 * Abstract binding for the chapter layout. It holds an overlay View, a LinearLayout container, a
 * RecyclerView, a RelativeLayout header and three TextViews, plus a bindable chapterId. A subclass
 * passes each view to the constructor, which stores it once in a final field.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChapterBinding extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvChapterInfo;

  @NonNull
  public final TextView tvChapterAction;

  /**
   * Not set by the constructor, so it stays null until assigned.
   */
  @Bindable
  public String chapterId;

  /**
   * The parameter order must match what a subclass passes; the three TextViews are interchangeable
   * to the compiler, so swapping them would silently wire the wrong text views.
   */
  public ActivityChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, LinearLayout llContainer, RecyclerView rcv, RelativeLayout rlHeader,
      TextView tvChapterTitle, TextView tvChapterInfo, TextView tvChapterAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.llContainer = llContainer;
    this.rcv = rcv;
    this.rlHeader = rlHeader;
    this.tvChapterTitle = tvChapterTitle;
    this.tvChapterInfo = tvChapterInfo;
    this.tvChapterAction = tvChapterAction;
  }

}
