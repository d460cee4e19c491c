/*
 * Runs the change-password screen: it collects the old password, a new one and its confirmation,
 * turns the save button red once all three are filled, and on save checks the inputs locally
 * before sending a password-edit request over HTTP. createRootView must run first, because it
 * injects the annotated views that the title bar, masking and watcher setup then use. It also
 * registers with the event bus, and onDestroy unregisters it. A server reply toasts a flagged
 * message and closes the activity on code 1000. A login-update event with a non-empty token also
 * closes the activity.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import com.jalvilia.util.PasswordValidator;
import toolkit.android.common.util.network.NetworkUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.sky.sea.net.request.UserPasswordEditRequest;

import org.greenrobot.eventbus.ThreadMode;

import app.widget.dialog.loading.LoadingDialog;
import common.widget.view.titlebar.TitleBar;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;
import common.app.core.MessageType;

/*
    修改密码页面
 */
public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by ViewUtils.inject in createRootView and null before that, so every setup method here
     * has to run after the injection.
     */
    @ViewInject(R.id.et_oldpassword)
    public EditText et_oldpassword;
    @ViewInject(R.id.et_password)
    public EditText et_password;

    @ViewInject(R.id.et_password_again)
    public EditText et_password_again;
    @ViewInject(R.id.iv_password_show)
    public ImageView iv_password_show;
    @ViewInject(R.id.iv_password_show_again)
    public ImageView iv_password_show_again;
    @ViewInject(R.id.ll_save_change)
    public LinearLayout ll_save_change;
    /**
     * Visibility toggle state for et_password; false matches the masked state that
     * maskPasswordInputs applies at start.
     */
    public boolean isPasswordShow = false;
    /**
     * Same toggle state as isPasswordShow, but for the confirmation field and its own icon.
     */
    public boolean isPasswordShow_again = false;

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.change_password_fragment_layout, null);
        // Injection has to come before the setup calls below, because they dereference the
        // injected fields.
        ViewUtils.inject(this, rootView);
        // Paired with unregister in onDestroy; without it onEventMainThread would never receive
        // login updates.
        EventBusManager.getDefault().register(this);
        String bindtype = "";
        // The "type" extra of the host activity's intent is optional; when it is absent, bindtype
        // stays the empty string.
        if (getCurrentActivity().getIntent().hasExtra("type")) {
            bindtype = getCurrentActivity().getIntent().getStringExtra("type");
        }
        setupTitleBar();
        maskPasswordInputs();
        bindInputWatchers();
        return rootView;
    }

    public final void setupTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment off the content_frame back stack; when nothing can be popped,
                // the whole activity is finished instead.
                if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backView.setImageResource(R.drawable.back);
        titleBar.backView.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(R.string.change_passed);
    }

    public final void maskPasswordInputs() {
        // Only the new-password and confirmation fields get masked here; the old-password field is
        // not touched.
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public final void bindInputWatchers() {
        et_oldpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three watchers apply the same rule: red only when every field is non-empty,
                // checking the edited field through s and the other two through getText. Example:
                // old "a", new "b", confirmation empty gives pink.
                if ((s.toString().length() > 0 && et_password.getText().toString().length() > 0
                        && et_password_again.getText().toString().length() > 0)) {
                    ll_save_change.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_save_change.setBackgroundResource(R.drawable.pink_btn_back);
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
                if (s.toString().length() > 0 && et_oldpassword.getText().toString().length() > 0 && et_password_again.getText().toString().length() > 0) {
                    ll_save_change.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_save_change.setBackgroundResource(R.drawable.pink_btn_back);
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
                if ((s.toString().length() > 0 && et_password.getText().toString().length() > 0 && et_oldpassword.getText().toString().length() > 0)) {
                    ll_save_change.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    ll_save_change.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
    }

    @OnClick({R.id.iv_password_show,
            R.id.iv_password_show_again,
            R.id.tv_forgot_password,
            R.id.ll_cancel,
            R.id.ll_save_change})
    @Override
    public void onClick(View v) {
        // Returns early when ClickFilter.isFastClick flags this view id, so the filter covers
        // every case below, including save.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_password_show:
                // Flips the state. When shown, it masks again with the encryption icon; when
                // masked, it shows plain text with the show icon.
                if (isPasswordShow) {
                    isPasswordShow = false;
                    iv_password_show.setImageResource(R.drawable.icon_encryption);
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isPasswordShow = true;
                    iv_password_show.setImageResource(R.drawable.icon_show_password);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_password_show_again:
                if (isPasswordShow_again) {
                    isPasswordShow_again = false;
                    iv_password_show_again.setImageResource(R.drawable.icon_encryption);
                    et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isPasswordShow_again = true;
                    iv_password_show_again.setImageResource(R.drawable.icon_show_password);
                    et_password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_forgot_password:
                analytics.logEvent("Action", MainApplication.createActionBundle("information_password_forget"));
                // Opens EmailFindFragment hosted inside HomeMoreActivity.
                startActivity( HomeMoreActivity.createIntentWithClassName(getCurrentActivity(), EmailFindFragment.class.getName()));
                break;
            case R.id.ll_cancel:
                analytics.logEvent("Action", MainApplication.createActionBundle("information_password_cancel"));
                getCurrentActivity().finish();
                break;
            case R.id.ll_save_change:
                analytics.logEvent("Action", MainApplication.createActionBundle("information_password_save"));
                // An empty token is treated as logged out, which shows the login prompt instead of
                // validating.
                String token = UserAccount.getToken();
                if (!token.isEmpty()) {
                    validateAndSubmit(token, et_oldpassword, et_password, et_password_again);
                } else {
                    ToastUtils.showText(getCurrentActivity(), getString(R.string.please_login));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Trims all three fields. An empty old password, or an empty new or confirmation field,
     * returns silently with no toast. A mismatch toasts twice_entered. Only input that
     * PasswordValidator accepts reaches requestPasswordChange. Example: "abc123 " and "abc123"
     * match after trimming.
     */
    public final void validateAndSubmit(String token, EditText oldEditText,
                                   EditText newEditText, EditText reNewEditText) {
        String oldStr = oldEditText.getText().toString().trim();
        if (oldStr.isEmpty()) {
            return;
        }
        String newStr = newEditText.getText().toString().trim();
        String reNewStr = reNewEditText.getText().toString().trim();
        if (newStr.isEmpty() || reNewStr.isEmpty()) {
            return;
        }
        if (!newStr.equals(reNewStr)) {
            ToastUtils.show(getCurrentActivity(), R.string.twice_entered);
            return;
        }

        if (PasswordValidator.isValid(newStr)) {
            // At this point reNewStr equals newStr, so either one can be sent as the new password.
            requestPasswordChange(token, oldStr, reNewStr);
        } else {
            ToastUtils.showText(getCurrentActivity(), getString(R.string.input_number));
        }
    }


    public void requestPasswordChange(String token, String password, String newPassword) {
        // Connectivity is checked before the loading dialog appears, so no dialog is left open
        // when the device is offline.
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        UserPasswordEditRequest userLoginRequest = new UserPasswordEditRequest(token, password, newPassword);
        // Both callbacks below dismiss this dialog as their first step.
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(userLoginRequest, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse jsonResponse = ApiResponse.parse(arg0.result);
                // An unparseable body returns here silently; the dialog has already been
                // dismissed.
                if (jsonResponse == null) return;
                // message has the form "flag|text"; flag "1" means the text is shown
                String send_mss = jsonResponse.getMessage();
                // Example: "1|Saved" splits into ["1","Saved"] and toasts "Saved". "0|Saved", or a
                // message with no '|', toasts nothing.
                String[] parts = send_mss.split("\\|");
                StringBuilder builder = new StringBuilder();
                if (parts.length > 1) {
                    if ("1".equals(parts[0])) {
                        ToastUtils.showText(getCurrentActivity(), builder.append(parts[1]) + "");
                    }

                }

                // Only code 1000 closes the screen; any other code leaves the fields as they are
                // so the user can retry.
                if (jsonResponse.getCode() == 1000) {
                    getCurrentActivity().finish();
                }

            }

        });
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
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getDefault().unregister(this);
    }

    @Subscribe(threadMode =
            ThreadMode.MAIN)
    public void onEventMainThread(MessageType eventType) {
        if (MessageType.MESSAGELOGINUPDATE == eventType) {
            // The activity finishes after a login update only if a token now exists and the
            // activity is not already finishing.
            if (!UserAccount.getToken().isEmpty() && getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                getCurrentActivity().finish();
            }
        }
    }
}
