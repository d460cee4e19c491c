/*
 * Gives typed access to the views of the screen shown after an email registration or password
 * reset succeeds: the success texts, the email address text, the go-to-login controls and the
 * title bar. A subclass supplies every view once through the constructor, and mEmailAddress is the
 * only field that can change.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailRegistOrResetpwdSuccessLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailAddressText;

  @NonNull
  public final TextView emailSuccessText;

  @NonNull
  public final TextView emailSuccessTipText;

  @NonNull
  public final LinearLayout goLoginLayout;

  @NonNull
  public final TextView loginText;

  /**
   * Binding for the included title bar layout, not a view itself.
   */
  @NonNull
  public final UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final View titleTopView;

  @Bindable
  public String mEmailAddress;

  public FragmentEmailRegistOrResetpwdSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout goLoginLayout, View titleTopView,
      UicompTitleBarWhiteBgBinding titleBar, TextView emailAddressText, TextView emailSuccessText,
      TextView emailSuccessTipText, TextView loginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goLoginLayout = goLoginLayout;
    this.titleTopView = titleTopView;
    this.titleBar = titleBar;
    this.emailAddressText = emailAddressText;
    this.emailSuccessText = emailSuccessText;
    this.emailSuccessTipText = emailSuccessTipText;
    this.loginText = loginText;
  }
}
