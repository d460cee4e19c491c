/*
 * Signs a user in with email and password, and also offers Google and Facebook sign-in,
 * registration, password recovery and a contact dialog. createRootView injects the views,
 * registers on the EventBus, masks the password, wires watchers that color the login button, and
 * starts a country lookup by IP whose result is cached in SharedPrefs. A login tap validates the
 * fields and sends them with the stored Firebase message token. Code 1000 stores the returned user
 * and either opens a restriction page or posts MESSAGELOGINUPDATE and leaves; code 5000 opens
 * email validation.
 */
package com.sky.sea.home.user;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;
import com.jalvilia.util.PasswordValidator;

import android.content.Intent;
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
import com.sky.sea.home.StateInspectActivity;
import com.sky.sea.net.request.EmailLoginRequest;
import com.sky.sea.net.request.QueryCountryByIpRequest;
import com.sky.sea.net.response.AppLoginPageContactResponse;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;
import com.sky.sea.usermanager.UserInfo;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.SocialLoginHelper;
import com.jalvilia.util.ToastUtils;
import app.common.core.util.dialog.ContactDialog;
import common.app.core.MessageType;

public class EmailLoginFragment extends BaseFragment implements View.OnClickListener {


    @ViewInject(R.id.ll_code_login)
    public LinearLayout ll_code_login;  //登陆按钮背景
    @ViewInject(R.id.iv_password_show)
    public ImageView iv_password_show; //密码查看按钮
    @ViewInject(R.id.et_phone_email)
    public EditText et_number; //邮箱编辑
    @ViewInject(R.id.et_password)
    public EditText et_password; //密码编辑
    /**
     * Contact entry: its visibility comes from the cached contact config in createRootView, and a
     * tap on it opens ContactDialog.
     */
    @ViewInject(R.id.tv_login_phone)
    public TextView tv_login_phone;

