package com.reader.core.ui.popup;

import android.content.Context;

import app.reader.main.ui.popup.GoldTaskPopup;

/** The not-enough-points popup (price, balance, to the task centre) under the name the alternate reader uses. */
public class PayPopup extends GoldTaskPopup {
    public PayPopup(Context context, String gold, String balance, int requestCode) {
        super(context, gold, balance, requestCode);
    }
}
