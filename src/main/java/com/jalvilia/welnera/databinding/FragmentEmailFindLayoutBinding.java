/*
 * Declares typed handles for the email recovery screen: a nested title-bar binding, an email
 * EditText and a LinearLayout. The protected constructor stores what a subclass passes in.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailFindLayoutBinding extends ViewDataBinding {
  /**
   * Holds a nested binding for the included title bar rather than a view, so its inner views are
   * reached through that object.
   */
  @NonNull
  public final com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar;

  @NonNull
  public final android.widget.EditText etEmail;

  @NonNull
  public final android.widget.LinearLayout llEmailFind;

  protected FragmentEmailFindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.jalvilia.welnera.databinding.UicompTitleBarWhiteBgBinding titleBar
      , android.widget.EditText etEmail
      , android.widget.LinearLayout llEmailFind) {
    // The superclass is initialized before the three final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.etEmail = etEmail;
    this.llEmailFind = llEmailFind;
  }
}
