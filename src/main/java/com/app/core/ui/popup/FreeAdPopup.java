/*
 * A message popup whose title fills the watch-video-remove-ad string with the minute count as
 * text, e.g. 30 is passed as "30".
 */
package com.app.core.ui.popup;

import android.content.Context;

import com.pointsculture.finovel.R;

/** Says the reward gave minutes minutes without ads. */
public class FreeAdPopup extends MessagePopup {
    private final int minutes;

    public FreeAdPopup(Context context, int minutes) {
        super(context);
        this.minutes = minutes;
    }

    @Override
    protected CharSequence title() {
        return getContext().getString(R.string.watch_video_remove_ad, "" + minutes);
    }
}
