/*
 * Exposes a RelativeLayout root through ViewBinding; getRoot returns the public rootView field,
 * typed as RelativeLayout.
 */
package com.jalvilia.welnera.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDetailRuleBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
