/*
 * Gives typed access to the views of the email password reset screen: the sent-to address and
 * send-completed texts, the code input with its send control, the new and repeated password inputs
 * with their show toggles, and the next, login and protocol controls. A subclass supplies every
 * view once through the constructor, and mEmailAddress is the only field that can change.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailResetPasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailVcodeInput;

  @NonNull
  public final TextView emailAddressText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText passwordAgainInput;

  /**
   * Binding of the included title bar layout rather than a view.
   */
  @NonNull
  public final UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final ImageView passwordAgainToggle;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final View titleTopView;

  @NonNull
  public final TextView registNotAcceptText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView sendCompletedText;

  @NonNull
  public final TextView sendVcodeText;

  @NonNull
  public final TextView userProtocolText;

  @Bindable
  public String mEmailAddress;

  /**
   * Here titleBar comes before titleTopView, unlike the other email screen bindings in this
   * package, and each parameter is stored in the field of the same name; the subclass passes them
   * by position, so the two orders must stay in step.
   */
  public FragmentEmailResetPasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText emailVcodeInput, EditText passwordInput,
      EditText passwordAgainInput, ImageView passwordToggle, ImageView passwordAgainToggle,
      LinearLayout nextLayout, UicompTitleBarWhiteBgBinding titleBar, View titleTopView,
      TextView emailAddressText, TextView registNotAcceptText, TextView sendCompletedText,
      TextView loginText, TextView sendVcodeText, TextView userProtocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailVcodeInput = emailVcodeInput;
    this.passwordInput = passwordInput;
    this.passwordAgainInput = passwordAgainInput;
    this.passwordToggle = passwordToggle;
    this.passwordAgainToggle = passwordAgainToggle;
    this.nextLayout = nextLayout;
    this.titleBar = titleBar;
    this.titleTopView = titleTopView;
    this.emailAddressText = emailAddressText;
    this.registNotAcceptText = registNotAcceptText;
    this.sendCompletedText = sendCompletedText;
    this.loginText = loginText;
    this.sendVcodeText = sendVcodeText;
    this.userProtocolText = userProtocolText;
  }
}
