/*
 * Declares the views of one recommended-author row and the bindable author they display.
 * Subclasses pass the views in through the constructor, which stores each one in a final field, so
 * the view set is fixed after construction. The mAuthor field is filled by the subclass's setter
 * and read when bindings run to fill these views.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.GetFindRecommendAuthorListResp;
import com.jalvilia.widget.ExposureLayout;
import com.jalvilia.widget.RoundImageView;

public abstract class ViewItemAuthorRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RelativeLayout authorLayout;

  @NonNull
  public final ExposureLayout exposureLayout;

  @NonNull
  public final RelativeLayout followButton;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final View lastDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView updateBadge;

  /**
   * Author whose values are shown in the row; it may be null, and it is assigned by the subclass
   * setter instead of directly.
   */
  @Bindable
  public GetFindRecommendAuthorListResp.AuthorBean mAuthor;

  /**
   * Parameter order differs from the field order; rl is stored as authorLayout, so callers must
   * pass the views positionally in this order.
   */
  public ViewItemAuthorRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExposureLayout exposureLayout, ImageView followIcon, RoundImageView avatar,
      RelativeLayout rl, RelativeLayout followButton, TextView followText, TextView fansText,
      TextView nameText, TextView introText, TextView updateBadge, View lastDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exposureLayout = exposureLayout;
    this.followIcon = followIcon;
    this.avatar = avatar;
    this.authorLayout = rl;
    this.followButton = followButton;
    this.followText = followText;
    this.fansText = fansText;
    this.nameText = nameText;
    this.introText = introText;
    this.updateBadge = updateBadge;
    this.lastDivider = lastDivider;
  }
}
