/*
 * Lets the user pick password recovery by email or by phone, then opens the matching screen inside
 * HomeMoreActivity and finishes the current activity. The "type" intent extra, read while the root
 * view is built, is kept and passed on only when the phone route is chosen. The fragment registers
 * with the event bus in createRootView and unregisters in onDestroy. While it is registered, a
 * login-update event with a non-empty token closes the screen.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.home.HomeMoreActivity;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.core.net.account.UserAccount;
import common.app.core.MessageType;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.FragmentHelper;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the "type" extra from the launching intent, or stays empty when that extra is absent;
     * it is forwarded only to the phone recovery screen.
     */
    public String accountType = "";

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.forgot_password_fragment_layout, null);
        // Binds the @OnClick annotation on onClick to the two option views in the inflated layout,
        // so taps reach the switch below.
        ViewUtils.inject(this, rootView);
        // Registration here is paired with the unregister in onDestroy; without it the login
        // handler below never receives events.
        EventBusManager.getInstance().register(this);

        if (getCurrentActivity().getIntent().hasExtra("type")) {
            accountType = getCurrentActivity().getIntent().getStringExtra("type");
        }
        initTitleBar();
        initData();
        return rootView;
    }

    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the fragment back stack of the content frame; when nothing was popped, the
                // whole activity is finished instead.
                if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backButton
                .setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(R.string.reset_password);
    }

    public final void initData() {

    }

    @OnClick({R.id.ll_find_email, R.id.ll_find_phone})
    @Override
    public void onClick(View v) {
        // Drops repeated taps on the same view in quick succession, so a double tap launches only
        // one screen.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_find_email:
                analytics.logEvent("Action",
                        MainApplication.createActionBundle("resetpassword_email"));
                startActivity(HomeMoreActivity.createIntentWithClassName(getCurrentActivity(), EmailFindFragment.class.getName()));
                // Finishing right after starting the next screen removes this chooser, so going
                // back from the next screen does not return here.
                getCurrentActivity().finish();
                break;
            case R.id.ll_find_phone:
                analytics.logEvent("Action",
                        MainApplication.createActionBundle("resetpassword_number"));
                startActivity(HomeMoreActivity.createIntentWithType(getCurrentActivity(), PhoneFindFragment.class.getName(), accountType));
                getCurrentActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageType event) {
        // Only a login update with a stored token closes the screen; the null and isFinishing
        // checks skip an activity that is gone or already closing.
        if (MessageType.MESSAGELOGINUPDATE == event && !UserAccount.getToken().isEmpty()) {
            if (getCurrentActivity() != null && !getCurrentActivity().isFinishing()) {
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
