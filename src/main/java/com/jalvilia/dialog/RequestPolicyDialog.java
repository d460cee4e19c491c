/*
 * Shows a centre popup with two buttons, where tv_ok starts disabled and gray and a four-second
 * CountDownTimer relabels it each second with the seconds left before turning it blue and enabling
 * it. Tapping tv_ok dismisses, calls the refuse listener and stores false under
 * agree_collect_photo through MMKVUtils, while tv_cancel only dismisses. The timer is shared
 * between onCreate, which starts it, and dismiss, which cancels it.
 */
package com.jalvilia.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.example.mvvm.mmkv.MMKVUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import android.os.CountDownTimer;
import com.pointsculture.finovel.R;

public class RequestPolicyDialog extends CenterPopupView {

    public PolicyRefuseListener refuseListener;

    public Activity activity;

    /**
     * Only the two-argument constructor sets activity and refuseListener; the tv_ok handler uses
     * the listener.
     */
    public RequestPolicyDialog(@NonNull Context context) {
        super(context);
    }

    public RequestPolicyDialog(@NonNull Activity context, PolicyRefuseListener listener) {
        super(context);

        activity = context;

        refuseListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_policy_request;
    }

    /**
     * Created in onCreate, so it is null until then; dismiss checks for that.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void dismiss() {
        // Cancelling stops later ticks and onFinish from changing the button after the popup has
        // closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView okView = (TextView) findViewById(R.id.tv_ok);

        TextView cancelView = (TextView) findViewById(R.id.tv_cancel);

        okView.setOnClickListener(v -> {
            onDeclineClick(v);
        });

        // The button is disabled before the timer starts, so taps on it do nothing until onFinish
        // enables it.
        okView.setEnabled(false);

        cancelView.setOnClickListener(v -> {
            onCancelClick(v);
        });

        okView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_bg_policy_gray));

        // The confirm button stays disabled until the countdown has run out
        countDownTimer = new CountDownTimer(4000L, 1000L) {
            @Override 
            public void onTick(long l) {

                // l is the milliseconds left, divided by 1000 with integer division, so 2500
                // remaining shows the Agree text followed by (2).
                okView.setText(RequestPolicyDialog.this.getContext().getString(R.string.Agree) + "(" + l / 1000L + ")");
            }

            @Override
            public void onFinish() {

                okView.setText(RequestPolicyDialog.this.getContext().getString(R.string.Agree));

                okView.setBackground(ContextCompat.getDrawable(RequestPolicyDialog.this.getContext(), R.drawable.btn_bg_policy_blue));

                okView.setEnabled(true);
            }
        };

        countDownTimer.start();
    }

    private void onDeclineClick(View view) {
        // The popup dismisses first, then the listener runs, and only then is false stored, so the
        // listener still sees the previously stored value.
        dismiss();
        refuseListener.onRefuse();
        MMKVUtils.INSTANCE.putBoolean("agree_collect_photo", false);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }

    public static Activity getHostActivity(RequestPolicyDialog dialog) {
        return dialog.activity;
    }

    public interface PolicyRefuseListener {
        void onRefuse();
    }
}
