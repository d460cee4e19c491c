/*
 * Holds a divider View, a MagicIndicator and a ViewPager for the card record layout, plus a
 * bindable card title. The title bar included in the layout is kept only by the subclass.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCardRecordBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpComment;

  /**
   * Has no constructor parameter, so it stays null until it is set.
   */
  @Bindable
  public String cardTitle;

  public ActivityCardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, MagicIndicator magicIndicator, ViewPager vpComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.magicIndicator = magicIndicator;
    this.vpComment = vpComment;
  }
}
