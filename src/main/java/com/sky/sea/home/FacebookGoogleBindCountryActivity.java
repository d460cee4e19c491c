/*
 * Shows a screen where a user who has just authorised a social account picks a country and accepts
 * the terms before that account is logged in or registered on the server. createIntent packs the
 * account fields into extras, and onCreate copies them into fields before updateViews fills the
 * labels and preselects the cached country. A country chosen in the picker comes back through
 * onActivityResult and the handler, which refreshes the label. The continue button checks the
 * inputs and may ask the user to confirm a country that differs from the cached one.
 * loginWithRequest then sends the request, and the event-bus events it posts are received by
 * onEventMainThread, which closes the screen.
 */
package com.sky.sea.home;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.home.user.EmailRegistFragment;
import com.sky.sea.home.user.SelectCountryOrPhoneFragment;
import com.sky.sea.net.request.FacebookGoogleLoginRequest;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;
import com.sky.sea.usermanager.UserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import com.google.firebase.iid.InstanceIdResult;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.base.BaseRequest;
import app.core.net.account.UserAccount;
import common.app.core.MessageType;
import app.core.base.util.CountryCache;
import app.common.core.util.ClickFilter;
import app.core.module.util.dialog.CountryConfirmDialog;
import com.jalvilia.util.ToastUtils;
import common.lib.core.utils.device.DeviceUtils;

public class FacebookGoogleBindCountryActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_user_protocol)
    public TextView protocolView;
    @ViewInject(R.id.box_user_privacy)
    public CheckBox privacyCheckBox;
    @ViewInject(R.id.tv_login_authtype)
    public TextView loginTypeView;
    @ViewInject(R.id.tv_user_locale)
    public TextView localeView;

    /**
     * Current selection: seeded from CountryCache in updateViews and replaced by the picker
     * result. While it is null the continue button only shows a prompt.
     */
    public ListOfAvailableCountriesResponse country;
    /**
     * This field and the five below are set only from launch extras and stay null when an extra is
     * absent.
     */
    public String authType;
    public String openId;
    public String photo;
    public String nickname;
    public String sex;
    public String email;
    /**
     * A Handler built without a Looper argument binds to the looper of the thread creating the
     * activity, here the main thread. Message 2 redraws the locale label from country, falling
     * back to the prompt text when it is null; other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2: {
                    if (country != null) localeView.setText(country.getCountryName());
                    else localeView.setText(R.string.Please_select_country);
                }
                break;
            }
        }
    };

    /**
     * The extra keys must match those read in onCreate, including the capitalised "OpenId". A null
     * argument is still stored as an extra, so hasExtra reports it and the field becomes null.
     */
    public static Intent createIntent(Context context, String openId,String photo,String nickname, String sex,String authtype,String email) {
        Intent intent = new Intent(context, FacebookGoogleBindCountryActivity.class);
        intent.putExtra("OpenId", openId);
        intent.putExtra("photo", photo);
        intent.putExtra("nickname", nickname);
        intent.putExtra("sex", sex);
        intent.putExtra("authtype", authtype);
        intent.putExtra("email", email);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook_google_bind_country_activity_layout);
        // Must follow setContentView: injection resolves the @ViewInject fields and the @OnClick
        // binding against the inflated layout, and until then the view fields are null.
        ViewUtils.inject(this);
        // Paired with the unregister in onDestroy; without it the events posted by
        // loginWithRequest would never close this screen.
        EventBusManager.getDefault().register(this);
        if (getIntent().hasExtra("OpenId")) {
            openId = getIntent().getStringExtra("OpenId");
        }
        if (getIntent().hasExtra("photo")) {
            photo = getIntent().getStringExtra("photo");
        }
        if (getIntent().hasExtra("nickname")) {
            nickname = getIntent().getStringExtra("nickname");
        }
        if (getIntent().hasExtra("sex")) {
            sex = getIntent().getStringExtra("sex");
        }
        if (getIntent().hasExtra("authtype")) {
            authType = getIntent().getStringExtra("authtype");
        }
        if (getIntent().hasExtra("email")) {
            email = getIntent().getStringExtra("email");
        }
        // updateViews reads authType and the injected views, so it runs only after the extras are
        // read and the views are injected.
        initTitleBar();
        updateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType message) {
        if (MessageType.MESSAGELOGINUPDATE == message) {
            // The update is posted by loginWithRequest after it stores the user id, so an empty id
            // means no login happened and the screen stays open.
            if (UserAccount.getUserId().isEmpty()) return;
            if (!this.isFinishing()) {
                finish();
            }
        }else if (MessageType.MESSAGELOGINCLOSEBINDCOUNTRY == message){
            if (!this.isFinishing()) {
                finish();
            }
        }
    }

    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
    }

    public final void updateViews() {
        // Any other authType leaves the label with its layout default.
        if (authType != null) {
            if (authType.equals("facebook")) {
                loginTypeView.setText(R.string.face_login);
            } else if (authType.equals("google")) {
                loginTypeView.setText(R.string.google_login);
            }
        }
        // This cached value is also what onClick compares the selection against to decide whether
        // a confirmation dialog is needed.
        ListOfAvailableCountriesResponse country = CountryCache.getSaved();
        this.country = country;
        if (country != null) {
            localeView.setText(country.getCountryName());
        }
        // Pre-checked, so continue proceeds unless the user unchecks the box.
        privacyCheckBox.setChecked(true);
        // The two link words are formatted into the sentence and then fetched again on their own,
        // so setClickableSpans can locate them inside str.
        String str = getString(R.string.by_continuing_you_agree, getString(R.string.terms), getString(R.string.privacy_policy));
        String tem1 = getString(R.string.terms);
        String tem2 = getString(R.string.privacy_policy);
        setClickableSpans(protocolView, str, tem1, tem2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_service"));
                startActivity(TaskContreActivity.buildIntent(FacebookGoogleBindCountryActivity.this, "https://www.reader.example/copyright.html?"));
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_privacy"));
                startActivity(TaskContreActivity.buildIntent(FacebookGoogleBindCountryActivity.this, "https://www.reader.example/privacy.html?"));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's result is handled: request 12 as passed to startActivityForResult, and
        // result code 13. The chosen country arrives as the Serializable extra "SelectCountry".
        if (requestCode == 12 && resultCode == 13) {
            Bundle bundle = data.getExtras();
            ListOfAvailableCountriesResponse country = (ListOfAvailableCountriesResponse) bundle.getSerializable("SelectCountry");
            if (country != null) {
                analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_country_" + country.getCountryCode()));
                this.country = country;
                // The label is refreshed through handler message 2 rather than being set directly
                // here.
                handler.sendEmptyMessage(2);
            }
        }
    }

    @OnClick({R.id.ll_login_facebook_bind_country, R.id.tv_user_locale})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login_facebook_bind_country:
                analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_registration"));
                // The analytics event is logged before the fast-click check, so rapid repeat taps
                // are still counted even though only the first proceeds.
                if (ClickFilter.isFastClick(v.getId())) return;
                // The token fetch is asynchronous; loginWithRequest reads whatever token is stored
                // at that moment, which can still be empty on the first tap.
                if (SharedPrefs.getString("google_message_token", "").isEmpty()) {
                    fetchGoogleMessageToken();
                }
                if (privacyCheckBox.isChecked()) {
                    if (country == null) {
                        ToastUtils.show(this, R.string.Please_select_country);
                        return;
                    }
                    // Without an auth type and open id the request cannot be built, and this
                    // screen has no way to obtain them, so it closes.
                    if (authType == null || TextUtils.isEmpty(authType) || openId == null || TextUtils.isEmpty(openId)) {
                        ToastUtils.show(this, R.string.authorization_failure);
                        finish();
                        return;
                    }
                    ListOfAvailableCountriesResponse country = CountryCache.getSaved();
                    // The dialog appears when there is no cached country, it has no code, or its
                    // code differs from the selection. Example: cached "US", picked "GB" shows the
                    // dialog; cached "GB", picked "GB" sends directly. onConfirm reads
                    // this.country when it fires, not when the dialog is shown.
                    if (country == null || country.getCountryCode() == null || !country.getCountryCode().equals(this.country.getCountryCode())) {
                        CountryConfirmDialog selectCountryDialog = new CountryConfirmDialog();
                        selectCountryDialog.show(this, this.country, new CountryConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                FacebookGoogleBindCountryActivity.this.loginWithRequest(openId, photo, nickname, sex, authType, email, FacebookGoogleBindCountryActivity.this.country.getCountryCode(), FacebookGoogleBindCountryActivity.this);
                            }
                        });
                    } else {
                        // The codes matched above, so the cached country's code equals the
                        // selected one.
                        loginWithRequest(openId, photo,nickname,sex, authType, email,country.getCountryCode(), this);
                    }
                } else {
                    ToastUtils.show(this, R.string.login_noselect);
                }
                break;
            case R.id.tv_user_locale:
                analytics.logEvent("Action", MainApplication.createActionBundle("facebookregistration_country"));
                // Opens the picker in "email_select" mode; its answer returns to onActivityResult
                // under request code 12.
                Intent intent = HomeMoreActivity.createIntentWithType(this, SelectCountryOrPhoneFragment.class.getName(), "email_select");
                startActivityForResult(intent, 12);
                break;
        }
    }

    /**
     * Shows the loading dialog first, and each exit path (no network, failure, success) dismisses
     * it. A null code leaves the request's country field unset.
     */
    public final void loginWithRequest(String openId,String photo,String nickname, String sex, String authType,String email,final String code, final Activity myActivity) {
        LoadingDialog.show(myActivity, com.tapjoy.android.R.string.loading);
        // Checked after the dialog is shown, which is why this branch dismisses it itself.
        if (!NetworkUtils.isNetworkAvailable(myActivity)) {
            ToastUtils.show(myActivity, R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        String deviceId = DeviceUtils.getDeviceId(myActivity);
        // An empty string here means no token has been stored yet.
        String googleMessageToken = SharedPrefs.getString("google_message_token", "");
        BaseRequest msg = new FacebookGoogleLoginRequest(openId,photo,nickname,sex, deviceId, googleMessageToken, authType,email);
        if (code != null) msg.country = code;
        HttpHelper.send(msg, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.show(myActivity, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> info) {
                LoadingDialog.dismiss();
                ApiResponse ret = ApiResponse.parse(info.result);
                // An unparsable body ends handling silently; the loading dialog was already
                // dismissed above.
                if (ret == null) return;
                // The message has the form "flag|text"; flag "1" means the text is shown to the user
                String[] strmsg = ret.getMessage().split("\\|");
                // A message without "|" splits into one element and shows nothing. For example,
                // "1|Welcome" shows "Welcome", while "0|Welcome" and "Welcome" show nothing.
                if (strmsg.length > 1) {
                    String strcode = strmsg[0];
                    if ("1".equals(strcode)) {
                        ToastUtils.showText(myActivity, strmsg[1] + "");
                    }
                }
                // On 1000 both branches save the user and id. State "0" opens StateInspectActivity
                // with the restrict URL plus a userid query built from the id just stored, and
                // posts no update, so this screen stays open. Any other state posts
                // MESSAGELOGINUPDATE, which this activity's subscriber handles by finishing.
                if (ret.getCode() == 1000) {
                    UserInfo userInfo = UserInfo.getclazz(ret.getData());
                    if (!TextUtils.isEmpty(ret.getData()) && userInfo != null) {
                        // The app token is overwritten only when the response carries one.
                        if (userInfo.getUserAppToken() != null) UserAccount.setAppToken(userInfo.getUserAppToken());
                        if ("0".equals(userInfo.getState())) {
                            UserAccount.saveUserInfo(myActivity, userInfo);
                            UserAccount.setUserId(userInfo.getUserid());
                            Intent mIntent = StateInspectActivity.createIntent(myActivity, userInfo.getRestricturl()+"?userid="+UserAccount.getUserId(), userInfo.getRestrictstate());
                            myActivity.startActivity(mIntent);
                        } else {
                            UserAccount.saveUserInfo(myActivity, userInfo);
                            UserAccount.setUserId(userInfo.getUserid());
                            EventBusManager.getDefault().post(MessageType.MESSAGELOGINUPDATE);
                        }
                    }
                } else if (ret.getCode() == 5001) {
                    // Code 5001 opens the email registration screen on top of this one without
                    // closing it.
                    startActivity(HomeMoreActivity.createIntentWithClassName(myActivity, EmailRegistFragment.class.getName()));
                } else {
                    // Other codes close this screen through the event bus only when a non-empty
                    // country code was sent. Otherwise it stays open, with any flagged message
                    // already shown above.
                    if (code != null && !TextUtils.isEmpty(code)) EventBusManager.getDefault().post(MessageType.MESSAGELOGINCLOSEBINDCOUNTRY);
                }
            }
        });
    }

    /**
     * The result is written under the same preference key that onClick and loginWithRequest read.
     * A failed task leaves the stored value unchanged.
     */
    public final void fetchGoogleMessageToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) return;
                SharedPrefs.putString("google_message_token", task.getResult().getToken());
            }
        });
    }

    /**
     * Span that forwards taps to a listener and draws its text in a fixed blue, without an
     * underline unless underlineText is set.
     */
    public class ClickableLinkSpan extends ClickableSpan {

        public View.OnClickListener listener;
        public boolean underlineText = false;
        public Activity activity;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // As an inner class, getResources resolves through the enclosing activity.
            ds.setColor(getResources().getColor(R.color.blue_597cb7));
            ds.setUnderlineText(underlineText);
        }
    }

    /**
     * The link words are compiled as regular expressions rather than matched as literal text, and
     * every match gets its own span, so a word appearing twice becomes two links to the same
     * listener.
     */
    public void setClickableSpans(TextView textView, String text, String subString1, String subString2, View.OnClickListener listener1,
                                  View.OnClickListener listener2) {
        textView.setClickable(true);
        // LinkMovementMethod lets the spans receive taps. The transparent highlight hides the tint
        // a tap would otherwise paint over the link.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern1 = Pattern.compile(subString1);
        Pattern pattern2 = Pattern.compile(subString2);
        Matcher matcher1 = pattern1.matcher(spannableString);
        Matcher matcher2 = pattern2.matcher(spannableString);
        while (matcher1.find()) {
            int start = matcher1.start();
            int end = matcher1.end();
            spannableString.setSpan(new ClickableLinkSpan(listener1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (matcher2.find()) {
            int start = matcher2.start();
            int end = matcher2.end();
            spannableString.setSpan(new ClickableLinkSpan(listener2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Spans take effect only once the SpannableString is set; they were attached before this
        // call, so the view shows them with its first draw.
        textView.setText(spannableString);
    }

}
