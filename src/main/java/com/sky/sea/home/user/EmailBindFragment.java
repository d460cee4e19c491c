/*
 * Runs the email-binding screen: the user types an address, sees an agreement line with two
 * tappable links, and taps next to send a binding request. On reply code 1000 it opens
 * EmailValidationFragment with the address and type 3. On code 5004 it clears the input and shows
 * a not-accepted notice. createRootView injects the views first, then registers with the event bus
 * and runs title bar, watcher and agreement setup. onDestroy unregisters. A login-update event
 * with a non-empty token closes the activity.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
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
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.EmailBindingRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;
import common.app.core.MessageType;

/*
    绑定邮箱页面
 */
public class EmailBindFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Source of the address read in requestEmailBinding; cleared when the server replies 5004.
     */
    @ViewInject(R.id.et_email)
    public EditText et_email;
    /**
     * Shown after a 5004 reply and hidden again by any edit of et_email.
     */
    @ViewInject(R.id.tv_email_bind_not_accept)
    public TextView tv_email_bind_not_accept;
    @ViewInject(R.id.tv_user_protocol)
    public TextView tv_user_protocol;
    @ViewInject(R.id.box_user_privacy)
    public CheckBox box_user_privacy;
    @ViewInject(R.id.ll_next)
    public LinearLayout ll_next;

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.email_bind_fragment_layout, null);
        // Must run before the setup calls below, which dereference the injected fields.
        ViewUtils.inject(this, rootView);
        // Paired with unregister in onDestroy so that onEventMainThread receives login updates.
        EventBusManager.getDefault().register(this);
        setupTitleBar();
        initViews();
        bindEmailWatcher();
        setupPrivacyAgreement();
        return rootView;
    }

    public final void setupTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backView.setImageResource(R.drawable.back);
        titleBar.backView.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(R.string.binding_email);
    }

    public final void setupPrivacyAgreement() {
        // Restores the checkbox from the stored "agree_user_privacy" flag, defaulting to unchecked
        // when the key is missing.
        boolean copyright = SharedPrefs.getBoolean("agree_user_privacy", false);
        if (copyright) {
            box_user_privacy.setChecked(true);
        } else {
            box_user_privacy.setChecked(false);
        }
        // Builds the agreement line as an intro string followed by the two link labels joined by
        // "、". The same labels are passed on as patterns so linkifyText can find them inside this
        // text.
        String txt = getString(R.string.agree_to_the_following_two) + getString(R.string.login_firstbtn) + "、" + getString(R.string.login_secondbtn);
        String mstring = getString(R.string.login_firstbtn);
        String mstring2 = getString(R.string.login_secondbtn);
        View.OnClickListener tv_view_user_service = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Action", MainApplication.createActionBundle("information_email_service"));
                // Opens the service terms page through TaskContreActivity.buildIntent after
                // logging the tap.
                Intent intent = TaskContreActivity.buildIntent(getCurrentActivity(), "https://www.reader.example/copyright.html?");
                startActivity(intent);
            }
        };
        View.OnClickListener tv_view_privacy = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Action", MainApplication.createActionBundle("information_email_privacy"));
                // Same as the terms link, but for the privacy page with its own analytics event.
                Intent intent = TaskContreActivity.buildIntent(getCurrentActivity(), "https://www.reader.example/privacy.html?");
                startActivity(intent);
            }
        };
        linkifyText(tv_user_protocol, txt, mstring, mstring2, tv_view_user_service, tv_view_privacy);
    }

    public final void initViews() {
    }

    /**
     * Compiles each label as a regex and puts a LinkSpan on every match, so characters with regex
     * meaning in a label change what gets matched. Example: in "Agree: Terms、Privacy", "Terms"
     * covers 7–12 and "Privacy" covers 13–20. LinkMovementMethod makes the spans clickable, and
     * the transparent highlight hides the press colour.
     */
    public void linkifyText(TextView textView, String targetString, String patternString, String patternString1, View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
        textView.setClickable(true);
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString sp = new SpannableString(targetString);
        Pattern pattern = Pattern.compile(patternString);
        Pattern pattern1 = Pattern.compile(patternString1);
        Matcher matcher = pattern.matcher(sp);
        Matcher matcher1 = pattern1.matcher(sp);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            sp.setSpan(new LinkSpan(onClickListener1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (matcher1.find()) {
            int start = matcher1.start();
            int end = matcher1.end();
            sp.setSpan(new LinkSpan(onClickListener2), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sp);
    }

    /**
     * Clickable span that forwards taps to its listener and draws its text in blue_597cb7; the
     * underline follows the underlined field, which defaults to false.
     */
    public class LinkSpan extends ClickableSpan {
        public View.OnClickListener listener = null;
        public Activity activity = null;
        public boolean underlined = false;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public void onClick(View widget) {
            // A span built with a null listener ignores taps.
            if (null != listener) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.blue_597cb7));
            ds.setUnderlineText(underlined);
        }
    }

    public final void bindEmailWatcher() {
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((s.toString().length() > 0)) {
                    ll_next.setBackgroundResource(R.drawable.bg_green_round_send_email);
                } else {
                    ll_next.setBackgroundResource(R.drawable.bg_green_round_send_email);
                }
                // Any edit hides the not-accepted notice left over from an earlier 5004 reply.
                tv_email_bind_not_accept.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.ll_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_next:
                // The event is logged before the fast-click check, so filtered repeat taps are
                // still recorded.
                analytics.logEvent("Action", MainApplication.createActionBundle("information_email_send"));
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                String token = UserAccount.getToken();
                // With an empty token nothing happens, and no message is shown.
                if (!token.isEmpty()) {
                    requestEmailBinding(token, et_email);
                }
                break;
        }
    }

    /**
     * Trims the address. An empty one returns silently. The only format check is for an '@', so
     * "a@b" passes and "ab" toasts enter_email. Connectivity is checked before the loading dialog
     * is shown.
     */
    public void requestEmailBinding(String token, EditText email) {
        String email_str = email.getText().toString().trim();
        if (email_str.isEmpty()) {
            return;
        }
        if (!email_str.contains("@")) {
            ToastUtils.showText(getCurrentActivity(), getString(R.string.enter_email));
            return;
        }
        if (!NetworkUtils.isConnected(getCurrentActivity())) {
            ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        EmailBindingRequest email_bind_request = new EmailBindingRequest(token, email_str);
        LoadingDialog.show(getCurrentActivity(), R.string.loading);
        HttpHelper.send(email_bind_request, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismiss();
                ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse jsonResponse = ApiResponse.parse(arg0.result);
                if (jsonResponse == null) return;

                // message has the form "flag|text"; flag "1" means the text is shown
                String send_mss = jsonResponse.getMessage();
                // Example: "1|Sent" toasts "Sent"; "0|Sent", or a message with no '|', toasts
                // nothing.
                String[] parts = send_mss.split("\\|");
                StringBuilder builder = new StringBuilder();
                if (parts.length > 1) {
                    if ("1".equals(parts[0])) {
                        ToastUtils.showText(getCurrentActivity(), builder.append(parts[1]) + "");
                    }

                }
                if (jsonResponse.getCode() == 1000) {
                    // The null check guards against a callback that arrives after the fragment has
                    // lost its activity.
                    if (getCurrentActivity() != null) {
                        startActivity(HomeMoreActivity.createIntentWithEmailType(getCurrentActivity(), EmailValidationFragment.class.getName(), email_str, 3));
                    }
                } else if (jsonResponse.getCode() == 5004) {
                    // Clearing the field fires the watcher, which hides the notice, so making it
                    // visible must come after this line.
                    email.setText("");
                    tv_email_bind_not_accept.setVisibility(View.VISIBLE);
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
            // Closes the screen after a login update only if a token now exists and the activity
            // is still alive.
            if (!UserAccount.getToken().isEmpty() && getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
                getCurrentActivity().finish();
            }
        }
    }
}
