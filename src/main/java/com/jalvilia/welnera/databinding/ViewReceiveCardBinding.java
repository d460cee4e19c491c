package com.jalvilia.welnera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalvilia.page.wordCollectTask.record.CardRecordFragment;

public abstract class ViewReceiveCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardReceivedText;

  @NonNull
  public final TextView cardSendText;

  /**
   * Header read when bindings run; set through the subclass setter, and null is allowed.
   */
  @Bindable
  public CardRecordFragment.Header mHeader;

  public ViewReceiveCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardReceivedText, TextView cardSendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardReceivedText = cardReceivedText;
    this.cardSendText = cardSendText;
  }
}
