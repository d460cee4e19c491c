/*
 * Centred confirm dialog with cancel and OK texts. Both buttons dismiss it. OK then hands control
 * to the ConfirmListener or, when no listener was given, finishes the stored activity.
 */
package com.jalvilia.page.read.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

public class GetVip2Dialog extends CenterPopupView implements View.OnClickListener {

    public Activity activity;
    public ConfirmListener listener;
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Sets neither activity nor listener; only the Activity constructor stores them.
     */
    public GetVip2Dialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_get_vip2;
    }

    public TextView cancelView;
    public TextView okView;

    @Override
    public void onCreate() {
        super.onCreate();

        cancelView = findViewById(R.id.cancel_tv);
        okView = findViewById(R.id.ok_tv);

        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    public GetVip2Dialog(@NonNull Activity activity, ConfirmListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.cancel_tv) {
            dismiss();
        } else if (id == R.id.ok_tv) {

            // Dismissal is requested before either follow-up, so it happens whether the listener
            // runs or the activity is finished.
            dismiss();
            // Without a listener the hosting activity is closed
            if (listener == null) {
                activity.finish();
                return;
            }

            listener.onConfirm();

        }
    }
}
