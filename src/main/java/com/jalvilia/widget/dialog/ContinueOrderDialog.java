/*
 * Centered popup asking whether to continue an order. Confirm first passes the ClickThrottleUtils
 * fast-click check, then clears H5Activity's from value, opens HandlerBinder's current target with
 * this activity, sends that target to HomeActivity.sendEvent and closes. Cancel only closes.
 * Listeners are attached in onCreate, so the buttons do nothing before it runs.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.home.HomeActivity;
import com.jalvilia.util.ClickThrottleUtils;
import com.pointsculture.finovel.R;

import purchase.HandlerBinder;

public class ContinueOrderDialog extends CenterPopupView {
    public Activity activity;
    public ContinueOrderDialog(Activity activ) {
        super(activ);
        activity = activ;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_continue_order;
    }

    private void onConfirmClick(View view){
        // A repeated tap that isFastClick flags for this view id is ignored, so the target is not
        // opened twice.
        if(ClickThrottleUtils.isFastClick(view.getId())){
            return;
        }
        H5Activity.Companion.setFrom("");

        HandlerBinder.getInstance().open(activity, HandlerBinder.getInstance().getTarget());
        HomeActivity.Companion.sendEvent(HandlerBinder.getInstance().getTarget(),"","");
        dismiss();
    }

    private void onCancelClick(View view){
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView okView = (TextView) findViewById(R.id.ok_tv);
        TextView cancelView = (TextView) findViewById(R.id.cancel_tv);
        TextView continueTv = (TextView) findViewById(R.id.dialog_title_tv);

        okView.setOnClickListener(this::onConfirmClick);
        cancelView.setOnClickListener(this::onCancelClick);
    }
}
