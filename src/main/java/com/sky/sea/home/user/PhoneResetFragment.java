/*
 * Lets a user set a new password for the phone number passed in the host activity's intent: they
 * request a verification code, then submit that code with the new password typed twice. The
 * get-code button runs a countdown that survives recreating the screen, because its start time is
 * kept in SharedPrefs under "loginTimer". handleCountDown starts a Timer whose task posts one tick
 * per second to handler, and handler updates or restores the button on the handler's thread. The
 * submit path validates the fields in checkAndReset before resetPassword sends the request. A
 * server code of 1000 or a login-update event closes the activity.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;
import com.jalvilia.util.PasswordValidator;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sky.sea.net.request.CommonSendVCodeRequest;
import com.sky.sea.net.request.UserMobilePasswordResetRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.FragmentHelper;
import com.jalvilia.util.ToastUtils;
import common.app.core.MessageType;
import common.widget.view.titlebar.TitleBar;

/**
 * @file PhoneResetFragment
 * @brief 重置密码界面
 */

public class PhoneResetFragment extends BaseFragment implements View.OnClickListener{
    /**
     * ViewUtils.inject in createRootView fills these from the inflated layout, and they stay null
     * until then, so no method below may run before it.
     */
    @ViewInject(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @ViewInject(R.id.et_code)
    public EditText etCode;
    @ViewInject(R.id.tv_getcode)
    public TextView tvGetCode;
    @ViewInject(R.id.et_password)
    public EditText etPassword;
    @ViewInject(R.id.iv_password_show)
    public ImageView ivPasswordShow;
    @ViewInject(R.id.et_password_again)
    public EditText etPasswordAgain;
    @ViewInject(R.id.iv_password_show_again)
    public ImageView ivPasswordShowAgain;
    @ViewInject(R.id.ll_code_login)
    public LinearLayout llCodeLogin;

    /**
     * Phone number the code is sent to and the reset is made for. It stays empty unless the intent
     * carries a "phone" extra, in which case checkPhone and checkAndReset stop.
     */
    public String phone = "";
    /**
     * Whether each password field currently shows plain text; the eye icons in onClick toggle
     * these.
     */
    public boolean passwordShown;
    public boolean passwordAgainShown;
    public boolean codeCounting;
    /**
     * Timer of the running countdown, replaced on each start by handleCountDown; null until the
     * first start, which is why the stop paths check it.
     */
    public Timer codeTimer;
    /**
     * Seconds left when a countdown starts, between 1 and 60; the TimerTask copies it and counts
     * down its own copy.
     */
    public int countdown;
    /**
     * Bound to the looper of the thread that constructs the fragment, so ticks posted from the
     * Timer thread are applied to the views on that thread instead.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A positive tick shows the remaining seconds, e.g. arg1 41 shows the
                    // countDown string followed by (41), greyed on a white background.
                    if (msg.arg1 > 0) {
                        codeCounting = true;
                        tvGetCode.setText(getString(R.string.countDown) + "(" + msg.arg1 + ") ");
                        tvGetCode.setTextColor(getCurrentActivity().getResources().getColor(R.color.gray_7e));
                        tvGetCode.setBackgroundResource(R.color.white);
                    } else if(msg.arg1 <= 0){
                        codeCounting = false;
                        codeTimer.cancel();
                        tvGetCode.setText(R.string.getCode);
                        tvGetCode.setClickable(true);
                        tvGetCode.setTextColor(getCurrentActivity().getResources().getColor(R.color.tv_e3432d));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popFragment reports whether a fragment was popped from content_frame; when none
                // was, back closes the activity instead.
                if(!FragmentHelper.popFragment((FragmentActivity)getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.leftButton.setImageResource(R.drawable.back);
        titleBar.leftButton.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.reset_password);
    }

    /**
     * Only emptiness is checked, with a toast asking for the number; no format check is made.
     */
    public boolean checkPhone(String phone) {
        if(TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getCurrentActivity(), R.string.mobilePlaceholder);
            return false;
        } else {
            return true;
        }
    }

