/*
 * Gives typed access to the views of one layout: a StateLayout, a MaxHeightRelativeLayout, a
 * RecyclerView and numbered groups of frame, relative, linear, image and text views. A subclass
 * supplies all twenty views once through the constructor, and those fields are final afterwards.
 * The bindable string mErrorMessage is the only field that can change, and unlike the email screen
 * bindings this class holds no title bar binding.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.jalvilia.widget.MaxHeightRelativeLayout;

public abstract class FragmentErrorRewardedVoteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView fourthTextView;

  /**
   * Typed as the custom MaxHeightRelativeLayout, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  public final MaxHeightRelativeLayout maxHeightLayout;

  /**
   * The list view of this layout, exposed as a RecyclerView so an adapter and layout manager can
   * be set on it directly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as StateLayout from the statelayout library rather than as a plain container.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Not final, so it can be set after construction; no setter for it is declared in this class.
   */
  @Bindable
  public String mErrorMessage;

  /**
   * Parameters are grouped by view type rather than in field order, for example all three frame
   * layouts come before the two linear layouts. Each is stored in the field of the same name, and
   * callers pass them by position, so any change to this order must be matched by every caller.
   */
  public FragmentErrorRewardedVoteLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentRelativeLayout, FrameLayout firstFrameLayout,
      FrameLayout secondFrameLayout, FrameLayout thirdFrameLayout,
      LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      MaxHeightRelativeLayout maxHeightLayout, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout,
      RecyclerView recyclerView, StateLayout stateLayout, ImageView firstImageView,
      ImageView secondImageView, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
      TextView sixthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRelativeLayout = contentRelativeLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.maxHeightLayout = maxHeightLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
  }
}
