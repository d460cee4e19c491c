package com.reader.core.ui.popup;

import android.content.Context;

import com.app.core.ui.popup.ErrorRewardedTipPopup;

/** The correction-reward tip under the name the alternate reader uses. */
public class ErrorRewardTipPopup extends ErrorRewardedTipPopup {
    public ErrorRewardTipPopup(Context context) {
        super(context);
    }
}
