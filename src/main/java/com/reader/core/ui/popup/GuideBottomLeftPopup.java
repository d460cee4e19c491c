package com.reader.core.ui.popup;

import android.content.Context;

import com.app.core.ui.popup.ErrorRewardedTipPopup;

/** The one-time guide to a paragraph's correction count, placed beside it (its corner is in the name). */
public class GuideBottomLeftPopup extends ErrorRewardedTipPopup {
    public GuideBottomLeftPopup(Context context) {
        super(context);
    }
}
