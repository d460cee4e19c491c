/*
 * Shows a bottom sheet with camera, album and cancel rows. A choice closes the sheet and then
 * hands the dialog and a code to the listener. Cancel closes it without a call.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.pointsculture.finovel.R;

/** Bottom sheet choosing where a new photo comes from: the camera (which 1) or the album (which 0). */
public class SelectPhotoDialog extends BottomPopupView {

    public interface OnSelectListener {
        void onSelect(SelectPhotoDialog dialog, int which);
    }

    private final OnSelectListener listener;

    public SelectPhotoDialog(@NonNull Activity activity, OnSelectListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_photo_layout;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> choose(1));
        findViewById(R.id.tv_choose_from_album).setOnClickListener(v -> choose(0));
        findViewById(R.id.tv_cancel_dialog).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismisses before calling back, so the sheet is already closing when the listener runs and it
     * may open the camera or album at once.
     */
    private void choose(int which) {
        dismiss();
        listener.onSelect(this, which);
    }
}
