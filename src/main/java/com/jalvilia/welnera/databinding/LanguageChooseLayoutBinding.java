/*
 * View binding for the language choice layout, exposing only its LinearLayout root through
 * getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class LanguageChooseLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.LinearLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

}
