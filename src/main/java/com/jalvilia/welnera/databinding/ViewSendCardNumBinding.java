/*
 * Declares a single card-count text view and the bindable header it is filled from; a subclass
 * passes the view in through the constructor.
 */
package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.page.wordCollectTask.record.CardRecordFragment;

public abstract class ViewSendCardNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardNumText;

  /**
   * Header whose values feed cardNumText; assigned by a subclass setter, and it may be null.
   */
  @Bindable
  public CardRecordFragment.Header mHeader;

  public ViewSendCardNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumText = cardNumText;
  }
}
