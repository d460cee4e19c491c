package com.jalvilia.widget.dialog;

import android.app.Activity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

/**
 * Centered dialog whose only control is a close button. The constructor fills the activity field;
 * while it is null, show() returns null.
 */
public class PointTranDiamondDetailDialog extends CenterPopupView {

    public Activity activity;

    public PointTranDiamondDetailDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_point_trans_diamond;
    }

    @Override
    public int getMaxWidth() {
        // Always -1, and popupInfo.maxWidth is ignored, unlike the bottom dialogs.
        return -1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
    }
    @Override
    public BasePopupView show() {
        if (activity==null) return null;
        if (activity instanceof Activity) {
            Activity a = (Activity) activity;
            if (a.isDestroyed() || a.isFinishing()) return null;
        }
        return super.show();
    }
}
