/*
 * Login screen that offers social sign-in and shows the terms and privacy text with tappable
 * links. createRootView registers for event bus messages, then sets up the toolbar, the agreement
 * text (which also starts the country-by-IP lookup) and the push-token fetch. Each login button
 * logs analytics, passes the fast-click filter and hands the current activity to
 * SocialLoginHelper. The push token and the country data are stored in SharedPrefs, where the
 * email registration request reads the token. When a login update arrives with a non-empty account
 * token, the host activity is closed.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.QueryCountryByIpRequest;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import org.greenrobot.eventbus.ThreadMode;

import com.google.firebase.iid.InstanceIdResult;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import common.app.core.MessageType;
import app.module.service.util.AgreementDialog;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.SocialLoginHelper;
import com.jalvilia.util.ToastUtils;

public class FaceBookGoogleLoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Passed to AgreementDialog.showAgreement as the view for the agreement sentence.
     */
    @ViewInject(R.id.tv_user_protocol)
    public TextView protocolView;

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.facebook_google_login_fragment_layout, null);
        // Injection must run before setupAgreement, which hands protocolView on.
        ViewUtils.inject(this, rootView);
        EventBusManager.getInstance().register(this);
        setupToolbar();
        setupAgreement();
        setupExtras();
        fetchPushToken();
        if (MainApplication.isAfterCutoffDate()) {
            analytics.logEvent("fb_google_login_show", new Bundle());
        }
        return rootView;
    }

    /**
     * Requests the app instance's push token asynchronously. On success it is stored under
     * "google_message_token", which registerEmail on the email screen sends; a failed task leaves
     * any earlier value in place.
     */
    public final void fetchPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        SharedPrefs.putString("google_message_token", task.getResult().getToken());
                    }
                });
    }

    @Override
    @OnClick({R.id.ll_login_facebook, 2131363299, R.id.ll_login_google})
    public void onClick(View view) {
        // The generic Action event is logged before the fast-click check, so taps dropped by the
        // filter are still counted. The specific click event is logged only after the login has
        // been started.
        switch (view.getId()) {
            case R.id.ll_login_facebook:
                analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_facebooklogin"));
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                SocialLoginHelper.loginWithFacebook(getCurrentActivity(), analytics);
                if (MainApplication.isAfterCutoffDate()) {
                    analytics.logEvent("fb_login_click", new Bundle());
                }
                break;
            case R.id.ll_login_google:
                analytics.logEvent("Action", MainApplication.createActionBundle("emaillogin_googlelogin"));
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                SocialLoginHelper.loginWithGoogle(getCurrentActivity(), analytics, true);
                if (MainApplication.isAfterCutoffDate()) {
                    analytics.logEvent("google_login_click", new Bundle());
                }
                break;
            // Other bound ids fall through with no action.
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in createRootView, so no login events reach a destroyed
        // fragment.
        EventBusManager.getInstance().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType messageType) {
        // On a login update the host activity closes only if the account now has a token and the
        // activity is not already finishing.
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
     * 用户协议
     */
    public final void setupAgreement() {
        // The full sentence is built with both link words as format arguments. The same words are
        // also passed separately, with one click listener each, first for the terms and then for
        // the privacy policy.
        String content = getString(R.string.by_continuing_you_agree, getString(R.string.terms), getString(R.string.privacy_policy));
        String terms = getString(R.string.terms);
        String policy = getString(R.string.privacy_policy);
        AgreementDialog.showAgreement(getCurrentActivity(), protocolView, content, terms, policy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), "https://www.novelreader.example/copyright.html?"));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), "https://www.novelreader.example/privacy.html?"));
            }
        });
        // The country lookup runs from here, so it happens once per view creation, right after the
        // agreement text is set.
        queryCountryByIp();
    }

    public final void setupExtras() {

    }

    /**
     * Looks up the country for the current IP and caches the response data.
     */
    public final void queryCountryByIp() {
        // Uses the fragment's context rather than getCurrentActivity. Without a network it shows a
        // toast, closes any loading dialog and sends no lookup.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getContext(), R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }
        QueryCountryByIpRequest req = new QueryCountryByIpRequest();
        HttpHelper.send(req, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                LoadingDialog.dismiss();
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
                        ToastUtils.showText(getContext(), "" + message[1]);
                    }
                }
                // Only code 1000 with data that ListOfAvailableCountriesResponse.getclazz accepts
                // replaces the cache; otherwise the earlier cached value stays.
                if (response.getCode() == 1000) {
                    if (ListOfAvailableCountriesResponse.getclazz(response.getData()) == null) {
                        return;
                    }
                    // The raw data string is cached, not the parsed object.
                    SharedPrefs.putString("QueryCountryByIpRequest", response.getData());
                }
            }
        });
    }

    /**
     * Back pops the top fragment from content_frame and finishes the activity when nothing was
     * popped. The title is always the login string.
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
        titleBar.titleView.setText(R.string.login);
    }
}
