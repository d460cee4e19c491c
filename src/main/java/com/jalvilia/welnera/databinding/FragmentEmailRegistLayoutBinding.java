/*
 * Gives typed, direct access to the views of the email registration screen: the email and code
 * inputs, the password and repeat-password inputs with their show toggles, and the send-code,
 * next, login and protocol controls. A subclass supplies every view once through the constructor,
 * after mapping them out of the inflated layout, and the view fields stay fixed afterwards. The
 * bindable string mEmail is the only field that can change.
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

public abstract class FragmentEmailRegistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText emailVcodeInput;

  @NonNull
  public final EditText passwordAgainInput;

  @NonNull
  public final EditText passwordRegistInput;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final ImageView passwordAgainToggle;

  @NonNull
  public final LinearLayout nextLayout;

  /**
   * A binding for the included title bar layout rather than a view; the subclass passes null here
   * when the title bar view was not found.
   */
  @NonNull
  public final UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final View titleTopView;

  @NonNull
  public final TextView registNotAcceptText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView sendVcodeText;

  @NonNull
  public final TextView userProtocolText;

  @Bindable
  public String mEmail;

  /**
   * Parameters arrive in a different order from the field declarations, and each is stored in the
   * field of the same name; the subclass passes them by position, so any reordering must be
   * matched there.
   */
  public FragmentEmailRegistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText emailInput, EditText emailVcodeInput,
      EditText passwordAgainInput, EditText passwordRegistInput, ImageView passwordToggle,
      ImageView passwordAgainToggle, LinearLayout nextLayout, View titleTopView,
      UicompTitleBarWhiteBgBinding titleBar, TextView registNotAcceptText, TextView loginText,
      TextView sendVcodeText, TextView userProtocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.emailVcodeInput = emailVcodeInput;
    this.passwordAgainInput = passwordAgainInput;
    this.passwordRegistInput = passwordRegistInput;
    this.passwordToggle = passwordToggle;
    this.passwordAgainToggle = passwordAgainToggle;
    this.nextLayout = nextLayout;
    this.titleTopView = titleTopView;
    this.titleBar = titleBar;
    this.registNotAcceptText = registNotAcceptText;
    this.loginText = loginText;
    this.sendVcodeText = sendVcodeText;
    this.userProtocolText = userProtocolText;
  }
}
