/*
 * Runs the phone-number registration screen: the user picks a country, enters a phone number,
 * requests an SMS code, sets a password twice and submits. createRootView injects the views, wires
 * the inputs and then resolves a starting country from the launching intent, the saved country,
 * the cached country list or a network fetch. Requesting a code stores a send time under
 * "loginTimer" in SharedPrefs and starts a Timer that posts one message per second to
 * countDownHandler, which drives the resend label. Because that time is persisted, a new instance
 * of the screen resumes a countdown that is still running. selectedCountry is shared by every
 * path: it supplies the dialing prefix shown in tv_phone_locale and the country code sent with
 * registration.
 */
package com.sky.sea.home.user;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import toolkit.android.common.util.validate.InputValidator;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.CommonSendVCodeRequest;
import com.sky.sea.net.request.ListOfAvailableCountriesRequest;
import com.sky.sea.net.request.userMobilePasswordRegisterRequest;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.DialogUtils;
import app.core.net.account.UserAccount;
import app.core.common.http.ApiResponse;
import app.core.net.base.BaseRequest;
import app.core.common.http.HttpHelper;
import common.app.core.MessageType;
import app.core.base.util.CountryCache;
import app.common.core.util.ClickFilter;
import common.lib.core.utils.device.DeviceUtils;
import com.jalvilia.util.FragmentHelper;
import com.jalvilia.util.ToastUtils;

