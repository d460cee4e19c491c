/*
 * A screen where the signed-in user enters a phone number and an SMS code to bind that number to
 * their account. Tapping the get-code label checks the privacy box and a non-empty number, then
 * requests a code and starts a 60-second countdown. The countdown's start time is stored in shared
 * preferences under "loginTimer", so the rate limit and the remaining seconds carry over when the
 * screen is rebuilt. A Timer thread posts one tick per second to uiHandler, which updates the
 * label and re-enables it at zero; setCountdown(2) clears the stamp after a failed request.
 * Submitting sends the user id, the prefixed number and the code, and on result 1000 the number is
 * saved and the screen closes.
 */
package com.sky.sea.home.user;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.BindMobileRequest;
import com.sky.sea.net.request.CommonSendVCodeRequest;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.HttpHelper;
import app.core.common.http.ApiResponse;
import app.core.net.account.UserAccount;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;

public class BindPhoneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The fields below are filled by annotation injection in createRootView, so they are null
     * until that call has run.
     */
    @ViewInject(R.id.ll_code_bind)
    public LinearLayout codeBindLayout;
    //电话号码
    @ViewInject(R.id.et_phone)
    public EditText phoneInput;

    //验证码编辑框
    @ViewInject(R.id.et_code)
    public EditText codeInput;
    //获取验证码文本
    @ViewInject(R.id.tv_getcode)
    public TextView getCodeText;
    //用户协议
    @ViewInject(R.id.tv_user_protocol)
    public TextView protocolText;
    //区号
    @ViewInject(R.id.tv_phone_locale)
    public TextView localeText;
    //同意隐私协议
    @ViewInject(R.id.box_user_privacy)
    public CheckBox privacyCheckBox;

    /**
     * Holds the "type" intent extra, which is shown as the area-code label; it stays empty when
     * the extra is absent.
     */
    public String phoneType = "";

    //验证码等待时间
    public Timer countdownTimer;
    /**
     * Seconds the current countdown started from, either 60 for a fresh send or the time left from
     * an earlier send.
     */
    public int countdownSeconds;
    /**
     * Read by the phone watcher so that typing does not recolor the label while a countdown is
     * running.
     */
    public boolean isCounting = false;
    /**
     * Receives countdown ticks; what 1 marks a tick and arg1 holds the seconds left, counting down
     * to 0.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            if (msg.what != 1) {
                return;
            }
            if (msg.arg1 > 0) {

                isCounting = true;

                // For example, arg1 46 shows the countdown text followed by "(46)" in gray.
                getCodeText.setText(getString(R.string.countDown) + "(" + msg.arg1 + ") ");
                getCodeText.setTextColor(getCurrentActivity().getResources().getColor(R.color.gray_7e));
            } else if (msg.arg1 <= 0) {
                isCounting = false;
                // The timer is always assigned before its task is scheduled, so it exists when the
                // 0 tick arrives.
                countdownTimer.cancel();
                getCodeText.setText(R.string.getCode);
                getCodeText.setClickable(true);
                getCodeText.setTextColor(getCurrentActivity().getResources().getColor(R.color.tv_e3432d));
            }
        }
    };

    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops this fragment off content_frame; if there is nothing to pop, the whole
                // activity is closed instead.
                if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.popTitle);
    }

    /**
     * Only checks that the number is non-empty; format and length are left to the server.
     */
    public boolean validatePhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(getCurrentActivity(), R.string.mobilePlaceholder);
            return false;
        }
        return true;
    }

    /**
     * Requests an SMS code; smsType is passed through unchanged, and the click handler passes "1".
     */
    public void sendVerifyCode(String phoneNum, String smsType) {
        long lastVerifyTime = SharedPrefs.getLong("loginTimer", 0L);
        // A send within 60 s of the stored stamp is refused. The same stamp drives the countdown,
        // so the refusal and the visible timer agree.
        long currentTime = System.currentTimeMillis();
        //请求验证码
        if (currentTime - lastVerifyTime < 60000L) {
            phoneInput.requestFocus();
            ToastUtils.showToast(getCurrentActivity(), R.string.operation_too_frequent);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }

        CommonSendVCodeRequest request = new CommonSendVCodeRequest(phoneNum, smsType);

        // Starts the countdown and writes the stamp before the request goes out, so the label is
        // disabled at once and a second tap is blocked.
        setCountdown(1);
        LoadingDialog.show(getCurrentActivity(), com.tapjoy.android.R.string.loading);
        // Any failure path calls setCountdown(2), which zeroes the stamp so the user can retry at
        // once instead of waiting 60 s.
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                setCountdown(2);
                LoadingDialog.dismiss();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                // An unparseable reply undoes the countdown, as onFailure does.
                if (apiResponse == null) {
                    setCountdown(2);
                    return;
                }

                // The server message is "flag|text"; for example "1|Code sent" shows "Code sent"
                // as a toast, and a message with no bar shows nothing.
                String[] splitRet = apiResponse.getMessage().split("\\|");
                //直接提示错误码
                if (splitRet.length > 1 && "1".equals(splitRet[0])) {
                    ToastUtils.showMessage(getCurrentActivity(), splitRet[1] + "");
                }

                // 1000 is the success code; any other code ends the countdown while still showing
                // the server text above.
                if (apiResponse.getCode() != 1000) {
                    setCountdown(2);
                } else {
                    phoneInput.requestFocus();
                }
            }
        });
    }

    /**
     * Binds the already prefixed number to the current user id using the entered code.
     */
    public void bindPhone(final String phoneNum, final String code) {

        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }

        BindMobileRequest request = new BindMobileRequest(UserAccount.getUserId(), phoneNum, code);

        LoadingDialog.show(getCurrentActivity(), com.tapjoy.android.R.string.loading);
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    return;
                }

                String[] splitRet = apiResponse.getMessage().split("\\|");
                //直接提示错误码
                if (splitRet.length > 1 && "1".equals(splitRet[0])) {
                    ToastUtils.showMessage(getCurrentActivity(), splitRet[1] + "");
                }

                // On success the number is saved locally under "phone_number" before the screen
                // closes.
                if (apiResponse.getCode() == 1000) {
                    SharedPrefs.putString("phone_number", phoneNum);
                    // The generic success toast is shown only when the server sent no text of its
                    // own, so the user does not see two toasts.
                    if (!(splitRet.length > 1 && "1".equals(splitRet[0]))) {
                        ToastUtils.showToast(getCurrentActivity(), R.string.binding_success);
                    }

                    // Same close rule as the back button: pop the fragment, or finish the activity
                    // when nothing was popped.
                    if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                        getCurrentActivity().finish();
                    }
                }
            }
        });
    }

    //恢复 初始状态
    public final void restoreState() {
        //停止计时器
        if (countdownTimer != null) {
            // Stop any earlier timer, drop its queued ticks and apply a 0 tick at once, so the
            // button goes back to its idle state first.
            countdownTimer.cancel();
            uiHandler.removeMessages(1);
            Message message = new Message();
            message.what = 1;
            message.arg1 = 0;
            uiHandler.handleMessage(message);
        }
        //判断当前时间与之前验证时间的差
        long lastVerifyTime = SharedPrefs.getLong("loginTimer", 0L);
        // Resumes a countdown left from an earlier visit; for example, a send 15.5 s ago resumes
        // at 46 s. A zero stamp gives a huge gap, so nothing resumes.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastVerifyTime) <= 60000L) {
            phoneInput.requestFocus();
            setCountdown(1);
        }
        // Clears the phone field on every call, which also fires the phone watcher and grays the
        // buttons.
        phoneInput.setText("");
    }

    @Override
    public View createRootView(LayoutInflater layoutInflater) {
        // Views are injected before anything else because the steps after this one all touch the
        // injected fields.
        rootView = layoutInflater.inflate(R.layout.bind_phone_fragment_layout, null);
        ViewUtils.inject(this, rootView);
        // An empty "type" extra leaves the area-code label at its layout text.
        if (getCurrentActivity().getIntent().hasExtra("type")) {
            phoneType = getCurrentActivity().getIntent().getStringExtra("type");
            if (!phoneType.isEmpty()) {
                localeText.setText(phoneType);
            }
        }
        // restoreState must run after injection and before the watchers are added, so its text
        // reset does not rely on listeners being present.
        initTitleBar();

        restoreState();

        bindTextWatchers();

        initAgreement();

        return rootView;
    }


    /**
     * Flag 1 starts or resumes the countdown and disables the label; flag 2 zeroes the stamp and
     * ends a running countdown. Other values do nothing.
     */
    public final void setCountdown(int flag) {
        if (1 == flag) {
            countdownTimer = new Timer();
            // When more than 60 s have passed, a fresh 60 s run starts and the stamp is set to
            // now. Otherwise the time left is 61 minus the whole seconds elapsed, e.g. 15,500 ms
            // gives 46, and the stamp is kept.
            long lastTimeMillis = SharedPrefs.getLong("loginTimer", 0L);
            long currentTimeMillis = System.currentTimeMillis();
            long interVal = (currentTimeMillis - lastTimeMillis);
            if (interVal > 60000L) {
                countdownSeconds = 60;
                SharedPrefs.putLong("loginTimer", currentTimeMillis);
            } else {
                //剩余时间
                countdownSeconds = 61 - (int) (interVal / 1000L);
            }

            // Each run gets its own task with its own copy of the start value, so later changes to
            // countdownSeconds do not affect a running task.
            TimerTask timerTask = new TimerTask() {
                public int sec = countdownSeconds;

                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    // Posts the current value and then decrements it, so the first tick shows the
                    // full count and the last tick posts 0.
                    message.arg1 = sec--;
                    uiHandler.sendMessage(message);
                }
            };
            // The first tick fires at once, then one every 1000 ms, until the handler cancels the
            // timer on the 0 tick.
            countdownTimer.schedule(timerTask, 0, 1000);
            getCodeText.setClickable(false);
        } else if (2 == flag) {
            // Zeroing the stamp lifts the 60 s limit in both sendVerifyCode and restoreState.
            SharedPrefs.putLong("loginTimer", 0L);

            // The 0 tick is posted rather than applied directly, so it runs after any ticks
            // already queued and the label ends idle.
            if (countdownTimer != null) {
                countdownTimer.cancel();
                Message message = new Message();
                message.what = 1;
                message.arg1 = 0;
                uiHandler.sendMessage(message);
            }
        }
    }

    /**
     * One handler serves the submit layout and the get-code label; both are wired through the
     * injection annotation.
     */
    @Override
    @OnClick({
            R.id.ll_code_bind,
            R.id.tv_getcode
    })
    public void onClick(View view) {
        // Fast repeat clicks are filtered per view id, so each button is throttled on its own.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }
        // The area-code text is joined to the number with no separator before sending, e.g. "+1"
        // and "5550100" become "+15550100".
        String locale = localeText.getText().toString().trim();
        String phoneNum = phoneInput.getText().toString().trim();
        String verifyCode = codeInput.getText().toString().trim();

        switch (view.getId()) {
            // Get-code logs the event first and then requires the privacy box and a non-empty
            // number before sending.
            case R.id.tv_getcode: {
                analytics.logEvent("Action", MainApplication.createActionBundle("information_number_send"));
                if (privacyCheckBox.isChecked()) {

                    if (validatePhone(phoneNum)) {
                        sendVerifyCode(locale + phoneNum, "1");
                    }
                } else {
                    ToastUtils.showToast(getCurrentActivity(), R.string.login_noselect);
                }
            }
            break;
            case R.id.ll_code_bind: {
                analytics.logEvent("Action", MainApplication.createActionBundle("information_number_submit"));
                // Submit first requires a code, then the privacy box, then a non-empty number,
                // showing one toast for the first check that fails.
                if (verifyCode == null || TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast(getCurrentActivity(), R.string.codeSuccess);
                } else {
                    if (privacyCheckBox.isChecked()) {
                        if (validatePhone(phoneNum)) {
                            bindPhone(locale + phoneNum, verifyCode);
                        }
                    } else {
                        ToastUtils.showToast(getCurrentActivity(), R.string.login_noselect);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping queued ticks keeps the handler from touching views after destroy; the stored
        // stamp stays, so a new instance resumes the countdown.
        uiHandler.removeCallbacksAndMessages(null);
        //停止计时器
        if (countdownTimer != null) {
            countdownTimer.cancel();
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
     * 监听文本变化
     */
    public final void bindTextWatchers() {
        //登录按钮的背景切换
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // When the number is non-empty, the label turns red unless a countdown is running, and
            // the submit background turns active only if a code is also present. Clearing the
            // number grays both.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if (!isCounting) {
                        getCodeText.setTextColor(getCurrentActivity().getResources().getColor(R.color.tv_e3432d));
                    }
                    if (codeInput.getText().toString().length() > 0) {
                        codeBindLayout.setBackgroundResource(R.drawable.btn_bg_login);
                    } else {
                        codeBindLayout.setBackgroundResource(R.drawable.btn_bg_login_gray);
                    }
                } else {
                    getCodeText.setTextColor(getCurrentActivity().getResources().getColor(R.color.gray_7e));
                    codeBindLayout.setBackgroundResource(R.drawable.btn_bg_login_gray);
                }
            }
        });

        codeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit background is active only while both fields have text; the look is
                // visual only, and onClick still checks each field.
                if (s.toString().length() > 0 && phoneInput.getText().toString().length() > 0) {
                    codeBindLayout.setBackgroundResource(R.drawable.btn_bg_login);
                } else {
                    codeBindLayout.setBackgroundResource(R.drawable.btn_bg_login_gray);
                }
            }
        });
    }

    /**
     * 给TextView中指定字符串设置不同的单击事件
     */
    public void setClickableText(TextView textView, String content, String firstCorpus, String sencodCorpus, View.OnClickListener firstOnListener, View.OnClickListener secondOnListener) {
        // Makes every match of each string inside content clickable with its own listener.
        textView.setClickable(true);
        // A transparent highlight hides the press tint that LinkMovementMethod would otherwise
        // draw over the tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without this movement method, ClickableSpan taps on a TextView are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(content);

        // Each string is compiled as a regular expression, so any regex metacharacters in it are
        // read as pattern syntax, not literal text.
        Pattern firstCorpuspPattern = Pattern.compile(firstCorpus);
        Pattern secondCorpuspPattern = Pattern.compile(sencodCorpus);
        Matcher firstMatcher = firstCorpuspPattern.matcher(spannableString);
        Matcher second = secondCorpuspPattern.matcher(spannableString);
        // Every match gets a separate span; if the two strings overlap, both spans are set on the
        // shared text.
        while (firstMatcher.find()) {
            int start = firstMatcher.start();
            int end = firstMatcher.end();
            LinkSpan firstLink = new LinkSpan(firstOnListener);
            spannableString.setSpan(firstLink, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (second.find()) {
            int start = second.start();
            int end = second.end();
            LinkSpan secondLink = new LinkSpan(secondOnListener);
            spannableString.setSpan(secondLink, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * Click span that passes taps to the given listener and draws its text in red.
     */
    public class LinkSpan extends ClickableSpan {

        public View.OnClickListener mListener;
        public Activity activity;
        /**
         * Stays false, so link text is drawn without an underline.
         */
        public boolean mUnderlineText = false;

        public LinkSpan(View.OnClickListener listener) {
            this.mListener = listener;
            this.activity = activity;
        }

        /**
         * A null listener leaves the span drawn but inert.
         */
        @Override
        public void onClick(View widget) {
            if (mListener != null) {
                mListener.onClick(widget);
            }
        }

        /**
         * Draws the span text in red and applies the underline setting.
         */
        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(BindPhoneFragment.this.getResources().getColor(R.color.red_c53025));
            textPaint.setUnderlineText(mUnderlineText);
        }

    }

    /**
     * Sets the checkbox from the stored agreement flag, then turns the two agreement titles in the
     * notice into links.
     */
    public final void initAgreement() {
        boolean agree = SharedPrefs.getBoolean("agree_user_privacy", false);
        if (agree) {
            privacyCheckBox.setChecked(true);
        } else {
            privacyCheckBox.setChecked(false);
        }

        /*《用户服务协议》和《隐私政策》*/
        String content = getString(R.string.agree_to_the_following_two) + getString(R.string.login_firstbtn) + "、" + getString(R.string.login_secondbtn);
        // The notice text is a lead-in, the first title, "、", then the second title; the titles
        // are used as the match patterns, so they must match the same resource strings.
        String firstCorpusTwo = getString(R.string.login_firstbtn);// 《用户服务协议》
        String sencodCorpusTwo = getString(R.string.login_secondbtn);//隐私政策
        // Each link logs an action event and then opens its page inside TaskContreActivity.
        setClickableText(protocolText, content, firstCorpusTwo, sencodCorpusTwo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Action", MainApplication.createActionBundle("information_email_service"));
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(),
                        "https://www.reader.example/copyright.html?"));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Action", MainApplication.createActionBundle("information_email_privacy"));
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(),
                        "https://www.reader.example/privacy.html?"));
            }
        });
    }
}
