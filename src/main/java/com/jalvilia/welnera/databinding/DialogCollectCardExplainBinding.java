/*
 * Holds a RelativeLayout root for the ViewBinding interface; getRoot returns whatever the public
 * rootView field holds at call time.
 */
package com.jalvilia.welnera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCollectCardExplainBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
