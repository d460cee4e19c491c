/*
 * Declares the typed view references and the bindable title string that a concrete subclass fills
 * in; the constructor passes the binding component, root and observable-field count up to
 * ViewDataBinding and stores each view once.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFacebookGoogleLoginBinding extends ViewDataBinding {

  @NonNull
    public final LinearLayout googleLoginTop;

  @NonNull
    public final LinearLayout loginFacebook;

  @NonNull
    public final LinearLayout loginGoogle;

  @NonNull
    public final View titleTopView;

  /**
   * Holds the binding of an included layout rather than a view; the subclass passes null here when
   * no view sits in that slot.
   */
  @NonNull
    public final UicompTitleBarWhiteBgBinding topTitleBar;

  @NonNull
    public final TextView goToEmailLogin;

  @NonNull
    public final TextView userProtocol;

  @NonNull
    public final View vCenter;

  /**
   * No constructor parameter sets it, so it starts null and changes only through the subclass
   * setter.
   */
  @Bindable
    public String mTitle;

  public FragmentFacebookGoogleLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout googleLoginTop, LinearLayout loginFacebook,
      LinearLayout loginGoogle, View titleTopView, UicompTitleBarWhiteBgBinding topTitleBar,
      TextView goToEmailLogin, TextView userProtocol, View vCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleLoginTop = googleLoginTop;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.titleTopView = titleTopView;
    this.topTitleBar = topTitleBar;
    this.goToEmailLogin = goToEmailLogin;
    this.userProtocol = userProtocol;
    this.vCenter = vCenter;
  }
}
