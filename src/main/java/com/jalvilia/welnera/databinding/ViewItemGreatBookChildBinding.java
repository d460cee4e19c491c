package com.jalvilia.welnera.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvilia.widget.ExposureLayout;

public final class ViewItemGreatBookChildBinding implements ViewBinding {
  @NonNull
  public ExposureLayout rootView;

  @Override
  @NonNull
  public ExposureLayout getRoot() {
    return rootView;
  }
}
