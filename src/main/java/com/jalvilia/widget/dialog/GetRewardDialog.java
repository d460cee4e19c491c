/*
 * Shows a reward offered by the server: a coupon block when the reward has a discount, a points
 * block when it has gold, or both. offer() fetches the reward and builds the dialog, onCreate
 * fills the views, and the get button sends a logged-in user to the coupon web page when there is
 * a discount and to the Me tab of the home screen otherwise. If the user is not logged in, the tap
 * does nothing, but the dialog also listens for the Login_Success event and takes the same route
 * when it fires.
 */
package com.jalvilia.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.CouponRewardsMessageResp;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.home.HomeActivity;
import com.jalvilia.util.LoginUtil;
import com.jalvilia.util.MyPageMenuUtil;
import com.pointsculture.finovel.R;

import eventbus.EventBus;

public class GetRewardDialog extends CenterPopupView  {

    public Activity activity;
    /**
     * If null, onCreate wires only the close button and returns before filling the reward views.
     */
    public CouponRewardsMessageResp reward;
    /**
     * Called by the close button after dismiss(), so it must be set before the user can tap close.
     */
    public OnDismissListener listener;
    public ImageView closeButton;

    /**
     * Callers must assign reward and listener before showing.
     */
    public GetRewardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Asks the server for the reward it offers the user (after a book reward or a rating) and shows it, if any. A
     * screen on its way out does not ask, so the offer is not spent where it cannot show.
     */
    public static void offer(Activity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        JavaToKotlinNet.INSTANCE.getCouponRewardsMessage(reward -> {
            if (reward != null) {
                GetRewardDialog dialog = new GetRewardDialog(activity);
                dialog.reward = reward;
                // An empty listener keeps the close button's callback call from hitting null.
                dialog.listener = () -> { };
                new XPopup.Builder(activity).asCustom(dialog).show();
            }
        });
    }

    @Override
    public int getMaxHeight() {
        // A stored maxHeight of 0 means unset, so the cap falls back to 80% of the app height,
        // e.g. 1600 px becomes 1280 px; any other value is used as given.
        return  popupInfo.maxHeight== 0 ? (int) (XPopupUtils.getAppHeight(getContext()) * 0.8f) : popupInfo.maxHeight;
    }
    @Override
    public int getMaxWidth() {
        // Same rule for width at 90% of the screen width, e.g. 1080 px becomes 972 px.
        return  popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 0.9f) : popupInfo.maxWidth;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_get_reward;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton=findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this::onCloseClick);
        // Without a reward the content keeps its layout defaults, and neither the get button nor
        // the login observer is wired.
        if(reward==null){
            return;
        }
        RelativeLayout rl_coupon=findViewById(R.id.rl_coupon);
        RelativeLayout rl_jifen=findViewById(R.id.rl_jifen);
        TextView tv_get=findViewById(R.id.tv_get);
        TextView tv_discount=findViewById(R.id.tv_discount);
        TextView tv_name=findViewById(R.id.tv_name);
        TextView tv_jifen=findViewById(R.id.tv_jifen);
        TextView tv_date=findViewById(R.id.tv_date);
        // An empty or null discount means no coupon; the date is hidden with it because tv_date
        // shows the coupon's expiry time.
        if(TextUtils.isEmpty(reward.getDiscount())){
            rl_coupon.setVisibility(View.GONE);
            tv_date.setVisibility(View.GONE);
        }else{
            rl_coupon.setVisibility(View.VISIBLE);
            tv_discount.setText(reward.getDiscount());
            tv_date.setText(reward.getOverTime());
        }
        if(TextUtils.isEmpty(reward.getGold())){
            rl_jifen.setVisibility(View.GONE);
        }else{
            rl_jifen.setVisibility(View.VISIBLE);
            tv_jifen.setText(reward.getGold());
        }
        tv_get.setOnClickListener(this::onGetClick);
        // Registered only after a reward is known, since onLoginSuccess reads reward.
        EventBus.get("Login_Success").observe(this,this::onLoginSuccess);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public BasePopupView show() {
        if(activity==null||activity.isDestroyed()||activity.isFinishing()){
            return null;
        }
        return super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Closes the popup, then notifies the listener, which must not be null.
     */
    private void onCloseClick(View view){
        dismiss();
        listener.dismiss();
    }
    private void onGetClick(View view){
        // When not logged in the dialog stays open; the same routing runs later in onLoginSuccess.
        if ( LoginUtil.INSTANCE.isLogin(activity)) {
            if(TextUtils.isEmpty(reward.getDiscount())){
                HomeActivity.Companion.openWithTag(activity,"Tab_Me");
            }else{
                H5Activity.Companion.open(activity,MyPageMenuUtil.getMenuLink("app_h5_coupon"), "coupon");
            }
            dismiss();
        }

    }
    /**
     * Repeats onGetClick's routing without the login check, since the event itself signals a
     * completed login.
     */
    private void onLoginSuccess(Object object){
        if(TextUtils.isEmpty(reward.getDiscount())){
            HomeActivity.Companion.openWithTag(activity,"Tab_Me");
        }else{
            H5Activity.Companion.open(activity,MyPageMenuUtil.getMenuLink("app_h5_coupon"), "coupon");
        }
        dismiss();
    }

    public interface OnDismissListener{
        void dismiss();
    }
}
