/*
 * Declares the user info screen's view references as final fields, filled once by the constructor
 * from arguments the generated subclass supplies, plus the bindable nickname string. Callers reach
 * the rows, icons, texts and the title bar binding through these fields instead of looking views
 * up by id. The constructor's parameter order differs from the field declaration order. A subclass
 * must therefore match the parameter list, not the field list, position by position.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.widget.CircleImageView;

public abstract class ActivityUserInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout birthdayRow;

  @NonNull
  public final LinearLayout connectDataRow;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView countryNoteText;

  @NonNull
  public final CircleImageView userPhotoView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final ImageView emailLockIcon;

  @NonNull
  public final ImageView emailArrowIcon;

  @NonNull
  public final LinearLayout emailRow;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final TextView facebookText;

  @NonNull
  public final ImageView facebookLockIcon;

  @NonNull
  public final ImageView facebookArrowIcon;

  @NonNull
  public final LinearLayout facebookRow;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final LinearLayout genderRow;

  @NonNull
  public final TextView googleText;

  @NonNull
  public final ImageView googleLockIcon;

  @NonNull
  public final ImageView googleArrowIcon;

  @NonNull
  public final LinearLayout googleRow;

  @NonNull
  public final LinearLayout loginRow;

  @NonNull
  public final LinearLayout modifyCountryRow;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView phoneLockIcon;

  @NonNull
  public final ImageView phoneArrowIcon;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ImageView nicknameIcon;

  @NonNull
  public final LinearLayout nicknameRow;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout cancelAccountRow;

  @NonNull
  public final UicompTitleBarWhiteBgBinding toolbar;

  /**
   * Bindable nickname value, written only through the subclass's setter.
   */
  @Bindable
  public String mNickname;

  /**
   * Arguments are matched only by position. Many of them share a type, so swapping two ImageView,
   * LinearLayout or TextView arguments still compiles but attaches each field to the other view.
   */
  public ActivityUserInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView userPhotoView, FrameLayout contentFrame,
      ImageView emailLockIcon, ImageView emailArrowIcon, ImageView facebookLockIcon,
      ImageView facebookArrowIcon, ImageView googleLockIcon, ImageView googleArrowIcon,
      ImageView phoneLockIcon, ImageView phoneArrowIcon, ImageView nicknameIcon,
      ImageView sexIcon, LinearLayout emailRow, LinearLayout phoneRow, LinearLayout birthdayRow,
      LinearLayout connectDataRow, LinearLayout facebookRow, LinearLayout genderRow,
      LinearLayout googleRow, LinearLayout loginRow, LinearLayout modifyCountryRow,
      LinearLayout nicknameRow, LinearLayout unregisterRow,
      UicompTitleBarWhiteBgBinding titleBarBinding, TextView birthdayText, TextView countryText,
      TextView countryNoteText, TextView emailText, TextView facebookText, TextView genderText,
      TextView googleText, TextView logoutText, TextView phoneText, TextView nicknameText,
      View emailDivider, View phoneDivider) {
    // The superclass receives the component, the root and the local field count before any field
    // is set. The view fields are final, so each one is assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.userPhotoView = userPhotoView;
    this.contentFrame = contentFrame;
    this.emailLockIcon = emailLockIcon;
    this.emailArrowIcon = emailArrowIcon;
    this.facebookLockIcon = facebookLockIcon;
    this.facebookArrowIcon = facebookArrowIcon;
    this.googleLockIcon = googleLockIcon;
    this.googleArrowIcon = googleArrowIcon;
    this.phoneLockIcon = phoneLockIcon;
    this.phoneArrowIcon = phoneArrowIcon;
    this.nicknameIcon = nicknameIcon;
    this.sexIcon = sexIcon;
    this.emailRow = emailRow;
    this.phoneRow = phoneRow;
    this.birthdayRow = birthdayRow;
    this.connectDataRow = connectDataRow;
    this.facebookRow = facebookRow;
    this.genderRow = genderRow;
    this.googleRow = googleRow;
    this.loginRow = loginRow;
    this.modifyCountryRow = modifyCountryRow;
    this.nicknameRow = nicknameRow;
    // The unregisterRow argument is stored under the name cancelAccountRow, so both names refer to
    // the same view.
    this.cancelAccountRow = unregisterRow;
    // The title bar arrives already wrapped as its own binding, so toolbar exposes that binding's
    // fields rather than a raw View. The subclass passes null here when its title bar slot is
    // empty.
    this.toolbar = titleBarBinding;
    this.birthdayText = birthdayText;
    this.countryText = countryText;
    this.countryNoteText = countryNoteText;
    this.emailText = emailText;
    this.facebookText = facebookText;
    this.genderText = genderText;
    this.googleText = googleText;
    this.logoutText = logoutText;
    this.phoneText = phoneText;
    this.nicknameText = nicknameText;
    this.emailDivider = emailDivider;
    this.phoneDivider = phoneDivider;
  }
}
