/*
 * Abstract base for the video screen binding. It holds the player frame, the mask, the bottom
 * panel with its list icon and selection texts, the content layout and the state layout, plus a
 * bindable video title.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.jalvilia.widget.MaxHeightRelativeLayout;

public abstract class ActivityVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout maskFrame;

  @NonNull
  public final ImageView videoListIcon;

  @NonNull
  public final MaxHeightRelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView selectVideoText;

  @NonNull
  public final TextView videoSelectText;

  @NonNull
  public final FrameLayout videoPlayer;

  /**
   * Bindable video title, set through the subclass's setVideoTitle.
   */
  @Bindable
  public String mVideoTitle;

  /**
   * Arguments are stored by position. The two TextView parameters share a type, as do the two
   * FrameLayout parameters, so passing either pair in swapped order would compile and bind the
   * wrong views.
   */
  public ActivityVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout maskFrame, ImageView videoListIcon, MaxHeightRelativeLayout bottomLayout,
      RelativeLayout contentLayout, StateLayout stateLayout, TextView selectVideoText,
      TextView videoSelectText, FrameLayout videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskFrame = maskFrame;
    this.videoListIcon = videoListIcon;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.stateLayout = stateLayout;
    this.selectVideoText = selectVideoText;
    this.videoSelectText = videoSelectText;
    this.videoPlayer = videoPlayer;
  }
}
