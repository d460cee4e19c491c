/*
 * View binding for the big-article notification layout, exposing only its RelativeLayout root
 * through getRoot.
 */
package com.jalvilia.welnera.databinding;

public final class NotifyBigArticleLayoutBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public android.widget.RelativeLayout rootView;

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

}