public class PhoneRegistFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are filled by ViewUtils.inject(this, rootView) in createRootView, so they stay
     * null until that call and every init method that touches them must run after it.
     */
    @ViewInject(R.id.et_phone)
    public EditText etPhone;
    @ViewInject(R.id.et_code)
    public EditText etCode;
    @ViewInject(R.id.tv_getcode)
    public TextView tvCode;
    @ViewInject(R.id.box_user_privacy)
    public CheckBox box_user_privacy;
    @ViewInject(R.id.tv_user_protocol)
    public TextView tv_user_protocol;
    @ViewInject(R.id.ll_phone_regist)
    public LinearLayout ll_phone_regist;
    @ViewInject(R.id.tv_phone_locale)
    public TextView tv_phone_locale;
    @ViewInject(R.id.et_password)
    public EditText et_password;
    @ViewInject(R.id.iv_password_show)
    public ImageView iv_password_show;
    @ViewInject(R.id.et_password_again)
    public EditText et_password_again;
    @ViewInject(R.id.iv_password_show_again)
    public ImageView iv_password_show_again;
    @ViewInject(R.id.tv_user_locale)
    public TextView tv_user_locale;

    /**
     * Seconds the countdown starts from. INITTIMER(1) sets it to 60 for a fresh send, or to what
     * is left of an earlier send that is still inside its 60-second window.
     */
    public int inTime;
    /**
     * Replaced by each INITTIMER(1) call and cancelled when the count reaches zero, by
     * INITTIMER(2), by INPUTINIT and in onDestroy.
     */
    public Timer timer;
    /**
     * Whether each password field currently shows plain text; onClick flips these together with
     * the field's transformation method and icon.
     */
    public boolean isShowPassword = false;
    public boolean isShowPasswordAgain = false;

    /**
     * Null means no usable country. Both the get-code button and the register button refuse to act
     * while it is null.
     */
    public ListOfAvailableCountriesResponse selectedCountry;

    /**
     * 判断是否倒计时中
     */
    public boolean inTiming = false;

    /**
     * 倒计时定时器
     */
    public Handler countDownHandler = new Handler() {
        // The Handler is built without a Looper argument, so it binds to the thread that
        // constructs the fragment. Messages posted by the TimerTask from the Timer's background
        // thread are therefore handled here, where the views can be changed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Positive arg1 is the number of seconds left: for example arg1 = 42 shows the
                // countDown string followed by "(42) " in grey. The label's click was already
                // disabled by INITTIMER(1).
                if (msg.arg1 > 0) {
                    inTiming = true;
                    tvCode.setText(getString(R.string.countDown) + "(" + msg.arg1 + ") ");
                    tvCode.setTextColor(getCurrentActivity().getResources().getColor(R.color.gray_7e));
                    tvCode.setBackgroundResource(R.color.white);
                } else if (msg.arg1 <= 0) {
                    inTiming = false;
                    // Without this cancel the TimerTask would keep posting zero and negative
                    // counts every second, and each one would reset the label again.
                    timer.cancel();
                    tvCode.setText(R.string.getCode);
                    tvCode.setClickable(true);
                    tvCode.setTextColor(getCurrentActivity().getResources().getColor(R.color.tv_e3432d));
                }
            }
        }
    };


    /**
     * what 1 reads a country from the "CountrySelect" bundle entry. what 2 only redraws the labels
     * from a selectedCountry that the caller has already set. The network callbacks and
     * onActivityResult set the field first and then send 2.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    selectedCountry = (ListOfAvailableCountriesResponse) data.getSerializable("CountrySelect");
                    if (selectedCountry != null) {
                        tv_user_locale.setText(selectedCountry.getCountryName());
                        tv_phone_locale.setText(selectedCountry.getMobileRegionCode());
                    }
                    break;
                case 2:
                    if (selectedCountry != null) {
                        tv_user_locale.setText(selectedCountry.getCountryName());
                        tv_phone_locale.setText(selectedCountry.getMobileRegionCode());
                    }
                    break;
            }
        }
    };

    @Override
    public View createRootView(LayoutInflater inflater) {
        // Order matters: inject before any view is touched, and register with EventBus so
        // onEventMainThread receives login updates. Registration is paired with the unregister in
        // onDestroy.
        rootView = inflater.inflate(R.layout.phone_regist_fragment_layout, null);
        ViewUtils.inject(this, rootView);
        EventBus.getDefault().register(this);

        initTitleBar();
        INPUTINIT();
        initListener();
        initSpannableText();
        if (getCurrentActivity().getIntent() != null && getCurrentActivity().getIntent().hasExtra("country")) {
            selectedCountry = (ListOfAvailableCountriesResponse) getCurrentActivity().getIntent().getSerializableExtra("country");
        }
        if (selectedCountry != null) {
            // An intent country is kept only when getEnableMobileRegister() is exactly "1".
            // Otherwise its register message, if any, is toasted and the selection is cleared so
            // that the fallback below runs.
            if (selectedCountry.getEnableMobileRegister() != null && selectedCountry.getEnableMobileRegister().equals("1")) {
                tv_phone_locale.setText(selectedCountry.getMobileRegionCode());
                tv_user_locale.setText(selectedCountry.getCountryName());
            } else {
                if (selectedCountry.getRegisterMsg() != null) {
                    ToastUtils.showToast(getCurrentActivity(), selectedCountry.getRegisterMsg());
                }
                selectedCountry = null;
            }
        }

        if (selectedCountry == null) {
            loadDefaultCountry();
        }

        return rootView;
    }

    /**
     * Fallback order: the country saved in CountryCache, passing the same "1" check; then the
     * country list cached as text in SharedPrefs and filtered by CountryCache.filter. A list with
     * exactly one entry is selected automatically. A longer list leaves the choice to the user. A
     * null or empty list triggers a network fetch.
     */
    public final void loadDefaultCountry() {
        selectedCountry = CountryCache.getSaved();
        if (selectedCountry != null) {
            if (selectedCountry.getEnableMobileRegister() != null && selectedCountry.getEnableMobileRegister().equals("1")) {
                tv_phone_locale.setText(selectedCountry.getMobileRegionCode());
                tv_user_locale.setText(selectedCountry.getCountryName());
            } else {
                selectedCountry = null;
            }
        }
        if (selectedCountry == null) {
            String str = SharedPrefs.getString("ListOfAvailableCountriesResponse", "");
            List<ListOfAvailableCountriesResponse> list = CountryCache.filter(ListOfAvailableCountriesResponse.getclazz2(str));
            if (list != null && list.size() > 0) {
                if (list.size() == 1) {
                    selectedCountry = list.get(0);
                    // Redraws the labels through mHandler instead of setting them directly, the
                    // same way the network callback does.
                    mHandler.sendEmptyMessage(2);
                }
            } else {
                requestCountryList(false);
            }
        }
    }

    /**
     * All four watchers apply one rule: the register button uses the red background only while
     * phone, code, password and repeated password are all non-empty, and pink otherwise. Each
     * watcher tests its own Editable plus the other three fields, so a change to any field
     * re-evaluates the rule.
     */
    public final void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    // The get-code text turns red only while no countdown is running, so typing
                    // does not overwrite the grey countdown colour set by countDownHandler.
                    if (!inTiming) {
                        tvCode.setTextColor(getCurrentActivity().getResources().getColor(R.color.tv_e3432d));
                    }
                    if (etCode.getText().toString().length() > 0 && et_password.getText().toString().length() > 0 && et_password_again.getText().toString().length() > 0) {
                        ll_phone_regist.setBackgroundResource(R.drawable.red_btn_back);
                    } else {
                        ll_phone_regist.setBackgroundResource(R.drawable.pink_btn_back);
                    }
                } else {
                    tvCode.setTextColor(getCurrentActivity().getResources().getColor(R.color.gray_7e));
                    ll_phone_regist.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && etPhone.getText().toString().length() > 0 && et_password.getText().toString().length() > 0 && et_password_again.getText().toString().length() > 0) {
                    ll_phone_regist.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_phone_regist.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && etPhone.getText().toString().length() > 0 && etCode.getText().toString().length() > 0 && et_password_again.getText().toString().length() > 0) {
                    ll_phone_regist.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_phone_regist.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
        et_password_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && etPhone.getText().toString().length() > 0 && et_password.getText().toString().length() > 0 && etCode.getText().toString().length() > 0) {
                    ll_phone_regist.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_phone_regist.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
    }

    /**
     * Masks both password fields and resets any countdown left in this instance. It then resumes
     * the cooldown if the last code was sent within 60 seconds. Clearing the phone field at the
     * end fires the phone watcher, which greys the code label and sets the pink button.
     */
    public final void INPUTINIT() {
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //重置定时器
        if (timer != null) {
            timer.cancel();
            countDownHandler.removeMessages(1);
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 0;
            // handleMessage is called directly instead of sendMessage, so the label reset happens
            // at once, before the cooldown check below can start a new timer.
            countDownHandler.handleMessage(msg);
        }
        // "loginTimer" holds the millisecond time of the last code send, or 0 if none was sent or
        // INITTIMER(2) cleared it. Example: a send 20,000 ms ago gives betweenTime 20000, which is
        // at most 60000, so the countdown resumes.
        Long beforeTime = SharedPrefs.getLong("loginTimer", 0L);
        Long nowTime = System.currentTimeMillis();
        Long betweenTime = nowTime - beforeTime;
        //判断60秒后再次获取
        if (betweenTime <= 60 * 1000) {
            etPhone.requestFocus();
            INITTIMER(1);
        }
        //对于该输入框清空
        etPhone.setText("");
    }

    /**
     * 局部设置textview 可点击 颜色 文本内容
     *
     * @param tv
     * @param tvText           text内容
     * @param clickText1       规则1可点击text内容
     * @param clickText2       规则2可点击text内容
     * @param textViewOnClick1 规则1点击事件
     * @param textViewOnClick2 规则2点击事件
     */
    public void setLinkSpans(TextView tv, String tvText, String clickText1, String clickText2, View.OnClickListener textViewOnClick1, View.OnClickListener textViewOnClick2) {
        tv.setClickable(true);
        tv.setHighlightColor(0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(tvText);
        // The click texts are compiled as regular expressions, so any regex metacharacters in
        // those resource strings act as pattern syntax rather than literal characters.
        Pattern pattern1 = Pattern.compile(clickText1);
        Pattern pattern2 = Pattern.compile(clickText2);
        Matcher matcher1 = pattern1.matcher(spannableString);
        Matcher matcher2 = pattern2.matcher(spannableString);
        while (matcher1.find()) {
            int end = matcher1.end();
            int start = matcher1.start();
            ListenerClickableSpan las = new ListenerClickableSpan(textViewOnClick1);
            spannableString.setSpan(las, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (matcher2.find()) {
            int end = matcher2.end();
            int start = matcher2.start();
            ListenerClickableSpan las = new ListenerClickableSpan(textViewOnClick2);
            spannableString.setSpan(las, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannableString);
    }

    /**
     * Forwards a tap on its span to the given listener, if there is one, and draws the span blue.
     * Because print is false, the span has no underline.
     */
    public class ListenerClickableSpan extends ClickableSpan {
        public View.OnClickListener l;
        public Activity activity;
        public boolean print = false;

        public ListenerClickableSpan(View.OnClickListener listener) {
            l = listener;
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            if (l != null) {
                l.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // ClickableSpan has no getResources, so this inner class resolves the call to the
            // enclosing fragment's resources.
            int col = getResources().getColor(R.color.blue_597cb7);//设置局部颜色的值
            paint.setColor(col);
            paint.setUnderlineText(print);//没有下划线
        }

    }

    public final void initSpannableText() {
        //判断是否有SharePerference记录
        if (SharedPrefs.getBoolean("agree_user_privacy", false)) {
            box_user_privacy.setChecked(true);
        } else {
            box_user_privacy.setChecked(false);
        }
        // The full text is the intro string, then the first label, a "、" separator and the second
        // label. The two labels are matched again inside it by setLinkSpans.
        String tvText = getString(R.string.agree_to_the_following_two) + getString(R.string.login_firstbtn) + "、" + getString(R.string.login_secondbtn);
        String clickText1 = getString(R.string.login_firstbtn);
        String clickText2 = getString(R.string.login_secondbtn);
        // Each link logs its own analytics action and then opens its page in TaskContreActivity.
        View.OnClickListener textViewOnClick1 = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                analytics.logEvent("Action", MainApplication.createActionBundle("mobileregistration_service"));
                String url = "https://www.readerapp.example/copyright.html?";
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), url));
            }
        };
        View.OnClickListener textViewOnClick2 = new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                analytics.logEvent("Action", MainApplication.createActionBundle("mobileregistration_privacy"));
                String url = "https://www.readerapp.example/privacy.html?";
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), url));
            }
        };
        setLinkSpans(tv_user_protocol, tvText, clickText1, clickText2, textViewOnClick1, textViewOnClick2);
    }

    public final void initTitleBar() {
        // TitleBar is built on rootView, so this must run after inflation in createRootView.
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off content_frame; finishes the activity when it was the last.
                if (!FragmentHelper.hasFragment((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(R.string.registration);
    }

    @OnClick({R.id.ll_phone_regist, R.id.tv_getcode, R.id.iv_password_show, R.id.iv_password_show_again, R.id.tv_user_locale, R.id.ll_login_directly})
    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_login_directly:
                analytics.logEvent("Action", MainApplication.createActionBundle("mobileregistration_logindirectly"));
                getCurrentActivity().finish();
                break;
            case R.id.ll_phone_regist:
                // The analytics event is logged before the fast-click filter, so a rejected rapid
                // tap is still logged.
                analytics.logEvent("Action", MainApplication.createActionBundle("mobileregistration_registration"));
                // isFastClick is keyed by view id, so the register button and the get-code button
                // are throttled separately.
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                if (selectedCountry == null) {
                    ToastUtils.showToast(getCurrentActivity(), getString(R.string.Please_select_country));
                    return;
                }
                boolean isPhoneLogin = checkPhoneEntered(phone);
                if (isPhoneLogin) {
                    submitRegistration(phone, code, et_password, et_password_again);
                }
                break;
            case R.id.tv_getcode:
                analytics.logEvent("Action", MainApplication.createActionBundle("mobileregistration_code"));
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                if (selectedCountry == null) {
                    ToastUtils.showToast(getCurrentActivity(), getString(R.string.Please_select_country));
                    return;
                }
                // The request number is the displayed region code followed by the typed number,
                // for example "+1" and "5551234" give "+15551234". The second argument is passed
                // through to CommonSendVCodeRequest unchanged.
                if (box_user_privacy.isChecked()) {
                    boolean isPhoneLogin2 = checkPhoneEntered(phone);
                    if (isPhoneLogin2) {
                        // 请求短信验证码
                        sendVerificationCode(tv_phone_locale.getText().toString().trim() + phone, "2");
                    }
                } else {
                    ToastUtils.showToast(getCurrentActivity(), R.string.login_noselect);
                }
                break;
            case R.id.iv_password_show:
                if (isShowPassword) {
                    isShowPassword = false;
                    iv_password_show.setImageResource(R.drawable.icon_encryption);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPassword = true;
                    iv_password_show.setImageResource(R.drawable.icon_show_password);
                    // HideReturnsTransformationMethod shows the password as plain text;
                    // PasswordTransformationMethod masks it again.
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_password_show_again:
                if (isShowPasswordAgain) {
                    isShowPasswordAgain = false;
                    iv_password_show_again.setImageResource(R.drawable.icon_encryption);
                    et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isShowPasswordAgain = true;
                    iv_password_show_again.setImageResource(R.drawable.icon_show_password);
                    et_password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_user_locale:
                analytics.logEvent("Action", MainApplication.createActionBundle("mobileregistration_country"));
                // Opens the country picker with request code 12. onActivityResult accepts only
                // this request together with result code 13.
                startActivityForResult(HomeMoreActivity.createIntentWithType(getCurrentActivity(), SelectCountryOrPhoneFragment.class.getName(), "phone_select"), 12);
                break;
        }
    }

    /**
     * 验证手机号是否可用
     *
     * @param phone
     * @return
     */
    public boolean checkPhoneEntered(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getCurrentActivity(), R.string.mobilePlaceholder);
            return false;
        }
        return true;
    }

    /**
     * 显示验证码发送中OR重发状态
     *
     * @param time
     */
    public final void INITTIMER(final int time) {
        if (1 == time) {
            timer = new Timer();
            Long beforeTime = SharedPrefs.getLong("loginTimer", Long.parseLong("0"));
            Long nowTime = System.currentTimeMillis();
            Long betweenTime = nowTime - beforeTime;
            if (betweenTime > 60 * 1000) {
                inTime = 60;
                SharedPrefs.putLong("loginTimer", nowTime);
            } else {
                int time1 = (int) (betweenTime / 1000);
                inTime = 61 - time1;
            }

            TimerTask task = new TimerTask() {
                // The task copies inTime into its own counter, so a later change to inTime does
                // not affect a countdown already running.
                public int time = inTime;

                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 1;
                    // Post-decrement: the message carries the current value, and the next tick
                    // sends one less.
                    msg.arg1 = time--;
                    countDownHandler.sendMessage(msg);
                }
            };
            timer.schedule(task, 0, 1000);
            tvCode.setClickable(false);
        } else if (2 == time) {
            Long nowTime = Long.parseLong("0");
            SharedPrefs.putLong("loginTimer", nowTime);
            if (timer != null) {
                timer.cancel();
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = 0;
                countDownHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Enforces the 60-second cooldown from the stored send time, then checks the network.
     * INITTIMER(1) starts the countdown and records the send time before the request finishes. A
     * failure, an unparsable reply or a code other than 1000 calls INITTIMER(2), which clears the
     * time and stops the countdown so the user can retry at once.
     */
    public void sendVerificationCode(String phone, String tempCode) {
        //判断60秒后再次获取
        Long beforeTime = SharedPrefs.getLong("loginTimer", Long.parseLong("0"));
        Long nowTime = System.currentTimeMillis();
        if (nowTime - beforeTime < 60 * 1000) {
            etPhone.requestFocus();
            ToastUtils.showToast(getCurrentActivity(), R.string.operation_too_frequent);
            return;
        }
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        CommonSendVCodeRequest request = new CommonSendVCodeRequest(phone, tempCode);
        INITTIMER(1);
        DialogUtils.showLoading(getCurrentActivity(), R.string.loading);
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String message) {
                INITTIMER(2);
                DialogUtils.hideLoading();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.hideLoading();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    INITTIMER(2);
                    return;
                }
                //服务器弹出提示
                String[] msg = response.getMessage().split("\\|");
                if (msg.length > 1) {
                    if ("1".equals(msg[0])) {
                        ToastUtils.showToast(getCurrentActivity(), "" + msg[1]);
                    }
                }
                if (response.getCode() == 1000) {
                    etPhone.requestFocus();
                } else {
                    INITTIMER(2);
                }
            }
        });
    }

    /**
     * An empty code or password returns silently without a toast. Mismatched or invalid passwords
     * are toasted. If no messaging token is stored, a token fetch starts, but it finishes
     * asynchronously, so this submission sends whatever token is stored at this moment, possibly
     * an empty one.
     */
    public final void submitRegistration(String phone, String code, EditText et_password, EditText et_password_again) {
        if (code == null || TextUtils.isEmpty(code)) {
            return;
        }
        String password = et_password.getText().toString().trim();
        String passwordAgain = et_password_again.getText().toString().trim();
        if (password.isEmpty() || passwordAgain.isEmpty()) {
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtils.showToast(getCurrentActivity(), R.string.twice_entered);
            return;
        }
        if (!InputValidator.isValidPassword(password)) {
            ToastUtils.showToast(getCurrentActivity(), getString(R.string.input_number));
            return;
        }
        String message_token = SharedPrefs.getString("google_message_token", "");
        if (TextUtils.isEmpty(message_token)) {
            getFCM_SenderId();
        }

        if (box_user_privacy.isChecked()) {
            // Sends the same region-code-plus-number form used for the SMS request, so the server
            // receives matching numbers.
            sendRegisterRequest(tv_phone_locale.getText().toString().trim() + phone, code, password);
        } else {
            ToastUtils.showToast(getCurrentActivity(), R.string.login_noselect);
        }
    }

    /**
     * Bundles the number, password, code, device id and stored messaging token. request.country
     * comes from selectedCountry, which onClick has already checked is non-null.
     */
    public void sendRegisterRequest(String mobile, String code, String password) {
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        String uniqueDeviceId = DeviceUtils.getDeviceId(getCurrentActivity());
        String message_token = SharedPrefs.getString("google_message_token", "");
        BaseRequest request = new userMobilePasswordRegisterRequest(mobile, password, code, uniqueDeviceId, message_token);
        request.country = selectedCountry.getCountryCode();
        DialogUtils.showLoading(getCurrentActivity(), R.string.loading);
        HttpHelper.send(request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String message) {
                DialogUtils.hideLoading();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.hideLoading();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    return;
                }
                //服务器弹出提示
                String[] msg = response.getMessage().split("\\|");
                if (msg.length > 1) {
                    if ("1".equals(msg[0])) {
                        ToastUtils.showToast(getCurrentActivity(), "" + msg[1]);
                    }
                }
                // On success the region code is remembered under "mobileRegionCode" and the
                // activity closes. Any other code leaves the form as it is, after the optional
                // server toast.
                if (response.getCode() == 1000) {
                    SharedPrefs.putString("mobileRegionCode", selectedCountry.getMobileRegionCode());
                    getCurrentActivity().finish();
                }
            }
        });
    }

    /**
     * 请求国家列表
     */
    public final void requestCountryList(final boolean autoSelectSingleCountry) {
        if (!NetworkUtils.isNetworkConnected(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            DialogUtils.hideLoading();
            return;
        }
        BaseRequest countryRequest = new ListOfAvailableCountriesRequest();
        HttpHelper.send(countryRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String message) {
                DialogUtils.hideLoading();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                DialogUtils.hideLoading();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) {
                    return;
                }
                //服务器弹出提示
                String[] msg = response.getMessage().split("\\|");
                if (msg.length > 1) {
                    if ("1".equals(msg[0])) {
                        ToastUtils.showToast(getCurrentActivity(), "" + msg[1]);
                    }
                }
                if (response.getCode() == 1000) {
                    List<ListOfAvailableCountriesResponse> list = CountryCache.filter(ListOfAvailableCountriesResponse.getclazz2(response.getData()));
                    if (list != null && list.size() > 0) {
                        //缓存国家列表
                        SharedPrefs.putString("ListOfAvailableCountriesResponse", response.getData());
                        if (list.size() == 1) {
                            selectedCountry = list.get(0);
                            mHandler.sendEmptyMessage(2);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        countDownHandler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Another screen completing a login posts MESSAGELOGINUPDATE. If a token now exists, this
     * registration screen closes too. The isFinishing check avoids finishing the activity twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType e) {
        // 判断是否登录成功更新登录状态
        if (MessageType.MESSAGELOGINUPDATE == e) {
            String token = UserAccount.getToken();
            if (!token.isEmpty()) {
                if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                    getCurrentActivity().finish();
                }
            }
        }
    }

    /**
     * Fetches the Firebase instance ID token asynchronously and stores it under
     * "google_message_token". A failure stores nothing, so the next submission finds the key empty
     * and tries again.
     */
    public final void getFCM_SenderId() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        SharedPrefs.putString("google_message_token", token);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == 13) {
            Bundle bundle = data.getExtras();
            ListOfAvailableCountriesResponse countrie = (ListOfAvailableCountriesResponse) bundle.getSerializable("SelectCountry");
            if (countrie != null) {
                analytics.logEvent("Action", MainApplication.createActionBundle("mobileregistration_country_" + countrie.getCountryCode()));
                this.selectedCountry = countrie;
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Only delegates to the base class. The Timer keeps running on its own thread while the
     * fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
