/*
 * Shows the feedback and contact screen as a fragment in a content_frame container, titled
 * according to the type argument. createRootView inflates the layout, binds the annotated
 * TextViews, reads type, and fills four texts after replacing the appname placeholder with the
 * app's name. Clicks open a stored page URL, copy a stored chat ID and launch the app with package
 * com.tencent.mm, or open a com.whatsapp chat with a stored phone number. All of these contact
 * values come from SharedPrefs.
 */
package com.sky.sea.home;

import common.lib.core.utils.SharedPrefs;
import base.common.core.data.util.AppUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.base.BaseFragment;

import common.widget.view.titlebar.TitleBar;
import com.jalvilia.util.FragmentHelper;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;

/**
 * feadback and customer service
 */
public class SettingFeedbackFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Defaults to empty so the equals checks in initToolbar never see null; values other than
	 * report_a_bug and contact_us leave the title unset.
	 */
	public String type = "";

	@ViewInject(R.id.tv_app_report_bug_text)
	public TextView reportBugText;

	@ViewInject(R.id.tv_app_customer_service)
	public TextView customerServiceText;

	@ViewInject(R.id.tv_app_business)
	public TextView businessText;

	@ViewInject(R.id.tv_app_business_content)
	public TextView businessContentText;

	public final void initToolbar() {
		TitleBar titleBar = new TitleBar(rootView);
		titleBar.leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The title bar's back button pops a fragment if one is on the stack, otherwise it
				// closes the host activity.
				if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(),
						R.id.content_frame)) {
					getCurrentActivity().finish();
				}
			}
		});
		titleBar.leftButton.setImageResource(R.drawable.back);
		titleBar.leftButton.setVisibility(View.VISIBLE);
		if (type.equals("report_a_bug")) {
			titleBar.titleView.setText(R.string.report_bug);
		} else if (type.equals("contact_us")) {
			titleBar.titleView.setText(R.string.contact_us);
		}
	}


	@Override
	public View createRootView(LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.setting_feadback_layout, null);
		// Binds the @ViewInject fields; this must run before any of those TextViews is used below.
		ViewUtils.inject(this, rootView);
		try {
			// Any exception here, such as from a missing arguments bundle, is ignored, and type
			// keeps its empty default.
			type = getArguments().getString("type", "");
		} catch (Exception e) {
		}
		// Runs only after type is read, because the title depends on it.
		initToolbar();
		// Each text replaces the literal appname with the app's name, e.g. "Contact appname" with
		// the name "Reader" becomes "Contact Reader".
		businessText.setText(getCurrentActivity().getResources().getString(R.string.readward_business).replace("appname", getCurrentActivity().getResources().getString(com.jph.takephoto.R.string.app_name)));
		customerServiceText.setText(getCurrentActivity().getResources().getString(R.string.readward_customer_service).replace("appname", getCurrentActivity().getResources().getString(com.jph.takephoto.R.string.app_name)));
		reportBugText.setText(getCurrentActivity().getResources().getString(R.string.report_bug_text).replace("appname", getCurrentActivity().getResources().getString(com.jph.takephoto.R.string.app_name)));
		businessContentText.setText(getCurrentActivity().getResources().getString(R.string.readward_business_content).replace("appname", getCurrentActivity().getResources().getString(com.jph.takephoto.R.string.app_name)));
		return rootView;
	}

	public final void copyWeChatId(String id) {
		// A null or empty id becomes "", and the copied text is trimmed.
		id = TextUtils.isEmpty(id) ? "" : id;
		ClipboardManager clipboardManager = (ClipboardManager) getCurrentActivity().getSystemService(Context
				.CLIPBOARD_SERVICE);
		clipboardManager.setText(id.trim());
		ToastUtils.show(getCurrentActivity(), R.string.wechat_id_copied_successfully);
		// The ID is copied and the toast shown even when the app is missing; only the launch
		// depends on the package check, and NEW_TASK is added for starting the other app's
		// launcher activity.
		if (StringUtils2.isPackageInstalled(getCurrentActivity(), "com.tencent.mm")) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName cmp = new ComponentName("com.tencent.mm", "com" +
					".tencent.mm.ui.LauncherUI");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			startActivity(intent);
		} else {
			ToastUtils.show(getCurrentActivity(), R.string.not_installed_wechat);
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

	@OnClick({R.id.ll_whatsapp_business, R.id.ll_whatsapp,
			R.id.ll_wechat_business, R.id.tv_set_report_bug})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_whatsapp:
				// Opens the URL stored under facebookkefu, falling back to the built-in default
				// page when none is saved.
				StringUtils2.openUrl(SharedPrefs
						.getString("facebookkefu", "https://social.example/pages/app-notes/"), getCurrentActivity());
				break;
			case R.id.ll_wechat_business:
				// The analytics event is logged before the copy and the launch attempt.
				analytics
						.logEvent("Action", MainApplication.createActionBundle("report_wechat_business"));
				copyWeChatId(SharedPrefs.getString("wechatBusiness", ""));
				break;
			case R.id.ll_whatsapp_business:
				analytics
						.logEvent("Action", MainApplication.createActionBundle("report_whatsapp_business"));
				String phoneNumber = SharedPrefs.getString("whatsAppBusiness",
						"");
				if (AppUtils.isAppInstalled(getCurrentActivity(),
						"com.whatsapp")) {
					Intent sendIntent = new Intent(Intent.ACTION_VIEW);
					String url = "whatsapp://send?text=" + " " + "&phone=" + phoneNumber;
					sendIntent.setData(Uri.parse(url));
					startActivity(sendIntent);
				} else {
					ToastUtils.show(getCurrentActivity(), R.string.not_installed_whatsapp);
				}
				break;
			default:
		}
	}
}
