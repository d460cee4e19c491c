/*
 * Shows a bottom sheet of three gender rows and a cancel row. A tapped row closes the sheet and
 * passes the tapped view and its code to the listener.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;

import callback.SexSelectListener;

/** Bottom sheet choosing a gender: man (1), woman (2) or other (0). */
public class SexSelectDialog extends BottomPopupView {
    private final SexSelectListener listener;

    public SexSelectDialog(@NonNull Activity activity, SexSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sex_select_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The index in this array is the code reported: tv_other gives 0, tv_man 1, tv_woman 2.
        // The order must stay in step with those codes.
        int[] ids = {R.id.tv_other, R.id.tv_man, R.id.tv_woman};
        for (int sex = 0; sex < ids.length; sex++) {
            final int chosen = sex;
            findViewById(ids[sex]).setOnClickListener(v -> {
                dismiss();
                listener.onSelect(v, chosen);
            });
        }
        findViewById(R.id.tv_cancel_dialog).setOnClickListener(v -> dismiss());
    }
}
