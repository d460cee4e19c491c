/*
 * Exposes InterstitialAdHelper's constructor under another name, passing the activity, ad
 * position, preload flag and listener straight through to it.
 */
package com.reader.common.util;

import android.app.Activity;

import com.app.common.util.InterstitialAdHelper;
import com.sky.sea.net.response.AdListPositionResponse;

/** InterstitialAdHelper under the name the alternate reader uses. */
public class AdPopup extends InterstitialAdHelper {
    public AdPopup(Activity activity, AdListPositionResponse position, boolean preload, Object listener) {
        super(activity, position, preload, listener);
    }
}
