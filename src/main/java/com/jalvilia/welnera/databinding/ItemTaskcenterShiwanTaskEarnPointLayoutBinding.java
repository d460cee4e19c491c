/*
 * Declares the typed view fields for the task-center earn-point layout, plus one bindable text
 * value. The generated subclass passes the views in already cast and keeps the dirty state. Each
 * view field is final and set once in the constructor, while bindableText stays writable so that
 * setVariable can store into it.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

public abstract class ItemTaskcenterShiwanTaskEarnPointLayoutBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rankBottomLayout;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout shiwanContentLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout shiwanRankLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView earnPoint1Text;

  @androidx.annotation.NonNull
  public final android.widget.TextView earnPoint2Text;

  @androidx.annotation.NonNull
  public final android.widget.TextView earnPointTipsText;

  /**
   * This field is not final and the constructor does not set it, so it stays null until a setter
   * stores a value.
   */
  @androidx.databinding.Bindable
  public String bindableText;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView rankInfo2Text;

  public ItemTaskcenterShiwanTaskEarnPointLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout rankBottomLayout, android.widget.RelativeLayout shiwanContentLayout,
      android.widget.LinearLayout shiwanRankLayout, android.widget.TextView earnPoint1Text,
      android.widget.TextView earnPoint2Text, android.widget.TextView earnPointTipsText,
      androidx.appcompat.widget.AppCompatTextView rankInfo2Text) {
    // The local field count goes to the base binding first. The subclass passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rankBottomLayout = rankBottomLayout;
    this.shiwanContentLayout = shiwanContentLayout;
    this.shiwanRankLayout = shiwanRankLayout;
    this.earnPoint1Text = earnPoint1Text;
    this.earnPoint2Text = earnPoint2Text;
    this.earnPointTipsText = earnPointTipsText;
    this.rankInfo2Text = rankInfo2Text;
  }
}
