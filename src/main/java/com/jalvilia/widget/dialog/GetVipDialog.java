/*
 * Offers VIP with cancel and OK buttons. OK closes the popup and then runs the listener if one was
 * given, or finishes the activity otherwise; cancel only closes.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pointsculture.finovel.R;

public class GetVipDialog extends CenterPopupView implements View.OnClickListener {

    public TextView cancelButton,okButton;
    public OnConfirmListener listener;
    public Activity activity;

    public GetVipDialog(@NonNull Activity activity,OnConfirmListener listener) {
        super(activity);
        this.activity=activity;
        this.listener=listener;
    }

    /**
     * Sets neither activity nor listener; only the super constructor runs.
     */
    public GetVipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_get_vip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelButton = findViewById(R.id.cancel_tv);
        okButton = findViewById(R.id.ok_tv);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two buttons fall through with no effect.
        switch (v.getId()){
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.ok_tv:
                dismiss();
                // With no listener, confirming ends the host activity, so the screen behind the
                // popup closes too.
                if (listener == null) {
                    activity.finish();
                } else {
                    listener.onConfirm();
                }

                break;
        }
    }


    public interface OnConfirmListener{
        void onConfirm();
    }
}
