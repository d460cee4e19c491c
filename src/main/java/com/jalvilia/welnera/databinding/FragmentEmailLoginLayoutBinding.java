/*
 * Gives typed, direct access to the views of the email login screen, so code reaches each input,
 * toggle and link through a field instead of a lookup by id. A subclass supplies every view once,
 * through the constructor, after mapping them out of the inflated layout, and the view fields are
 * final from then on. The only mutable field is the bindable string mPhoneOrEmail, which the
 * subclass's setter writes.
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

public abstract class FragmentEmailLoginLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout codeLoginLayout;

  @NonNull
  public final TextView creatUserText;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView passwordToggle;

  @NonNull
  public final EditText phoneEmailInput;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final LinearLayout registLayout;

  @NonNull
  public final TextView userProtocolText;

  /**
   * Holds a binding for the included title bar layout, not a plain view, so the title bar's own
   * views are reached through it.
   */
  @NonNull
  public final UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final View titleTopView;

  /**
   * Not final, so the subclass's setter can write it after construction.
   */
  @Bindable
  public String mPhoneOrEmail;

  public FragmentEmailLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordInput, EditText phoneEmailInput, ImageView passwordToggle,
      LinearLayout codeLoginLayout, LinearLayout registLayout, View titleTopView,
      UicompTitleBarWhiteBgBinding titleBar, TextView creatUserText, TextView forgotPasswordText,
      TextView loginText, TextView userProtocolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.phoneEmailInput = phoneEmailInput;
    this.passwordToggle = passwordToggle;
    this.codeLoginLayout = codeLoginLayout;
    this.registLayout = registLayout;
    this.titleTopView = titleTopView;
    this.titleBar = titleBar;
    this.creatUserText = creatUserText;
    this.forgotPasswordText = forgotPasswordText;
    this.loginText = loginText;
    this.userProtocolText = userProtocolText;
  }
}