    public void sendVerifyCode(String phone, String type) {
        if(!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }

        CommonSendVCodeRequest request = new CommonSendVCodeRequest(phone, type);
        // The countdown starts, and a fresh start time is stored, before the request is sent, so
        // further taps are refused while it is in flight; the callbacks undo this with
        // handleCountDown(2) when the send fails.
        handleCountDown(1);
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(request,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LoadingDialog.dismiss();
                        // A null parse result counts as failure, so the countdown is stopped and
                        // the user may request again at once.
                        ApiResponse response = ApiResponse.parse(responseInfo.result);
                        if (response == null) {
                            handleCountDown(2);
                            return;
                        }
                        // The message is read as "flag|text": the text is shown only when there
                        // are at least two parts and the flag is "1", e.g. "1|sent" shows "sent"
                        // while "0|sent" shows nothing.
                        String code[] = response.getMessage().split("\\|");
                        if(code.length > 1 && "1".equals(code[0])) {
                            ToastUtils.showToast(getCurrentActivity(), "" + code[1]);
                        }
                        // Any code other than 1000 is a rejected send, which stops the countdown
                        // and clears the stored start time.
                        if(response.getCode() != 1000) {
                            handleCountDown(2);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        handleCountDown(2);
                        LoadingDialog.dismiss();
                        ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
                    }
                });
    }

    public void resetPassword(String phone, String newPassword, String code) {
        if(!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }

        // No countdown is involved here; the only results are a toast from the message, read as in
        // sendVerifyCode, and closing the activity when the code is 1000.
        UserMobilePasswordResetRequest request = new UserMobilePasswordResetRequest(phone, newPassword, code);
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(request,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LoadingDialog.dismiss();
                        ApiResponse response = ApiResponse.parse(responseInfo.result);
                        // A null parse result leaves the screen as it is, with the dialog already
                        // dismissed.
                        if (response == null) {
                            return;
                        }
                        String code[] = response.getMessage().split("\\|");
                        if(code.length > 1 && "1".equals(code[0])) {
                            ToastUtils.showToast(getCurrentActivity(), "" + code[1]);
                        }
                        if(response.getCode() == 1000) {
                            getCurrentActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        LoadingDialog.dismiss();
                        ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
                    }
                });
    }

    public final void initViews() {
        // Without this extra, phone stays empty and both the get-code and submit paths stop early.
        if(getCurrentActivity().getIntent().hasExtra("phone")) {
            phone = getCurrentActivity().getIntent().getStringExtra("phone");
            tvPhoneNum.setText(phone);
        }

        // Both fields start masked; the eye icons switch them in onClick.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // A non-null timer means this fragment has built its view before. The old countdown is
        // stopped, its queued ticks dropped and the button reset at once by calling handleMessage
        // directly with a zero tick, before a countdown may resume below.
        if (codeTimer != null) {
            codeTimer.cancel();
            handler.removeMessages(1);
            Message message = new Message();
            message.what = 1;
            message.arg1 = 0;
            handler.handleMessage(message);
        }

        // Resumes the countdown when the stored start is at most 60 s old, e.g. a start 20.5 s ago
        // leaves 41 seconds; a stored 0 (never set or cleared) is never inside the window.
        long timerInfo = SharedPrefs.getLong("loginTimer", 0L);
        if (System.currentTimeMillis() - timerInfo <= 60 * 1000) {
            handleCountDown(1);
        }

    }

    public final void initData() {

    }

    /**
     * The submit button turns red only while the code and both password fields are all non-empty,
     * and pink otherwise. Each watcher checks its own new text plus the other two fields, so the
     * colour is right whichever field changed last. The button stays clickable either way, so
     * checkAndReset repeats the checks.
     */
    public final void addTextWatchers() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0
                        && etPassword.getText().toString().length() > 0
                        && etPasswordAgain.getText().toString().length() > 0) {
                    llCodeLogin.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    llCodeLogin.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0
                        && etCode.getText().toString().length() > 0
                        && etPasswordAgain.getText().toString().length() > 0) {
                    llCodeLogin.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    llCodeLogin.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
        etPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0
                        && etPassword.getText().toString().length() > 0
                        && etCode.getText().toString().length() > 0) {
                    llCodeLogin.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    llCodeLogin.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
    }

    // type 1 starts (or resumes) the 60 s countdown, type 2 stops it and clears the stored start time
    public final void handleCountDown(int type) {
        // Type 1: a stored start over 60 s old, or 0, begins a fresh 60 s window and saves now as
        // its start. Otherwise the window resumes without touching the stored time, with 61 minus
        // the whole elapsed seconds left, e.g. 20,500 ms elapsed gives 61 - 20 = 41.
        if (1 == type) {
            codeTimer = new Timer();
            long startTimer = SharedPrefs.getLong("loginTimer", 0L);
            long endTimer = System.currentTimeMillis();
            if ((endTimer - startTimer) > 60 * 1000) {
                countdown = 60;
                SharedPrefs.putLong("loginTimer", endTimer);
            } else {
                countdown = 61 - (int) ((endTimer - startTimer) / 1000);
            }
            // The task posts its own counter before decrementing it, so ticks read countdown,
            // countdown-1 and so on down to 0, where handler cancels the timer; the first tick
            // fires at once and the rest every 1000 ms.
            TimerTask task = new TimerTask() {
                public int curTime = countdown;

                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = curTime--;
                    handler.sendMessage(message);
                }
            };
            codeTimer.schedule(task, 0, 1000);
            // Stays unclickable until handler receives a tick of 0 or less.
            tvGetCode.setClickable(false);
        } else if (2 == type) {
            // Type 2 clears the stored start so the 60 s guards in onClick and initViews no longer
            // apply, then posts a zero tick to reset the button; with no timer yet there is no
            // tick to post.
            SharedPrefs.putLong("loginTimer", 0L);
            if (codeTimer != null) {
                codeTimer.cancel();
                Message message = new Message();
                message.what = 1;
                message.arg1 = 0;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Returns silently on an empty phone, code or password, and toasts only on a mismatch or a
     * password that PasswordValidator rejects. Values are trimmed first, so a password of only
     * spaces counts as empty, and resetPassword receives the trimmed password.
     */
    public final void checkAndReset(String phone,EditText etCode,EditText etPassword,EditText etPasswordAgain) {
        if(phone.isEmpty()) {
            return;
        }

        String code = etCode.getText().toString().trim();
        if(code.isEmpty()) {
            return;
        }

        String password = etPassword.getText().toString().trim();
        if (password.isEmpty()) {
            return;
        }

        String passwordAgain = etPasswordAgain.getText().toString().trim();
        if (passwordAgain.isEmpty()) {
            return;
        }

        if(!password.equals(passwordAgain)) {
            ToastUtils.showToast(getCurrentActivity(), R.string.twice_entered);
            return;
        }

        if(!PasswordValidator.isValid(password)) {
            ToastUtils.showToast(getCurrentActivity(), getString(R.string.input_number));
            return;
        }

        resetPassword(phone,password, code);
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        // Order matters: injection fills the view fields that initTitleBar, initViews and
        // addTextWatchers use. Registering on the event bus here is paired with unregistering in
        // onDestroy.
        rootView = inflater.inflate(R.layout.phone_reset_fragment_layout,null);
        ViewUtils.inject(this,rootView);
        EventBusManager.getInstance().register(this);
        initTitleBar();
        initViews();
        addTextWatchers();
        initData();
        return rootView;
    }

    @OnClick({R.id.tv_getcode,R.id.ll_code_login,R.id.iv_password_show,R.id.iv_password_show_again})
    @Override
    public void onClick(View v) {
        // Ignores the tap when ClickFilter reports a fast click for this view id.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_getcode:
                analytics.logEvent("Action", MainApplication.createActionBundle("resetpassword_number_send"));
                String phone_number = phone;
                if (checkPhone(phone_number)) {
                    // Refuses a new code while under 60 s have passed since the stored start;
                    // after a failed send the stored value is 0, so the user may retry at once.
                    long timerInfo = SharedPrefs.getLong("loginTimer", 0L);
                    if (System.currentTimeMillis() - timerInfo < 60 * 1000) {
                        ToastUtils.showToast(getCurrentActivity(), R.string.operation_too_frequent);
                        return;
                    }
                    sendVerifyCode(phone_number, "2");
                }
                break;
            case R.id.ll_code_login:
                analytics.logEvent("Action", MainApplication.createActionBundle("resetpassword_number_ok"));
                checkAndReset(phone,etCode,etPassword,etPasswordAgain);
                break;
            case R.id.iv_password_show:
                // HideReturnsTransformationMethod shows the password as plain text and
                // PasswordTransformationMethod masks it; the flag and the icon track which one is
                // set.
                if (passwordShown) {
                    passwordShown = false;
                    ivPasswordShow.setImageResource(R.drawable.icon_encryption);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordShown = true;
                    ivPasswordShow.setImageResource(R.drawable.icon_show_password);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_password_show_again:
                if (passwordAgainShown) {
                    passwordAgainShown = false;
                    ivPasswordShowAgain.setImageResource(R.drawable.icon_encryption);
                    etPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordAgainShown = true;
                    ivPasswordShowAgain.setImageResource(R.drawable.icon_show_password);
                    etPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        // Dropping queued ticks and cancelling the timer stop handler from touching the views
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (codeTimer != null){
            codeTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType obj) {
        // Closes the screen when a login update arrives and a user id is now set, unless the
        // activity is gone or already finishing.
        if(MessageType.MESSAGELOGINUPDATE == obj && !UserAccount.getUserId().isEmpty()) {
            if(getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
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

}
