/*
 * Shows a confirmation screen for a scanned login code and, when the user confirms, sends a login
 * request carrying the current user id. createRootView injects the views, fills the app-name text
 * and title bar, then reads the nikeName and qrcode extras from the hosting activity's intent into
 * fields. A tap on the confirm row is throttled and logged, then commitLogin sends the request
 * together with the stored qrCode. A reply with code 1000 finishes the activity.
 */
package com.sky.sea.home.wemedia;

import toolkit.android.common.util.network.NetworkUtils;

import android.view.LayoutInflater;
import android.view.View;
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
import com.sky.sea.net.request.WeMediapPlatformLoginRequest;

import common.widget.view.titlebar.TitleBar;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import com.jalvilia.util.FragmentHelper;
import app.common.core.util.ClickFilter;
import lib.core.common.util.error.ErrorHelper;
import com.jalvilia.util.ToastUtils;

public class WeMediaLoginFragment extends BaseFragment implements View.OnClickListener {
	@ViewInject(R.id.tv_nikename_email)
	public TextView nikeNameText;
	@ViewInject(R.id.tv_app_media)
	public TextView appMediaText;

	/**
	 * Stays empty unless the intent carries a "qrcode" extra; commitLogin sends whatever value is
	 * here.
	 */
	public String qrCode = "";

	public String nikeName = "";

	/**
	 * 创建TitleBar
	 */
	public final void initTitleBar() {
		TitleBar topBar = new TitleBar(rootView);
		topBar.leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button first tries to pop a fragment from content_frame and closes the
				// whole activity only when popFragment returns false.
				if (!FragmentHelper.popFragment(((FragmentActivity) getCurrentActivity()), R.id.content_frame)) {
					getCurrentActivity().finish();
				}
			}
		});
		topBar.leftButton.setImageResource(R.drawable.back);
		topBar.leftButton.setVisibility(View.VISIBLE);
		topBar.titleText.setText(R.string.scan_login);
	}

	/**
	 * 提交 登录信息
	 */
	public final void commitLogin() {
		// Without a network no request is built; only a toast is shown.
		if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
			ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
			return;
		}

		String userid = UserAccount.getUserId();
		// The request pairs the logged-in user's id with the fixed value "touch".
		WeMediapPlatformLoginRequest request = new WeMediapPlatformLoginRequest(userid, "touch");
		HttpHelper.sendTo(qrCode,request ,new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error ,String msg) {
				// Any transport failure shows the generic error and leaves the screen open for
				// another try.
				new ErrorHelper().showError(getCurrentActivity());
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				ApiResponse response = ApiResponse.parse(responseInfo.result);
				// A null parse result means the body could not be read as an ApiResponse, so the
				// generic error is shown instead.
				if (response == null) {
					new ErrorHelper().showError(getCurrentActivity());
					return;
				}
				// The message reads as "flag|text"; the text is shown when the flag is "1".
				String[] message = response.getMessage().split("\\|");
				if (message.length > 1 && "1".equals(message[0])) {
					ToastUtils.showText(getCurrentActivity(), message[1]);
				}
				// Only code 1000 confirms the login; any other code leaves the page open.
				if (response.getCode() == 1000) {
					getCurrentActivity().finish();
				}
			}
		});
	}

	@Override
	public View createRootView(LayoutInflater inflater) {
		rootView = inflater
				.inflate(R.layout.wemedia_qrcode_login_fragment_layout, null);
		ViewUtils.inject(this, rootView);

		// Every literal "appname" in the template string is swapped for the app_name string.
		appMediaText.setText(getString(R.string.login_to_cashzine_media).replace("appname",getString(com.jph.takephoto.R.string.app_name)));

		initTitleBar();

		readIntentExtras();

		return rootView;
	}

	/**
	 * 接收intent传递过来的数据
	 */
	public final void readIntentExtras() {
		// Each field is overwritten only when its extra exists; otherwise the empty default stays,
		// so nikeNameText then shows nothing.
		if (getCurrentActivity().getIntent().hasExtra("nikeName")) {
			nikeName = getCurrentActivity().getIntent().getStringExtra(
					"nikeName");
		}
		if (getCurrentActivity().getIntent().hasExtra("qrcode")) {
			qrCode = getCurrentActivity().getIntent().getStringExtra(
					"qrcode");
		}
		nikeNameText.setText(nikeName);
	}

	@Override
	@OnClick( R.id.ll_wemedia_login)
	public void onClick(View v) {
		// Taps that ClickFilter judges too fast for this view id are dropped, so a double tap
		// sends one request, not two.
		if (ClickFilter.isFastClick(v.getId())) {
			return;
		}

		if (v.getId() == R.id.ll_wemedia_login) {
			analytics.logEvent("Action",
					MainApplication.createActionBundle("me_scanit_confirmlogin"));
			commitLogin();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
