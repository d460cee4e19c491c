/*
 * Builds the phone-and-password sign-in screen. createRootView inflates and injects the views,
 * registers on the event bus, then sets up the title bar, the country prefix label and the text
 * watchers that recolor the login button. A tap on the login button checks the phone field and
 * password, prefixes the number with the shown country code and sends the login request. A
 * successful reply saves the user and either opens a state-inspection screen or posts a
 * login-update event and leaves. The selected country is state shared by the picker result, the
 * cached or fetched country list and the handler, which copies its region code into the prefix
 * label.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.validate.InputValidator;
import toolkit.android.common.util.network.NetworkUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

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
import com.sky.sea.base.BaseFragment;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.StateInspectActivity;
import com.sky.sea.net.request.ListOfAvailableCountriesRequest;
import com.sky.sea.net.request.UserMobilePasswordLoginRequest;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;
import com.sky.sea.usermanager.UserInfo;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.google.firebase.iid.InstanceIdResult;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.HttpHelper;
import app.core.common.http.ApiResponse;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.SocialLoginHelper;
import app.core.base.util.CountryCache;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;

/**
 * 手机号登录
 */

public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The login button, whose background the two text watchers switch between gray, pink and red;
     * like the other annotated views it is filled in by ViewUtils.inject in createRootView.
     */
    @ViewInject(R.id.ll_code_login)
    public LinearLayout ll_code_login;
    @ViewInject(R.id.et_phone_email)
    public EditText et_phone_email;
    @ViewInject(R.id.et_password)
    public EditText et_password;
    @ViewInject(R.id.iv_password_show)
    public ImageView iv_password_show;
    @ViewInject(R.id.tv_phone_locale)
    public TextView tv_phone_locale;
    @ViewInject(R.id.tv_creat_user)
    public TextView tv_creat_user;
    @ViewInject(R.id.tv_login_email)
    public TextView tv_login_email;

    /**
     * Whether the password is currently shown as plain text; it starts false to match the masked
     * transformation that initViews applies, and only the eye icon tap flips it.
     */
    public boolean passwordVisible;
    /**
     * Country whose region code fills the prefix label, set by the picker result,
     * loadDefaultCountry or fetchCountryList; it stays null when the label came from the saved
     * "mobileRegionCode" preference or when several countries are available.
     */
    public ListOfAvailableCountriesResponse selectedCountry;


    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.phone_login_fragment_layout, null);
        // Injection has to come before initToolbar, initViews and bindTextWatchers, because all
        // three use the injected fields.
        ViewUtils.inject(this, rootView);
        // Pairs with the unregister in onDestroy; from here on the fragment receives MessageType
        // events, including the login update it posts itself.
        EventBusManager.getDefault().register(this);
        initToolbar();
        initViews();
        bindTextWatchers();
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12 is the request code used when opening the country picker from onClick; only result
        // code 13 carries a chosen country under the "SelectCountry" extra.
        if (requestCode == 12 && resultCode == 13) {
            Bundle bundle = data.getExtras();
            ListOfAvailableCountriesResponse CountrySelect = (ListOfAvailableCountriesResponse) bundle.getSerializable("SelectCountry");
            if (null != CountrySelect) {
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_country_" + CountrySelect.getCountryCode()));
                this.selectedCountry = CountrySelect;
                // Message 2 makes the handler copy the new country's region code into the prefix
                // label.
                handler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_forgot_password, R.id.ll_phone_country, R.id.tv_login_email, R.id.tv_creat_user,
            R.id.iv_password_show, R.id.ll_code_login, R.id.ll_login_facebook, R.id.ll_login_google, R.id.ll_login_email})
    public void onClick(View v) {
        switch (v.getId()) {
            // Switches between masked and plain password, changing the eye icon and the logged
            // analytics event with it.
            case R.id.iv_password_show:
                if (passwordVisible) {
                    passwordVisible = false;
                    iv_password_show.setImageResource(R.drawable.icon_encryption);
                    analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_enterpassword_hide"));
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    passwordVisible = true;
                    iv_password_show.setImageResource(R.drawable.icon_show_password);
                    analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_enterpassword_visible"));
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.ll_phone_country:
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_country"));
                // The picker opens inside HomeMoreActivity with type "phone_select_all", and its
                // answer comes back through onActivityResult under request code 12.
                startActivityForResult(HomeMoreActivity.createIntentWithType(getCurrentActivity(), SelectCountryOrPhoneFragment.class.getName(), "phone_select_all"), 12);
                break;
            case R.id.ll_login_email:
            // Both email entries only finish the hosting activity, which returns to whatever
            // screen started it.
            case R.id.tv_login_email:
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_emaillogin"));
                getCurrentActivity().finish();
                break;
            case R.id.tv_creat_user:
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_create"));
                startActivity(HomeMoreActivity.newIntent(getCurrentActivity(), EmailRegistFragment.class.getName()));
                break;
            case R.id.tv_forgot_password:
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_forget"));
                startActivity(HomeMoreActivity.newIntent(getCurrentActivity(), ForgotPasswordFragment.class.getName()));
                break;
            case R.id.ll_code_login:
                // The analytics event is logged before the fast-click check, so taps that
                // ClickFilter drops are still counted.
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_login"));
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                // A token fetch starts only when none is stored. It completes asynchronously, so
                // the login below reads whatever token is stored at this moment, which may still
                // be the empty default.
                if (TextUtils.isEmpty(SharedPrefs.getString("google_message_token", "")))
                    requestPushToken();
                String emailOrPhone = et_phone_email.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // Only an empty phone field stops the login here; the password is checked inside
                // loginWithPhone.
                boolean loginRight = validatePhone(emailOrPhone);
                if (loginRight) {
                    loginWithPhone(emailOrPhone, password);
                }
                break;
            case R.id.ll_login_facebook:
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_facebooklogin"));
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                SocialLoginHelper.loginWithFacebook(getCurrentActivity(), analytics);
                break;
            case R.id.ll_login_google:
                analytics.logEvent("Action", MainApplication.buildEventParams("mobilelogin_googlelogin"));
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                SocialLoginHelper.loginWithGoogle(getCurrentActivity(), analytics, true);
                break;
        }
    }

    public final void initToolbar() {
        TitleBar titleBar = new TitleBar(this.rootView);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top fragment from the content_frame container; when nothing is popped,
                // the whole activity is finished instead.
                boolean isSuccess = FragmentHelper.popBackStack((FragmentActivity) PhoneLoginFragment.this.getCurrentActivity(), R.id.content_frame);
                if (!isSuccess) {
                    PhoneLoginFragment.this.getCurrentActivity().finish();
                }
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleText.setText(R.string.login);
    }

    public final void initViews() {
        // A region code saved from an earlier login takes priority over the default-country
        // lookup; in that branch only the label is set and selectedCountry stays null.
        String lastLoginLocale = SharedPrefs.getString("mobileRegionCode","");
        if(lastLoginLocale.isEmpty()|| TextUtils.isEmpty(lastLoginLocale)){
            loadDefaultCountry();
        }else{
            tv_phone_locale.setText(lastLoginLocale);
        }
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Wrapping the string resource in u tags through Html.fromHtml underlines the link-style
        // label.
        tv_creat_user.setText(Html.fromHtml("<u>" + this.getString(R.string.creat_user) + "</u>"));
        tv_login_email.setText(Html.fromHtml("<u>" + this.getString(R.string.login_with_email_password) + "></u>"));
    }

    public final void bindTextWatchers() {
        et_phone_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Button colour rule: gray when the phone field is empty, pink when only the phone
                // is filled, red when both are filled. For example, phone "812" with an empty
                // password gives pink.
                if (s.toString().length() > 0) {
                    if (et_password.getText().toString().length() > 0) {
                        ll_code_login.setBackgroundResource(R.drawable.red_btn_back);
                    } else {
                        ll_code_login.setBackgroundResource(R.drawable.pink_btn_back);
                    }
                } else {
                    ll_code_login.setBackgroundResource(R.drawable.btn_bg_login_gray);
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
                // This watcher follows the same rule as the phone watcher. An empty phone gives
                // gray.
                if (s.toString().length() > 0 && et_phone_email.getText().toString().length() > 0) {
                    ll_code_login.setBackgroundResource(R.drawable.red_btn_back);
                } else if (et_phone_email.getText().toString().length() > 0) {
                    ll_code_login.setBackgroundResource(R.drawable.pink_btn_back);
                } else {
                    ll_code_login.setBackgroundResource(R.drawable.btn_bg_login_gray);
                }
            }
        });
    }

    /**
     * Returns false and shows the mobile placeholder hint only when the trimmed input is empty;
     * digits and length are not checked here.
     */
    public boolean validatePhone(String username) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show(this.getCurrentActivity(), R.string.mobilePlaceholder);
            return false;
        }
        return true;
    }

    /**
     * Expects both strings already trimmed by onClick. A password rejected by
     * InputValidator.isValid shows the input_number message and sends nothing; with no network it
     * toasts and sends nothing.
     */
    public void loginWithPhone(String phoneNumber, String password) {
        if (InputValidator.isValid(password)) {
            String token = SharedPrefs.getString("google_message_token", "");
            if (!NetworkUtils.isConnected(getCurrentActivity())) {
                ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
                return;
            }
            // The label text is prepended with no separator. For example, label "62" and input
            // "8123" give "628123".
            phoneNumber=tv_phone_locale.getText().toString().trim()+phoneNumber;
            //调用登陆接口
            UserMobilePasswordLoginRequest request = new UserMobilePasswordLoginRequest(phoneNumber, password, token);
            // Both callbacks dismiss this dialog, so any reply, success or failure, closes it.
            LoadingDialog.show(getCurrentActivity(), com.tapjoy.android.R.string.loading);
            HttpHelper.send(request,new RequestCallBack<String>() {
                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    LoadingDialog.dismiss();
                    ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);
                }

                @Override
                public void onSuccess(ResponseInfo<String> result2) {
                    LoadingDialog.dismiss();
                    ApiResponse ClickApList = ApiResponse.parse(result2.result);
                    if (ClickApList == null)
                        return;
                    // The message is split on "|". When there are at least two parts and the first
                    // is "1", the second part is shown as a toast, so "1|Wrong password" shows
                    // "Wrong password". A message without "|" shows nothing.
                    String[] messages = ClickApList.getMessage().split("\\|");
                    if (messages.length > 1) {
                        if ("1".equals(messages[0])) {
                            ToastUtils.showText(getCurrentActivity(), "" + messages[1]);
                        }
                    }

                    // Only code 1000 goes on to read the user; any other code ends after the
                    // optional toast, leaving the screen open.
                    if (ClickApList.getCode() == 1000) {
                        UserInfo binduser = UserInfo.getclazz(ClickApList.getData());
                        if (TextUtils.isEmpty(ClickApList.getData()) || binduser == null) {
                            return;
                        } else {
                            // The app token is stored before the state branch, so both branches
                            // run with it already set.
                            if (binduser.getUserAppToken() != null)
                                UserAccount.setAppToken(binduser.getUserAppToken());
                            // State "0" opens StateInspectActivity with the restrict url plus
                            // "?userid=" and the id set just before. For example, user id 42 gives
                            // the restrict url followed by "?userid=42". This fragment stays in
                            // place.
                            if ("0".equals(binduser.getState())) {
                                UserAccount.saveUserInfo(getCurrentActivity(), binduser);
                                UserAccount.setUserId(binduser.getUserid());
                                Intent intent = StateInspectActivity.createIntent(getCurrentActivity(), binduser.getRestricturl() + "?userid=" + UserAccount.getUserId(), binduser.getRestrictstate());
                                PhoneLoginFragment.this.startActivity(intent);
                            } else {
                                UserAccount.saveUserInfo(getCurrentActivity(), binduser);
                                UserAccount.setUserId(binduser.getUserid());
                                // Because this fragment is itself registered, onEventMainThread
                                // also receives this event, and with the user id now set it
                                // finishes the activity if it is not already finishing.
                                EventBusManager.getDefault().post(MessageType.MESSAGELOGINUPDATE);
                                if (!FragmentHelper.popBackStack((FragmentActivity) PhoneLoginFragment.this.getCurrentActivity(), R.id.content_frame))
                                    PhoneLoginFragment.this.getCurrentActivity().finish();
                            }
                        }
                    }
                }
            });
        } else {
            ToastUtils.showText(getCurrentActivity(), getString(R.string.input_number));
        }
    }

    /**
     * Copies selectedCountry's region code into the prefix label. What 1 first reads the country
     * from the message's "CountrySelect" bundle entry, while what 2 uses the field the caller
     * already set. Both skip a null country.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    selectedCountry = (ListOfAvailableCountriesResponse) msg.getData().getSerializable("CountrySelect");
                    if (selectedCountry != null) {
                        tv_phone_locale.setText(selectedCountry.getMobileRegionCode());
                    }
                    break;
                case 2:
                    if (selectedCountry != null) {
                        tv_phone_locale.setText(selectedCountry.getMobileRegionCode());
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Asks Firebase for the instance ID and stores its token under "google_message_token", the
     * same key loginWithPhone sends; a failed task leaves the stored value as it was.
     */
    public final void requestPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                // Get new Instance ID token
                InstanceIdResult iidResult = task.getResult();
                String token = iidResult.getToken();
                SharedPrefs.putString("google_message_token", token);
            }
        });
    }

    /**
     * Chooses a default country in this order: the saved CountryCache entry if its enable flag is
     * "1"; otherwise the cached list, only when filtering leaves exactly one; otherwise a network
     * fetch when the list is null or empty. With two or more cached countries nothing is chosen
     * and the label keeps its layout text.
     */
    public final void loadDefaultCountry(){
        selectedCountry =CountryCache.getSaved();
        if(null!=selectedCountry){
            if(null!=selectedCountry.getEnableMobileRegister()&&selectedCountry.getEnableMobileRegister().equals("1")){
                tv_phone_locale.setText(selectedCountry.getMobileRegionCode());
            }else{
                selectedCountry =null;
            }
        }
        if(null==selectedCountry){
            String ListOfAvailableCountries = SharedPrefs.getString("ListOfAvailableCountriesResponse", "");
            // The preference holds the raw data string that fetchCountryList stores, or the empty
            // default if it was never fetched; CountryCache.filter narrows the parsed list before
            // it is counted.
            List<ListOfAvailableCountriesResponse> countries = CountryCache.filter(ListOfAvailableCountriesResponse.getclazz2(ListOfAvailableCountries));
            if (null != countries && countries.size() > 0) {
                if (countries.size()==1) {
                    selectedCountry = countries.get(0);
                    setSelectedCountry(selectedCountry);
                    handler.sendEmptyMessage(2);
                }
            }else{
                fetchCountryList(false);
            }
        }
    }

    /**
     * Without a connection it toasts and returns. On success the raw data is saved only when the
     * filtered list is non-empty, which lets loadDefaultCountry read it from preferences next
     * time; a single remaining country is selected and shown through message 2.
     */
    public final void fetchCountryList(boolean isFinish){
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        ListOfAvailableCountriesRequest request = new ListOfAvailableCountriesRequest();
        HttpHelper.send(request,new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> result2) {
                LoadingDialog.dismiss();
                ApiResponse ClickApList = ApiResponse.parse(result2.result);
                if (ClickApList == null)
                    return;
                String[] messages = ClickApList.getMessage().split("\\|");
                if (messages.length > 1) {
                    if ("1".equals(messages[0])) {
                        ToastUtils.showText(getCurrentActivity(), "" + messages[1]);
                    }
                }

                if (ClickApList.getCode() == 1000) {
                    List<ListOfAvailableCountriesResponse> countries = CountryCache.filter(ListOfAvailableCountriesResponse.getclazz2(ClickApList.getData()));
                    if (null != countries && countries.size() > 0) {
                        SharedPrefs.putString("ListOfAvailableCountriesResponse", ClickApList.getData());
                        if (countries.size()==1) {
                            setSelectedCountry(countries.get(0));
                            PhoneLoginFragment.this.getHandler().sendEmptyMessage(2);
                        }
                    }
                }
            }
        });
    }

    private Handler getHandler(){
        return handler;
    }

    private void setSelectedCountry(ListOfAvailableCountriesResponse country){
        selectedCountry =country;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType lrMessage) {
        // Finishes the hosting activity only for the login-update event and only when a user id is
        // stored; the null and isFinishing checks avoid acting on a detached or already closing
        // activity.
        if (MessageType.MESSAGELOGINUPDATE == lrMessage && !UserAccount.getUserId().isEmpty()) {
            if (getCurrentActivity() != null && !getCurrentActivity().isFinishing())
                getCurrentActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in createRootView so the bus stops delivering events to a destroyed
        // fragment.
        EventBusManager.getDefault().unregister(this);
    }

}
