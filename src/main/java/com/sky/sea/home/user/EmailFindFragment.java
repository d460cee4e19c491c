/*
 * Lets the user ask for a password reset by email in two server round trips. A tap on the search
 * button trims and checks the typed address, asks the server whether it is registered, and sends
 * the reset request only on code 1000. A second 1000 opens EmailValidationFragment inside
 * HomeMoreActivity with the address and type 2, then finishes the host activity. The button
 * background follows whether the field is empty, and an EventBus subscription closes the screen
 * once a login update leaves a stored user id.
 */
package com.sky.sea.home.user;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import toolkit.android.common.util.network.NetworkUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.net.request.EmailIsItRegisteredRequest;
import com.sky.sea.net.request.EmailSearchForPasswordRequest;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.FragmentHelper;
import com.jalvilia.util.ToastUtils;
import common.app.core.MessageType;

public class EmailFindFragment extends BaseFragment implements View.OnClickListener {
    @ViewInject(R.id.et_email)
    public EditText et_email;

    @ViewInject(R.id.ll_email_find)
    public LinearLayout ll_email_find;

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.email_find_fragment_layout, null);
        // Injection fills et_email and ll_email_find; initTitleBar and setWatche below dereference
        // them, so they must run after this call.
        ViewUtils.inject(this, rootView);
        // Registered here and unregistered in onDestroy; the pairing stops the bus from delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);


        initTitleBar();
        initExtra();
        setWatche();
        return rootView;
    }

    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back pops the top fragment in content_frame; when nothing can be popped, the
                // whole host activity is closed instead.
                if (!FragmentHelper.popTopFragment((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backView.setImageResource(R.drawable.back);
        titleBar.backView.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(R.string.reset_password);
    }

    public final void initExtra() {
    }

    @Override
    @OnClick({R.id.ll_email_find})
    public void onClick(View view) {
        // Taps that ClickFilter reports as too fast for this view id are dropped before anything
        // is logged or sent.
        if (ClickFilter.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.ll_email_find:  //寻找
                analytics.logEvent("Action", MainApplication.createActionBundle("resetpassword_email_search"));

                checkEmailRegistered(et_email); //查找邮箱是否有效
                break;
        }
    }

    public final void setWatche() {
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text, even spaces only, turns the button red, and clearing the
                // field turns it pink; this only colors the button, and the click path applies its
                // own checks.
                if (editable.toString().length() > 0) {
                    ll_email_find.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_email_find.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
    }

    public final void checkEmailRegistered(EditText et_email) {

        // After trimming, a blank entry returns silently with no toast; the only format check is
        // an '@', so "a@" passes while "abc" shows enter_email.
        final String email = et_email.getText().toString().trim();
        if (email == null || email.isEmpty()) {
            return;
        }

        if (!email.contains("@")) {
            ToastUtils.showToast(getCurrentActivity(), getString(R.string.enter_email));
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }

        EmailIsItRegisteredRequest searchForPasswordRequest = new EmailIsItRegisteredRequest(email);    //邮件注册校验请求

        // Both callbacks dismiss the dialog first, so every outcome of the request closes it.
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(searchForPasswordRequest, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                // A null parse ends the flow with the dialog already closed and no message shown.
                ApiResponse response = ApiResponse.parse(arg0.result);
                if (response == null) {
                    return;
                }


                // The message has the form flag|text: for "1|Not registered" the text after the
                // bar is toasted, while "0|x" or a message with no bar shows nothing.
                String[] items = response.getMessage().split("\\|");
                if (items.length > 1 && "1".equals(items[0])) {
                    ToastUtils.showToast(getCurrentActivity(), "" + items[1]);
                }

                // Only code 1000 moves on to the reset request; any other code stops here, after
                // the flagged message above if there was one.
                if (response.getCode() == 1000) { //验证邮箱是否可以正常去发送邮件
                    proceedWithPasswordSearch(email);
                }
            }
        });

    }

    /**
     * Second step, reached only from a 1000 answer in checkEmailRegistered; connectivity is
     * checked again because a separate request is sent.
     */
    public final void proceedWithPasswordSearch(String email) {
        {
            if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
                ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
                return;
            }

            EmailSearchForPasswordRequest searchForPasswordRequest = new EmailSearchForPasswordRequest(email);

            LoadingDialog.show(getCurrentActivity(), R.string.loading);
            HttpHelper.send(searchForPasswordRequest, new RequestCallBack<String>() {

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    LoadingDialog.dismiss();
                    ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
                }

                @Override
                public void onSuccess(ResponseInfo<String> arg0) {
                    LoadingDialog.dismiss();
                    ApiResponse response = ApiResponse.parse(arg0.result); //邮箱验证码发送后跳到验证码界面
                    if (response == null) {
                        return;
                    }


                    String[] items = response.getMessage().split("\\|");
                    if (items.length > 1 && "1".equals(items[0])) {
                        ToastUtils.showToast(getCurrentActivity(), "" + items[1]);
                    }

                    // On 1000 the validation screen opens with the address and type 2, and the
                    // host activity is finished so back does not lead to this form.
                    if (response.getCode() == 1000) {
                        startActivity(HomeMoreActivity.createIntentWithEmailType(getCurrentActivity(), EmailValidationFragment.class.getName(), email, 2));
                        getCurrentActivity().finish();//关闭当前界面
                    }
                }
            });
        }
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
                // The activity is finished only when a user id is now stored and the activity is
                // not already finishing; an update that leaves the id empty keeps the screen open.
                if (!UserAccount.getUserId().isEmpty()) {
                    if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                        getCurrentActivity().finish();
                    }
                }
                break;
        }
    }
}
