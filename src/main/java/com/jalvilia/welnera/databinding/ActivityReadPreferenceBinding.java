/*
 * Declares the typed view fields of the reading-preference screen plus the selected language
 * value, which the generated subclass turns into highlight styles for the three language options.
 * The subclass constructor supplies every view, already cast, in the parameter order shown, and
 * each final field is set once here.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReadPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final Flow flow;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView titleLeftImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView languageTextTwo;

  @NonNull
  public final TextView languageTextOne;

  @NonNull
  public final TextView languageTextZero;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tipTextOne;

  @NonNull
  public final TextView tipTextTwo;

  @NonNull
  public final TextView tipTextThree;

  @NonNull
  public final TextView tipTextFour;

  @NonNull
  public final View divider;

  /**
   * Holds the last value given to setSelectedLanguage and may be null, which the subclass treats
   * as 0 when styling.
   */
  @Bindable
  public Integer mSelectedLanguage;

  public ActivityReadPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flow, RecyclerView recyclerView, ImageView titleLeftImage, TextView titleText,
      TextView languageTextTwo, TextView languageTextOne, TextView languageTextZero,
      TextView saveButton, TextView tipTextOne, TextView tipTextTwo, TextView tipTextThree,
      TextView tipTextFour, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    // The recyclerView parameter is stored under the shorter field name rv.
    this.rv = recyclerView;
    this.titleLeftImage = titleLeftImage;
    this.titleText = titleText;
    this.languageTextTwo = languageTextTwo;
    this.languageTextOne = languageTextOne;
    this.languageTextZero = languageTextZero;
    this.saveButton = saveButton;
    this.tipTextOne = tipTextOne;
    this.tipTextTwo = tipTextTwo;
    this.tipTextThree = tipTextThree;
    this.tipTextFour = tipTextFour;
    this.divider = divider;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind so the language options
   * are restyled.
   */
  public abstract void setSelectedLanguage(@Nullable Integer selectedLanguage);

  @Nullable
  public Integer getSelectedLanguage() {
    return mSelectedLanguage;
  }
}