    /**
     * Records which transformation et_password has; it starts false to match editPasswordHide,
     * which masks the field at creation.
     */
    public boolean isWatchPassword = false; //默认密码不可见


    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.email_login_fragment_layout, null);
        // Views must be injected before the title bar, the watchers and the visibility logic below
        // use them.
        ViewUtils.inject(this, rootView);
        // Registered here and unregistered in onDestroy, so events stop reaching the fragment once
        // it is destroyed.
        EventBus.getDefault().register(this);

        initTitleBar();
        editPasswordHide();
        login_login_Monitor();
        // This lookup shows no loading dialog and only writes SharedPrefs, so the screen does not
        // wait for it.
        loadCountryByIp();

        // Reads the contact config cached under app_login_page_contact_control; the parsed object
        // is also kept in the field so the tv_login_phone click can use it.
        AppLoginPageContactResponse appLoginPageContactResponse = AppLoginPageContactResponse.getclazz(SharedPrefs.getString("app_login_page_contact_control", ""));
        this.appLoginPageContactResponse = appLoginPageContactResponse;
        // Shown only when the flag equals "1"; no parsed config, a missing flag or any other value
        // such as "0" hides it.
        if (null == appLoginPageContactResponse || appLoginPageContactResponse.getIsShowContact() == null) {
            tv_login_phone.setVisibility(View.GONE);

        } else {
            if (appLoginPageContactResponse.getIsShowContact().equals("1")) {
                tv_login_phone.setVisibility(View.VISIBLE);
            } else {
                tv_login_phone.setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    public final void login_login_Monitor() {
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The email watcher has three states: email and password both filled gives red,
                // email only gives pink, and an empty email gives gray.
                if (editable.toString().length() > 0) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {  //密码
                // The password watcher has only two states: both fields filled gives red,
                // otherwise pink. So clearing the password while the email is empty gives pink,
                // whereas clearing the email gives gray.
                if (editable.toString().length() > 0 && et_number.getText().toString().length() > 0) {
                    ll_code_login.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_code_login.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });

    }


    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back pops the top fragment in content_frame, or closes the host activity when
                // there is nothing to pop.
                if (!FragmentHelper.popTopFragment((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backView.setImageResource(R.drawable.back);
        titleBar.backView.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(R.string.login);
    }

    @OnClick({R.id.tv_creat_user, R.id.tv_login_phone, R.id.tv_forgot_password, R.id.ll_code_login, R.id.iv_password_show, R.id.ll_login_google, R.id.ll_login_facebook})
    @Override
    public void onClick(View view) {


        switch (view.getId()) {


            case R.id.ll_login_google://Google登陆
                // Here the event is logged before the fast-click filter, so filtered repeat taps
                // are still logged but start no sign-in.
                analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_googlelogin"));

                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                SocialLoginHelper.loginWithGoogle(getCurrentActivity(), analytics, true);
                break;


            case R.id.ll_login_facebook://Facebook登陆
                analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_facebooklogin"));

                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                SocialLoginHelper.loginWithFacebook(getCurrentActivity(), analytics);
                break;


            case R.id.iv_password_show: //查看密码
                // Each tap flips the flag, the icon and the transformation together.
                // HideReturnsTransformationMethod shows the characters in plain text, and
                // PasswordTransformationMethod masks them again.
                if (isWatchPassword) {
                    isWatchPassword = false;
                    iv_password_show.setImageResource(R.drawable.icon_encryption);

                    analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_enterpassword_hide"));

                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    isWatchPassword = true;
                    iv_password_show.setImageResource(R.drawable.icon_show_password);
                    analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_enterpassword_visible"));

                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                break;

            case R.id.ll_code_login://登陆小说
                analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_login"));


                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                // With no stored message token, a Firebase fetch is started. It completes
                // asynchronously, so the login call just below reads whatever token is stored at
                // that moment, which may still be empty.
                if (TextUtils.isEmpty(SharedPrefs.getString("google_message_token", ""))) {
                    fetchMessageToken();
                }

                loginWithEmail(et_number, et_password); //邮箱登陆
                break;


            case R.id.tv_creat_user: //注册
                analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_create"));

                startActivity(HomeMoreActivity.createIntentWithClassName(getCurrentActivity(), EmailRegistFragment.class.getName()));
                break;

            case R.id.tv_forgot_password: //忘记密码
                startActivity(HomeMoreActivity.createIntentWithClassName(getCurrentActivity(), EmailFindFragment.class.getName()));
                break;

            case R.id.tv_login_phone:
                // Null WhatsApp or Line values are passed to the dialog as empty strings.
                new ContactDialog().showContactDialog(getCurrentActivity(), null == appLoginPageContactResponse.getWhatsApp() ? "" : appLoginPageContactResponse.getWhatsApp(), null == appLoginPageContactResponse.getLine() ? "" : appLoginPageContactResponse.getLine());
                break;
        }
    }

    /**
     * Checks run in order: a blank email or password returns silently, a password
     * PasswordValidator rejects shows input_number, then connectivity, then the '@' check. All of
     * them run before the dialog shows, so an early exit leaves no dialog open.
     */
    public void loginWithEmail(EditText et_email, EditText et_password) {
        final String email = et_email.getText().toString().trim();
        // Trimmed, so leading or trailing spaces are never sent as part of the password.
        String password = et_password.getText().toString().trim();   //password
        if (email.isEmpty() || password.isEmpty()) {
            return;
        }


        if (!PasswordValidator.isValid(password)) {
            ToastUtils.showToast(getCurrentActivity(), getString(R.string.input_number));
            return;
        }


        String messageToken = SharedPrefs.getString("google_message_token", "");
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }

        if (!email.contains("@")) {
            ToastUtils.showToast(getCurrentActivity(), getString(R.string.enter_email));
            return;
        }

        EmailLoginRequest emailLoginRequest = new EmailLoginRequest(email, password, messageToken); //email 登陆逻辑
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(emailLoginRequest, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);


            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse response = ApiResponse.parse(arg0.result);
                if (response == null) {
                    return;
                }


                // Same flag|text message form: "1|Wrong password" toasts the text after the bar,
                // and any other form shows nothing.
                String[] items = response.getMessage().split("\\|");
                if (items.length > 1 && "1".equals(items[0])) {
                    ToastUtils.showToast(getCurrentActivity(), "" + items[1]);
                }

                // 1000 is success and 5000 sends the email to validation with type 1; any other
                // code ends after the message above.
                if (response.getCode() == 1000) {
                    String info = response.getData();
                    UserInfo userInfo = UserInfo.getclazz(info);
                    // Both the raw data and the parsed user must be present; otherwise nothing is
                    // stored and the screen stays as it is.
                    if (!TextUtils.isEmpty(info) && null != userInfo) {
                        // The app token is stored before the state check, so both branches keep
                        // it.
                        if (userInfo.getUserAppToken() != null) {
                            UserAccount.setUserAppToken(userInfo.getUserAppToken());
                        }
                        // State "0" stores the user but neither posts the login event nor leaves
                        // this screen; it opens StateInspectActivity on top instead.
                        if ("0".equals(userInfo.getState())) {
                            //冻结状态
                            UserAccount.saveUserInfo(getCurrentActivity(), userInfo);
                            UserAccount.setUserId(userInfo.getUserid());

                            // The user id is set just before this because the URL reads it back: a
                            // restricturl of R and an id of 42 give R?userid=42.
                            Intent intent = StateInspectActivity.createIntent(getCurrentActivity(), userInfo.getRestricturl() + "?userid=" + UserAccount.getUserId(), userInfo.getRestrictstate());
                            startActivity(intent);


                        } else {
                            UserAccount.saveUserInfo(getCurrentActivity(), userInfo);
                            UserAccount.setUserId(userInfo.getUserid());
                            // Every subscriber, this fragment included, gets the event; with a
                            // user id now stored, their handlers finish their activities.
                            EventBus.getDefault().post(MessageType.MESSAGELOGINUPDATE); //登陆成功后事件通知

                            // Pops the top fragment, or finishes the host activity when nothing
                            // can be popped.
                            if (!FragmentHelper.popTopFragment((FragmentActivity) getCurrentActivity(), R.id.content_frame)) { //关闭当前界面

                                getCurrentActivity().finish();
                            }

                        }

                    }

                } else if (response.getCode() == 5000) {
                    //验证邮箱
                    startActivity(HomeMoreActivity.createIntentWithEmailType(getCurrentActivity(), EmailValidationFragment.class.getName(), email, 1)); //Email验证


                }
            }
        });
    }

    /**
     * Looks up the country for the current IP. Apart from the no-network toast, both failure and
     * an unusable answer end silently, and the result is only cached.
     */
    public final void loadCountryByIp() {
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }


        QueryCountryByIpRequest request = new QueryCountryByIpRequest();
        HttpHelper.send(request, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse response = ApiResponse.parse(arg0.result);
                if (response == null) {
                    return;
                }


                String[] items = response.getMessage().split("\\|");
                if (items.length > 1 && "1".equals(items[0])) {
                    ToastUtils.showToast(getCurrentActivity(), "" + items[1]);
                }

                if (response.getCode() == 1000) {
                    // The data is cached only if it parses as ListOfAvailableCountriesResponse,
                    // and the raw string, not the parsed object, is stored under
                    // QueryCountryByIpRequest.
                    ListOfAvailableCountriesResponse data = ListOfAvailableCountriesResponse.getclazz(response.getData());
                    if (data == null) {
                        return;
                    }
                    //根据Ip 获取国家信息

                    String temp = response.getData();
                    SharedPrefs.putString("QueryCountryByIpRequest", temp);


                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in createRootView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType messageType) {
        switch (messageType) {
            case MESSAGELOGINUPDATE: //登陆刷新
                // With a non-empty user id the host activity is finished, unless it is already
                // finishing.
                if (!UserAccount.getUserId().isEmpty()) {
                    if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                        getCurrentActivity().finish();
                    }
                }
                break;
        }
    }

    // 默认密码隐藏
    public final void editPasswordHide() {
        // Keeps the field in step with isWatchPassword starting false, so the first toggle tap
        // reveals the password.
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    // 拉去googleToken

    public final void fetchMessageToken() {
        // On success the token is stored under google_message_token. A failed task stores nothing,
        // so the next login tap finds the key still empty and fetches again.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String token = task.getResult().getToken();
                        SharedPrefs.putString("google_message_token", token);

                    }
                });
    }

    /**
     * Set in createRootView from the cached config and read by the tv_login_phone click; it is
     * null when the config could not be parsed.
     */
    public AppLoginPageContactResponse appLoginPageContactResponse;


}
