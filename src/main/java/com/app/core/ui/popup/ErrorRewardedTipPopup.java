/*
 * A message popup that overrides only its title, which comes from the string resource inviting
 * readers to correct errors for rewards.
 */
package com.app.core.ui.popup;

import android.content.Context;

import com.pointsculture.finovel.R;

/** The one-time tip that corrections earn rewards. */
public class ErrorRewardedTipPopup extends MessagePopup {
    public ErrorRewardedTipPopup(Context context) {
        super(context);
    }

    @Override
    protected CharSequence title() {
        return getContext().getString(R.string.participate_error_correction_get_reward);
    }
}
