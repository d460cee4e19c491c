/*
 * Shows the page telling the user that an email was sent, and lets them ask for it again after a
 * cooldown. The host activity's intent supplies the address and a type code: 1 resends a
 * registration mail, 2 a password-reset mail and 3 an address-binding mail, and the same code
 * picks the titles and texts. A 60-second CountDownTimer runs from creation. While it runs,
 * resendBlocked stays true and its ticks post messages to uiHandler, which rewrites the resend
 * label with the seconds left. Each resend request that the server answers with code 1000 blocks
 * resending and restarts the timer, and a failed request posts the message that restores the plain
 * label.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.request.EmailBindingRequest;
import com.sky.sea.net.request.EmailRegisterRequest;
import com.sky.sea.net.request.EmailSearchForPasswordRequest;

import org.greenrobot.eventbus.ThreadMode;

import app.widget.dialog.loading.LoadingDialog;
import common.widget.view.titlebar.TitleBar;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import common.app.core.MessageType;
import app.common.core.util.ClickFilter;
import common.lib.core.utils.device.DeviceUtils;
import com.jalvilia.util.FragmentHelper;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;

public class EmailValidationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Whole seconds left in the cooldown. The timer's onTick writes it and uiHandler reads it when
     * drawing the label; it is null until the first tick.
     */
    public Long remainingSeconds;
    @ViewInject(R.id.tv_email_top_title)
    public TextView topTitleView;
    @ViewInject(R.id.tv_open_gmail)
    public TextView openGmailView;
    @ViewInject(R.id.tv_email_address)
    public TextView addressView;
    @ViewInject(R.id.tv_email_send_completed)
    public TextView sendCompletedView;
    @ViewInject(R.id.tv_not_receive_email)
    public TextView notReceiveView;
    @ViewInject(R.id.tv_email_tip)
    public TextView tipView;
    /**
     * Taken from the intent extra "email" in createRootView. It stays empty when the extra is
     * absent, and updateViews shows it as it is.
     */
    public String email = "";
    /**
     * True while the cooldown runs. onClick ignores resend taps while it is set, and only the
     * timer's onFinish clears it.
     */
    public boolean resendBlocked;
    /**
     * Mail kind from the intent extra "type": 1 registration, 2 password reset, 3 address binding.
     * It stays -1 when the extra is absent; then a resend tap sends nothing and the toolbar shows
     * the default title.
     */
    public int type = -1;
    // 1: countdown tick, 2: resending is available again
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A failed reply that comes after the screen is gone has no views or strings to set.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Grey label with the count: remainingSeconds 42 gives the not-email text,
                    // then the resend text, then "(42)>".
                    notReceiveView.setText(getString(R.string.not_email) + getString(R.string.resend_mail) + "(" + remainingSeconds + ")>");
                    notReceiveView.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.gray_7d));
                    break;
                case 2:
                    // The green label without a count marks the link as usable again.
                    notReceiveView.setText(getString(R.string.not_email) + getString(R.string.resend_mail) + ">");
                    notReceiveView.setTextColor(ContextCompat.getColor(getCurrentActivity(), R.color.color_019118));
                    break;
            }
        }
    };
    /**
     * Counts 60000 ms down in 1000 ms steps. It is started in createRootView and again after each
     * successful resend, and cancelled in onDestroy.
     */
    public CountDownTimer resendTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division drops the fraction, so 42300 ms left shows as 42.
            remainingSeconds = l / 1000;
            uiHandler.sendEmptyMessage(1);
        }

        @Override
        public void onFinish() {
            // Clearing the flag before posting message 2 keeps the green label from appearing
            // while taps are still ignored.
            resendBlocked = false;
            uiHandler.sendEmptyMessage(2);
        }
    };

    /**
     * Asks the server to send the binding mail for the given address with the account token. It
     * does nothing for an empty address and only shows a toast when there is no network.
     */
    public void bindEmail(String token, String email) {
        if (email.isEmpty()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        EmailBindingRequest req = new EmailBindingRequest(token, email);
        // Both callbacks dismiss the loading dialog as their first step.
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(req, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                LoadingDialog.dismiss();
                // Restores the green label. resendBlocked is already false here, since a resend
                // tap only gets through when the flag is clear.
                uiHandler.sendEmptyMessage(2);
                ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    return;
                }
                // The message may carry "flag|text". For "1|Mail sent" the text after the bar is
                // shown as a toast; any other flag, or a message with no bar, shows nothing.
                String[] message = response.getMessage().split("\\|");
                if (message.length > 1) {
                    if ("1".equals(message[0])) {
                        ToastUtils.showText(getCurrentActivity(), "" + message[1]);
                    }
                }
                // Only code 1000 starts a new cooldown. Any other code leaves resending open, and a
                // reply after the screen is gone starts none.
                if (response.getCode() == 1000 && getActivity() != null) {
                    resendBlocked = true;
                    resendTimer.start();
                }
            }
        });
    }

    /**
     * Resends the registration mail for the address with an empty second field, the device id, the
     * stored push token and the fixed value 1. The reply is handled the same way as in bindEmail.
     */
    public final void registerEmail(String email) {
        if (email == null || email.isEmpty()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        String uuid = DeviceUtils.getDeviceId(getCurrentActivity());
        // Push token saved by the login screen's fetchPushToken; it is empty when none has been
        // stored.
        String umkey = SharedPrefs.getString("google_message_token", "");
        EmailRegisterRequest req = new EmailRegisterRequest(email, "", uuid, umkey, 1);
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(req, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                LoadingDialog.dismiss();
                uiHandler.sendEmptyMessage(2);
                ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    return;
                }
                String[] message = response.getMessage().split("\\|");
                if (message.length > 1) {
                    if ("1".equals(message[0])) {
                        ToastUtils.showText(getCurrentActivity(), "" + message[1]);
                    }
                }
                if (response.getCode() == 1000 && getActivity() != null) {
                    resendBlocked = true;
                    resendTimer.start();
                }
            }
        });

    }

    /**
     * Resends the password-reset mail for the address. The network check, toasts and cooldown
     * handling match bindEmail.
     */
    public final void requestPasswordReset(String email) {
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        EmailSearchForPasswordRequest reques = new EmailSearchForPasswordRequest(email);
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(reques, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                LoadingDialog.dismiss();
                uiHandler.sendEmptyMessage(2);
                ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    return;
                }
                String[] message = response.getMessage().split("\\|");
                if (message.length > 1) {
                    if ("1".equals(message[0])) {
                        ToastUtils.showText(getCurrentActivity(), "" + message[1]);
                    }
                }
                if (response.getCode() == 1000 && getActivity() != null) {
                    resendBlocked = true;
                    resendTimer.start();
                }
            }
        });
    }

    /**
     * Fills the views from email and type. Types outside 1 to 3 leave the title, sent and tip
     * texts as the layout set them.
     */
    public final void updateViews() {
        addressView.setText(email);
        // Plain label with no count or arrow; the timer's first tick replaces it.
        notReceiveView.setText(getString(R.string.not_email) + getString(R.string.resend_mail));
        switch (type) {
            case 1:
                topTitleView.setText(R.string.please_verification);
                sendCompletedView.setText(R.string.verification_email);
                tipView.setText(R.string.click_link_email_verify);
                break;
            case 2:
                topTitleView.setText(R.string.reset_email);
                sendCompletedView.setText(R.string.sent_email);
                tipView.setText(R.string.click_link);
                break;
            case 3:
                topTitleView.setText(R.string.please_verify_your_email);
                sendCompletedView.setText(R.string.verification_email);
                tipView.setText(R.string.email_banding_message);
                break;
        }
        // Lower-casing makes the test case-insensitive, so an address ending in "@GMAIL.COM" also
        // shows the open-mail link.
        if (email.toLowerCase().contains("gmail")) {
            openGmailView.setVisibility(View.VISIBLE);
        } else {
            openGmailView.setVisibility(View.GONE);
        }
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        // Views are injected before anything else touches them, since setupToolbar and updateViews
        // set their texts.
        rootView = inflater.inflate(R.layout.email_validation_fragment_layout, null);
        ViewUtils.inject(this, rootView);
        EventBusManager.getInstance().register(this);
        // The extras are read before setupToolbar and updateViews, because both choose their texts
        // by type.
        if (getCurrentActivity().getIntent().hasExtra("email")) {
            email = getCurrentActivity().getIntent().getStringExtra("email");
        }
        if (getCurrentActivity().getIntent().hasExtra("type")) {
            type = getCurrentActivity().getIntent().getIntExtra("type", -1);
        }
        // The screen opens in cooldown: resend taps are ignored until the first 60 seconds run
        // out.
        resendBlocked = true;
        resendTimer.start();
        setupToolbar();
        updateViews();
        return rootView;
    }

    @Override
    @OnClick({R.id.tv_not_receive_email, R.id.tv_open_gmail})
    public void onClick(View view) {
        // A tap that ClickFilter reports as too fast for this view id is dropped before any other
        // check.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_not_receive_email:
                // During the cooldown the resend label ignores taps.
                if (resendBlocked) {
                    return;
                }
                switch (type) {
                    case 1:
                        analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_registration_unreceived"));
                        registerEmail(email);
                        break;
                    case 2:
                        analytics.logEvent("Action", MainApplication.createActionBundle("resetpassword_email_unreceived"));
                        requestPasswordReset(email);
                        break;
                    case 3:
                        // Type 3 sends the logged-in account's token with the address, and unlike
                        // types 1 and 2 it logs no analytics event.
                        bindEmail(UserAccount.getToken(), email);
                        break;
                }
                break;
            case R.id.tv_open_gmail:
                StringUtils2.openBrowser("https://mail.google.com", getCurrentActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer, unregistering and then clearing queued messages keeps ticks, label
        // updates and events from running after the fragment is destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        EventBusManager.getInstance().unregister(this);
        uiHandler.removeCallbacksAndMessages(null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType messageType) {
        // When a login update arrives and the account has a token, the host activity is closed,
        // unless it is already finishing.
        if (MessageType.MESSAGELOGINUPDATE == messageType) {
            if (!UserAccount.getToken().isEmpty() && getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                getCurrentActivity().finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back pops the top fragment from content_frame and finishes the activity when there was
     * nothing to pop. The title follows type, with registration as the default.
     */
    public final void setupToolbar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FragmentHelper
                        .popFragment((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        switch (type) {
            case 1:
                titleBar.titleView.setText(R.string.registration);
                break;
            case 2:
                titleBar.titleView.setText(R.string.reset_password);
                break;
            case 3:
                titleBar.titleView.setText(R.string.email_verification);
                break;
            default:
                titleBar.titleView.setText(R.string.registration);
                break;
        }
    }
}
