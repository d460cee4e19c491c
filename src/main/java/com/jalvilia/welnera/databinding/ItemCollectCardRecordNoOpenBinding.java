/*
 * Abstract data-binding base for the unopened card view: it holds the content and background
 * layouts and the gift name text, plus the bindable card that the subclass renders.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.WordCard;

public abstract class ItemCollectCardRecordNoOpenBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView giftNameText;

  @Bindable
  public WordCard mCard;

  public ItemCollectCardRecordNoOpenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, RelativeLayout backgroundLayout,
      TextView giftNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.backgroundLayout = backgroundLayout;
    this.giftNameText = giftNameText;
  }

  /**
   * Abstract so the parent record binding can pass the card without knowing the concrete class;
   * the implementation marks itself dirty and requests a rebind.
   */
  public abstract void setCard(@Nullable WordCard card);
}
