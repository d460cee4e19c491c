/*
 * Abstract data-binding base for a card record item: it holds the open-all button, the two
 * containers and a bindable WordCard. The concrete subclass supplies the views and decides from
 * the card which container shows.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.net.response.WordCard;

public abstract class ItemCollectCardRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button openAllButton;

  @NonNull
  public final FrameLayout openContainer;

  @NonNull
  public final FrameLayout noOpenContainer;

  /**
   * Written by the subclass setter before each requested rebind; it may be null.
   */
  @Bindable
  public WordCard mCard;

  public ItemCollectCardRecordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button openAllButton, FrameLayout openContainer,
      FrameLayout noOpenContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openAllButton = openAllButton;
    this.openContainer = openContainer;
    this.noOpenContainer = noOpenContainer;
  }
}
