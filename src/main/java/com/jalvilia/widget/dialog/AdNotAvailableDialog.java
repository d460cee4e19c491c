/*
 * Shows a centred notice laid out from dialog_ad_not_available. Its OK button does nothing but
 * close it.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/** Tells that no reward video is available now; OK closes it. */
public class AdNotAvailableDialog extends CenterPopupView {

    public AdNotAvailableDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_ad_not_available;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener is attached after super.onCreate, once the layout is inflated, so tv_ok can
        // be found.
        findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
