/*
 * Runs an email sign-up screen: it binds the views, recolours the next button as fields fill,
 * picks a country and sends the registration request. The country can come from a saved choice, a
 * stored or fetched list with a single entry, or a chooser screen. Each of these paths puts the
 * choice in countryResponse and posts message 2 to handler, which sets the country label and shows
 * or hides the phone-registration link. A tap on next sends a request only when the privacy box is
 * checked and the checks in submitRegistration pass; the server code then opens email validation,
 * shows a tip dialog, or clears the email. The fragment registers on the event bus in
 * createRootView, unregisters in onDestroy, and closes its activity when a login update arrives
 * while a user id is set.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;
import com.jalvilia.util.PasswordValidator;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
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
import com.sky.sea.home.TaskContreActivity;
import com.sky.sea.net.request.EmailRegisterRequest;
import com.sky.sea.net.request.ListOfAvailableCountriesRequest;
import com.sky.sea.net.response.EmailRegisterResponse;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import com.google.firebase.iid.InstanceIdResult;
import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.HttpHelper;
import app.core.common.http.ApiResponse;
import app.module.common.net.RequestService;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import com.jalvilia.util.FragmentHelper;
import app.core.base.util.CountryCache;
import app.common.core.util.ClickFilter;
import app.module.common.util.dialog.RegisterTipDialog;
import com.jalvilia.util.ToastUtils;
import common.lib.core.utils.device.DeviceUtils;

public class EmailRegistFragment extends BaseFragment implements OnClickListener {
	@ViewInject(R.id.box_user_privacy)
	public CheckBox box_user_privacy;
	@ViewInject(R.id.tv_user_protocol)
	public TextView tv_user_protocol;
	@ViewInject(R.id.tv_user_locale)
	public TextView tv_user_locale;

	@ViewInject(R.id.et_email)
	public EditText et_email;
	@ViewInject(R.id.et_password)
	public EditText et_password;
	@ViewInject(R.id.et_password_again)
	public EditText et_password_again;
	@ViewInject(R.id.ll_next)
	public LinearLayout ll_next;
	@ViewInject(R.id.iv_password_show)
	public ImageView iv_password_show;
	/**
	 * True while et_password shows plain text; it starts false to match the masking applied in
	 * initPasswordMode.
	 */
	public boolean password_show = false;
	@ViewInject(R.id.iv_password_show_again)
	public ImageView iv_password_show_again;
	/**
	 * Same flag as password_show, for et_password_again and its eye icon.
	 */
	public boolean again_password_show = false;

	@ViewInject(R.id.tv_no_email)
	public TextView tv_no_email;

	/**
	 * Shown when registration returns code 5004 and hidden again by the email watcher on the next
	 * edit.
	 */
	@ViewInject(R.id.tv_email_regist_not_accept)
	public TextView tv_email_regist_not_accept;

	/**
	 * Selected country, or null until initCountry, requestCountries, onActivityResult or handler
	 * message 1 sets it; submitRegistration refuses to send while it or its country code is null.
	 */
	public ListOfAvailableCountriesResponse countryResponse;

	@Override
	public View createRootView(LayoutInflater paramLayoutInflater) {
		rootView = paramLayoutInflater.inflate(R.layout.email_regist_fragment_layout, null);
		// Injection must come before the init calls below, because each of them dereferences the
		// injected views.
		ViewUtils.inject(this, rootView);
		// Registration here pairs with the unregister in onDestroy; between the two,
		// onEventMainThread receives login updates.
		EventBusManager.getDefault().register(this);
		initToolbar();
		initPasswordMode();
		initTextWatchers();
		setUserProtocol();
		// Runs last because it may post message 2, whose handling writes to tv_user_locale and
		// tv_no_email.
		initCountry();
		return rootView;
	}

	public final void initPasswordMode() {
		// 默认设置成密码显示
		et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public final void initTextWatchers() {
		// Each of the three watchers sets ll_next red only when all three fields are non-empty and
		// pink otherwise. For example, email "a@b", password "x" and an empty confirmation give
		// pink. Only the colour changes: onClick still runs on a pink button, and
		// submitRegistration then returns silently.
		et_email.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					if (et_password.getText().toString().length() > 0 && et_password_again.getText().toString().length() > 0) ll_next.setBackgroundResource(R.drawable.red_btn_back);
					else ll_next.setBackgroundResource(R.drawable.pink_btn_back);
				} else {
					ll_next.setBackgroundResource(R.drawable.pink_btn_back);
				}
				// Editing the email hides the not-accepted notice left by a 5004 reply.
				tv_email_regist_not_accept.setVisibility(View.GONE);
			}
		});

		et_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					if (et_email.getText().toString().length() > 0 && et_password_again.getText().toString().length() > 0) ll_next.setBackgroundResource(R.drawable.red_btn_back);
					else ll_next.setBackgroundResource(R.drawable.pink_btn_back);
				} else {
					ll_next.setBackgroundResource(R.drawable.pink_btn_back);
				}
			}
		});
		et_password_again.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					if (et_email.getText().toString().length() > 0 && et_password.getText().toString().length() > 0) ll_next.setBackgroundResource(R.drawable.red_btn_back);
					else ll_next.setBackgroundResource(R.drawable.pink_btn_back);
				} else {
					ll_next.setBackgroundResource(R.drawable.pink_btn_back);
				}
			}
		});
	}

	public final void initCountry() {
		// Order of preference: the country saved in CountryCache, then the stored list when it
		// holds exactly one entry, then a network request. A stored list with two or more entries
		// selects nothing and sends no request, so the user must pick from the chooser.
		List<ListOfAvailableCountriesResponse> countries = ListOfAvailableCountriesResponse.getclazz2(SharedPrefs.getString("ListOfAvailableCountriesResponse", ""));
		ListOfAvailableCountriesResponse singleCountry = CountryCache.getSaved();
		if (singleCountry != null) {
			countryResponse = singleCountry;
			// Goes through the handler, so the label and link update on its looper rather than
			// inside this call.
			handler.sendEmptyMessage(2);
		} else if(countries!=null &&countries.size() > 0){
			if (countries.size() == 1) {
				countryResponse = countries.get(0);
				handler.sendEmptyMessage(2);
			}
		}else {
			requestCountries(false);
		}
	}

	public final void requestCountries(boolean forceRefresh) {
		// Dismisses the loading dialog as well, in case the caller showed one before this request.
		if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
			ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
			LoadingDialog.dismiss();
			return;
		}
		RequestService requestService_countries = new ListOfAvailableCountriesRequest();
		HttpHelper.send(requestService_countries, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				LoadingDialog.dismiss();
				String json = responseInfo.result;
				// A reply that does not parse is ignored, so no country gets selected.
				ApiResponse response = ApiResponse.parse(json);
				if (response == null) return;
				// The message is read as "flag|text": when the flag is "1", the text is toasted.
				// For example, "1|Try later" shows "Try later", while "0|x" or a message with no
				// bar shows nothing.
				String[] errors = response.getMessage().split("\\|");
				if (errors.length > 1) {
					if ("1".equals(errors[0])) {
						ToastUtils.showMessage(getCurrentActivity(), errors[1] + "");
					}
				}
				if (response.getCode() == 1000) {
					List<ListOfAvailableCountriesResponse> countriesResponses = ListOfAvailableCountriesResponse.getclazz2(response.getData());
					if (countriesResponses != null && countriesResponses.size() > 0) {
						// The raw list is stored only when it parses non-empty, which lets
						// initCountry use it later without a request.
						SharedPrefs.putString("ListOfAvailableCountriesResponse", response.getData());
						// A single country is selected automatically; a longer list leaves the
						// choice to the chooser screen.
						if (countriesResponses.size() == 1) {
							countryResponse = countriesResponses.get(0);
							handler.sendEmptyMessage(2);
						}
					}
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// A failure only dismisses the dialog; no toast appears and the country stays
				// unset.
				LoadingDialog.dismiss();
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

	public final void initToolbar() {
		// set toolbar
		TitleBar titleBar = new TitleBar(rootView);
		titleBar.leftImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish current activity
				if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
					getCurrentActivity().finish();
				}
			}
		});
		titleBar.leftImage.setImageResource(R.drawable.back);
		titleBar.leftImage.setVisibility(View.VISIBLE);
		titleBar.titleText.setText(R.string.registration);
	}

	@Override
	@OnClick({ R.id.iv_password_show, R.id.iv_password_show_again, R.id.tv_user_locale, R.id.ll_next, R.id.ll_login_directly, R.id.tv_no_email })
	public void onClick(View v) {
		switch (v.getId()) {
		// Each eye icon flips its flag, swaps its image, and switches between masked text and
		// HideReturnsTransformationMethod, which shows the characters in plain text.
		case R.id.iv_password_show:
			if (password_show) {
				password_show = false;
				iv_password_show.setImageResource(R.drawable.icon_encryption);
				et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				password_show = true;
				iv_password_show.setImageResource(R.drawable.icon_show_password);
				et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			break;
		case R.id.iv_password_show_again:
			if (again_password_show) {
				again_password_show = false;
				iv_password_show_again.setImageResource(R.drawable.icon_encryption);
				et_password_again.setTransformationMethod(PasswordTransformationMethod.getInstance());
			} else {
				again_password_show = true;
				iv_password_show_again.setImageResource(R.drawable.icon_show_password);
				et_password_again.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			}
			break;
		case R.id.tv_user_locale:
			analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_country"));
			Intent intent = HomeMoreActivity.createIntentWithType(getCurrentActivity(), SelectCountryOrPhoneFragment.class.getName(), "email_select");
			// The chooser answers with result code 13 and a "SelectCountry" extra, which
			// onActivityResult checks for together with this request code 12.
			startActivityForResult(intent, 12);
			break;
		case R.id.ll_next:
			analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_registration"));
			// The analytics event is logged before this filter, so rapid repeat taps are still
			// counted even though they are dropped.
			if (ClickFilter.isFastDoubleClick(v.getId())) {
				return;
			}
			if (SharedPrefs.getString("google_message_token", "").isEmpty()) {
				// The token fetch is asynchronous and is not awaited, so submitRegistration reads
				// whatever token is stored at that moment.
				fetchMessageToken();
			}
			if (box_user_privacy.isChecked()) submitRegistration(et_email, et_password, et_password_again);
			else ToastUtils.show(getCurrentActivity(), R.string.login_noselect);
			break;
		case R.id.ll_login_directly:
			analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_logindirectly"));
			getCurrentActivity().finish();
			break;
		case R.id.tv_no_email:
			analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_mobileregistration"));
			// The phone screen gets the selected country when there is one; this screen finishes
			// in both cases.
			if (countryResponse != null) {
				startActivity(HomeMoreActivity.createIntentWithCountry(getCurrentActivity(), PhoneRegistFragment.class.getName(), countryResponse));
			} else {
				startActivity(HomeMoreActivity.createIntentWithClassName(getCurrentActivity(), PhoneRegistFragment.class.getName()));
			}
			getCurrentActivity().finish();
		}
	}

	public final void fetchMessageToken() {
		FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(@NonNull Task<InstanceIdResult> task) {
				// On failure the stored token stays empty, so the next tap on next tries the fetch
				// again.
				if (!task.isSuccessful()) {
					return;
				}
				// Get new Instance ID token
				String token = task.getResult().getToken();
				SharedPrefs.putString("google_message_token", token);
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MessageType message) {
		// Runs on the main thread; it closes the activity only for login updates that come with a
		// non-empty user id, and only while the activity exists and is not already finishing.
		if (MessageType.MESSAGELOGINUPDATE == message) {
			if (!(UserAccount.getUserId().isEmpty())) {
				if (getCurrentActivity() != null) {
					if (!(getCurrentActivity().isFinishing())) {
						getCurrentActivity().finish();
					}
				}
			}
		}
	}

	/**
	 * Static access to the handler, so that other code can post message 1 with a "CountrySelect"
	 * Serializable.
	 */
	public static Handler getHandler(EmailRegistFragment emailRegistFragment) {
		return emailRegistFragment.handler;
	}

	/**
	 * Stores the country on the fragment and returns the same value.
	 */
	public static ListOfAvailableCountriesResponse setSelectedCountry(EmailRegistFragment emailRegistFragment, ListOfAvailableCountriesResponse countryResponse1) {
		emailRegistFragment.countryResponse = countryResponse1;
		return countryResponse1;
	}

	public static ListOfAvailableCountriesResponse getSelectedCountry(EmailRegistFragment emailRegistFragment) {
		return emailRegistFragment.countryResponse;
	}

	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that creates
	 * the fragment. Message 1 reads the country from the bundle and only sets the label; message 2
	 * uses countryResponse as already set and also updates the phone link.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				setSelectedCountry(EmailRegistFragment.this, (ListOfAvailableCountriesResponse) msg.getData().getSerializable("CountrySelect"));
				if (getSelectedCountry(EmailRegistFragment.this) != null) {
					tv_user_locale.setText(getSelectedCountry(EmailRegistFragment.this).getCountryName());
				}
				break;
			case 2:
				if (getSelectedCountry(EmailRegistFragment.this) != null) {
					tv_user_locale.setText(getSelectedCountry(EmailRegistFragment.this).getCountryName());
					// An enableMobileRegister of "0" hides the phone-registration link; null, any
					// other value, or no selected country shows it.
					if (getSelectedCountry(EmailRegistFragment.this).getEnableMobileRegister() != null && getSelectedCountry(EmailRegistFragment.this).getEnableMobileRegister()
							.equals("0")) {
						tv_no_email.setVisibility(View.GONE);
					} else {
						tv_no_email.setVisibility(View.VISIBLE);
					}
				} else {
					tv_no_email.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	};

	public final void setUserProtocol() {
		// The checkbox starts from the stored "agree_user_privacy" flag; no code in this class
		// writes that flag.
		if (SharedPrefs.getBoolean("agree_user_privacy", false)) {
			box_user_privacy.setChecked(true);
		} else {
			box_user_privacy.setChecked(false);
		}

		// Builds the prefix, the first link text, the separator "、" and the second link text;
		// setClickableSpans then finds the two link texts inside this string.
		String conenxtString = getString(R.string.agree_to_the_following_two) + getString(R.string.login_firstbtn) + "、" + getString(R.string.login_secondbtn);
		String clickString = getString(R.string.login_firstbtn);
		String clickString2 = getString(R.string.login_secondbtn);

		OnClickListener listener = new OnClickListener() {

			@Override
			public void onClick(View v) {
				analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_service"));
				// Opens the terms page inside TaskContreActivity; listener2 does the same for the
				// privacy page.
				startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), "https://www.readerapp.example/copyright.html?"));
			}

		};
		OnClickListener listener2 = new OnClickListener() {

			@Override
			public void onClick(View v) {
				analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_privacy"));
				startActivity(TaskContreActivity.buildIntent(getCurrentActivity(), "https://www.readerapp.example/privacy.html?"));
			}

		};
		setClickableSpans(tv_user_protocol, conenxtString, clickString, clickString2, listener, listener2);
	}

	/**
	 * Checks run in this order: empty email, password or confirmation returns silently; then
	 * mismatch, PasswordValidator, the "@" test, country and network, each with its own toast.
	 * Values are trimmed, so " abc1 " matches "abc1". For example, "abc123" against "abc124" shows
	 * twice_entered and sends nothing.
	 */
	public final void submitRegistration(EditText et_email, EditText et_password, EditText et_password_again) {
		String email = et_email.getText().toString().trim();
		if (email == null || email.isEmpty()) {
			return;
		}
		String password = et_password.getText().toString().trim();
		if (password == null || password.isEmpty()) {
			return;
		}
		String passwordAgain = et_password_again.getText().toString().trim();

		if (passwordAgain == null || passwordAgain.isEmpty()) {
			return;
		}
		if (!password.equals(passwordAgain)) {
			ToastUtils.show(getCurrentActivity(), R.string.twice_entered);
			return;
		}
		if (!PasswordValidator.isValid(password)) {
			ToastUtils.showMessage(getCurrentActivity(), getString(R.string.input_number));
			return;
		}
		// Only the presence of "@" is checked, so "x@" passes.
		if (!email.contains("@")) {
			ToastUtils.showMessage(getCurrentActivity(), getString(R.string.enter_email));
			return;
		}
		if (countryResponse == null || countryResponse.getCountryCode() == null) {
			ToastUtils.showMessage(getCurrentActivity(), getString(R.string.Please_select_country));
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
			ToastUtils.show(getCurrentActivity(), R.string.net_no_networks_found);
			return;
		}
		String deviceId = DeviceUtils.getDeviceId(getCurrentActivity());
		String message_token = SharedPrefs.getString("google_message_token", "");
		RequestService emailRegisterRequest = new EmailRegisterRequest(email, password, deviceId, message_token, 0);
		// The country code is set after construction, on the request field.
		emailRegisterRequest.country = countryResponse.getCountryCode();
		// Both callbacks dismiss this dialog before they do anything else.
		LoadingDialog.show(getCurrentActivity(), com.tapjoy.android.R.string.loading);
		HttpHelper.send(emailRegisterRequest, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				LoadingDialog.dismiss();
				ToastUtils.show(getCurrentActivity(), R.string.net_request_failure);

			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				LoadingDialog.dismiss();
				ApiResponse response = ApiResponse.parse(arg0.result);
				if (response == null) {
					return;
				}
				// Uses the same "flag|text" toast rule as requestCountries, applied before the
				// code is examined.
				String[] errors = response.getMessage().split("\\|");
				if (errors.length > 1) {
					if ("1".equals(errors[0])) {
						ToastUtils.showMessage(getCurrentActivity(), errors[1] + "");
					}
				}
				if (response.getCode() == 1000) {
					// On 1000, a country whose enableMobileRegister is "1" has its mobile region
					// code stored; the screen then opens EmailValidationFragment with the email
					// and 1 and finishes.
					if (getSelectedCountry(EmailRegistFragment.this).getEnableMobileRegister() != null && getSelectedCountry(EmailRegistFragment.this).getEnableMobileRegister()
							.equals("1")) {
						SharedPrefs.putString("mobileRegionCode", getSelectedCountry(EmailRegistFragment.this).getMobileRegionCode());
					}
					startActivity(HomeMoreActivity.createIntentWithEmailType(getCurrentActivity(), EmailValidationFragment.class.getName(), email, 1));
					getCurrentActivity().finish();
				} else if (response.getCode() == 5003) {
					// On 5003, the data is parsed into a title and content for RegisterTipDialog,
					// which also receives the country, email and password; a parse that returns
					// null shows nothing.
					EmailRegisterResponse registerResponse = EmailRegisterResponse.getclazz(response.getData());
					if (registerResponse != null) {
						RegisterTipDialog loginError = new RegisterTipDialog();
						loginError.show(getCurrentActivity(), getSelectedCountry(EmailRegistFragment.this), email, password, registerResponse.title, registerResponse.content);
					}
				} else if (response.getCode() == 5004) {
					// The email is cleared first: setText fires the email watcher, which hides the
					// notice, so the notice has to be shown after this line.
					et_email.setText("");
					tv_email_regist_not_accept.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must match, so a cancelled chooser or any other request leaves the country
		// unchanged.
		if (requestCode == 12 && resultCode == 13) {
			ListOfAvailableCountriesResponse countryResponse1 = (ListOfAvailableCountriesResponse) data.getExtras().getSerializable("SelectCountry");
			if (countryResponse1 != null) {
				// The event name carries the chosen country code as a suffix.
				analytics.logEvent("Action", MainApplication.createActionBundle("emailregistration_country_" + countryResponse1.getCountryCode()));
				countryResponse = countryResponse1;
				handler.sendEmptyMessage(2);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusManager.getDefault().unregister(this);
	}

	// set user agreement protocol
	public void setClickableSpans(TextView textView, String context, String click1, String click2, OnClickListener OnClickListener1, OnClickListener onClickListener2) {

		// LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
		// highlight removes the tap tint.
		textView.setClickable(true);
		textView.setHighlightColor(0x00000000);
		textView.setMovementMethod(LinkMovementMethod.getInstance());

		int start;
		int end;
		SpannableString spanText = new SpannableString(context);

		// Both link texts are compiled as regular expressions and every match is spanned, so a
		// link text that appears twice is clickable in both places.
		Pattern pattern1 = Pattern.compile(click1);
		Pattern pattern2 = Pattern.compile(click2);

		Matcher match1 = pattern1.matcher(spanText);
		Matcher match2 = pattern2.matcher(spanText);

		while (match1.find()) {
			start = match1.start();
			end = match1.end();
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges outside the link.
			spanText.setSpan(new ClickableListenerSpan(OnClickListener1), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		while (match2.find()) {
			start = match2.start();
			end = match2.end();
			spanText.setSpan(new ClickableListenerSpan(onClickListener2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(spanText);
	}

	/**
	 * to modify color and underline of different clicking text.
	 */
	public class ClickableListenerSpan extends ClickableSpan {
		/**
		 * Read by updateDrawState; false draws the link text without an underline.
		 */
		public boolean underlineText = false;
		public Activity activity;
		public OnClickListener listener;

		public ClickableListenerSpan(OnClickListener listener) {
			this.listener = listener;
			this.activity = activity;
		}

		@Override
		public void onClick(View widget) {
			// A span built with a null listener still draws as a link but does nothing when
			// tapped.
			if (listener != null) {
				listener.onClick(widget);
			}
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			// Calls the fragment's getResources, so the span needs the fragment attached whenever
			// it is drawn.
			ds.setColor(getResources().getColor(R.color.blue_597cb7));// modify color
			ds.setUnderlineText(underlineText);//false no underline
		}
	}

}
