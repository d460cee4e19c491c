/*
 * Recovers a password by phone. The user keeps or picks a region code and enters a number; the
 * code and number are joined and checked with the server, and on result code 1000
 * PhoneResetFragment opens with that number while this activity finishes. When the intent has a
 * "type" extra, the region code comes first from that extra, then from a saved "mobileRegionCode"
 * preference, and otherwise from initDefaultCountry. initDefaultCountry tries the saved country,
 * then a single cached country, then a country list loaded from the network. Picks from the
 * country picker (request code 12) and automatic choices reach the label through countryHandler.
 */
package com.sky.sea.home.user;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;

import common.lib.core.utils.SharedPrefs;
import toolkit.android.common.util.network.NetworkUtils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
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
import com.sky.sea.net.request.ListOfAvailableCountriesRequest;
import com.sky.sea.net.request.MobileIsItRegisteredRequest;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import common.app.core.MessageType;
import app.core.net.account.UserAccount;
import app.common.core.util.ClickFilter;
import app.core.base.util.CountryCache;
import com.jalvilia.util.FragmentHelper;
import com.jalvilia.util.ToastUtils;

public class PhoneFindFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Region code passed in as the "type" extra; when it is non-empty it is shown directly, and
     * tapping the country row does not open the picker.
     */
    public String accountType = "";

    /**
     * Country whose mobile region code is shown. It is set by initDefaultCountry, by the list load
     * or by the picker result, and it can stay null when none applies.
     */
    public ListOfAvailableCountriesResponse selectedCountry;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment, so label updates sent through it run on that thread.
     */
    public Handler countryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 replaces selectedCountry with the value stored under "CountrySelect"
                // in the message data; a missing key makes it null, and then the label is left
                // unchanged.
                case 1:
                    selectedCountry = (ListOfAvailableCountriesResponse) msg.getData().getSerializable("CountrySelect");
                    if (selectedCountry != null) {
                        regionCodeView.setText(selectedCountry.getMobileRegionCode());
                    }
                    break;
                // Message 2 only redisplays selectedCountry; every sender in this class assigns
                // that field before it sends the message.
                case 2:
                    if (selectedCountry != null) {
                        regionCodeView.setText(selectedCountry.getMobileRegionCode());
                    }
                    break;
            }
        }
    };

    public final void checkMobileRegistered(String mobile, String code_area) {
        if (mobile == null || mobile.isEmpty()) {
            return;
        }
        // The region code is prefixed with no separator; for example, code "86" and number "12345"
        // give "8612345". That joined string is sent to the server and passed on to the reset
        // screen.
        mobile = code_area + mobile;
        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            return;
        }
        MobileIsItRegisteredRequest regRequest = new MobileIsItRegisteredRequest(mobile);
        // The loading dialog shown here is dismissed first in both callbacks, before any other
        // handling.
        LoadingDialog.show(getCurrentActivity(), com.tapjoy.android.R.string.loading);
        // Copied into a final local because mobile was reassigned above and the anonymous callback
        // can only capture effectively final variables.
        final String finalMobile = mobile;
        HttpHelper.send(regRequest, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                LoadingDialog.dismiss();
                ToastUtils.showToast(getCurrentActivity(), R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    return;
                }
                // The message is split on a literal pipe. A first field of "1" means the second
                // field is shown as a toast; for example, "1|text" shows "text".
                String[] arrStr = apiResponse.getMessage().split("\\|");
                if (arrStr.length > 1 && "1".equals(arrStr[0])) {
                    ToastUtils.showToast(getCurrentActivity(), arrStr[1] + "");
                }
                // Code 1000 is the only result that moves on. Any other code leaves the user on
                // this screen, with at most the toast above.
                if (apiResponse.getCode() == 1000) {
                    // Passes an empty email and the joined region code and number to the reset
                    // screen.
                    startActivity(HomeMoreActivity.createIntentWithEmailPhone(getCurrentActivity(), PhoneResetFragment.class.getName(), "", finalMobile));
                    getCurrentActivity().finish();
                }
            }
        });
    }


    /**
     * Only null or empty text fails, and the placeholder string is shown as a toast; no format or
     * length check is made here.
     */
    public boolean isPhoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getCurrentActivity(), R.string.mobilePlaceholder);
            return false;
        }
        return true;
    }

    public final void initDefaultCountry() {


        // A saved country is kept only when its enableMobileRegister value is exactly "1";
        // otherwise it is dropped and the cache lookup below runs.
        selectedCountry = CountryCache.getSaved();
        if (selectedCountry != null) {
            if (selectedCountry.getEnableMobileRegister() != null && selectedCountry.getEnableMobileRegister().equals("1")) {
                regionCodeView.setText(selectedCountry.getMobileRegionCode());

            } else {
                selectedCountry = null;
            }
        }
        if (selectedCountry == null) {
            // One cached country is chosen automatically. With several, nothing is chosen until
            // the user picks one. With a null or empty cache, the list is fetched from the
            // network.
            List<ListOfAvailableCountriesResponse> listOfAvailableCountriesResponses = CountryCache.getCachedCountries();

            if (listOfAvailableCountriesResponses != null && listOfAvailableCountriesResponses.size() > 0) {
                if (listOfAvailableCountriesResponses.size() == 1) {
                    selectedCountry = listOfAvailableCountriesResponses.get(0);
                    // Message 2 makes the handler show the region code of the country just
                    // assigned.
                    countryHandler.sendEmptyMessage(2);
                }

            } else {
                loadCountryList(false);
            }
        }
    }

    public final void addTextWatcher() {
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Switches the find button between two backgrounds depending on whether the field
                // holds any text; spaces count here, although onClick trims them before
                // validating.
                if (s.toString().length() > 0) {
                    phoneFindLayout.setBackgroundResource(R.drawable.red_btn_back);
                } else {
                    phoneFindLayout.setBackgroundResource(R.drawable.pink_btn_back);
                }
            }
        });
    }

    /**
     * These three fields are set by ViewUtils.inject in createRootView, so any code that uses them
     * must run after that call.
     */
    @ViewInject(R.id.tv_phone_locale)
    public TextView regionCodeView;
    @ViewInject(R.id.et_phone)
    public EditText phoneEditText;
    @ViewInject(R.id.ll_phone_find)
    public LinearLayout phoneFindLayout;

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.phone_find_fragment_layout, null);
        // Injection has to come before the region code setup below, which writes to
        // regionCodeView.
        ViewUtils.inject(this, rootView);
        EventBusManager.getInstance().register(this);
        // Without a "type" extra, none of the region code sources below is tried, and the label
        // keeps whatever the layout shows.
        if (getCurrentActivity().getIntent().hasExtra("type")) {
            accountType = getCurrentActivity().getIntent().getStringExtra("type");
            if (!accountType.isEmpty()) {
                regionCodeView.setText(accountType);
            } else {
                String countryCode = SharedPrefs.getString("mobileRegionCode", "");
                // A stored region code from preferences is used before any country lookup.
                if (!countryCode.isEmpty() && !TextUtils.isEmpty(countryCode)) {
                    regionCodeView.setText(countryCode);
                } else {
                    initDefaultCountry();
                }
            }
        }

        initTitleBar();
        addTextWatcher();
        initData();
        return rootView;
    }

    /**
     * Fetches the country list from the server. The raw data is saved under
     * "ListOfAvailableCountriesResponse" whenever the filtered list is non-empty, and a country is
     * selected only when exactly one entry remains.
     */
    public final void loadCountryList(boolean isFromOnCreate) {

        if (!NetworkUtils.isNetworkAvailable(getCurrentActivity())) {
            ToastUtils.showToast(getCurrentActivity(), R.string.net_no_networks_found);
            LoadingDialog.dismiss();
            return;
        }

        ListOfAvailableCountriesRequest listOfAvailableCountriesRequest = new ListOfAvailableCountriesRequest();
        HttpHelper.send(listOfAvailableCountriesRequest, new RequestCallBack<String>() {


            @Override
            public void onFailure(HttpException arg0, String arg1) {

                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> arg0) {
                LoadingDialog.dismiss();
                ApiResponse apiResponse = ApiResponse.parse(arg0.result);
                if (apiResponse == null) {
                    return;
                }

                // Uses the same pipe rule as the registration check: a leading "1" field shows the
                // second field as a toast.
                String[] arrStr = apiResponse.getMessage().split("\\|");
                if (arrStr.length > 1 && "1".equals(arrStr[0])) {
                    ToastUtils.showToast(getCurrentActivity(), arrStr[1] + "");
                }

                if (apiResponse.getCode() == 1000) {
                    List<ListOfAvailableCountriesResponse> listOfAvailableCountriesResponses = ListOfAvailableCountriesResponse.getclazz2(apiResponse.getData());

                    // Selection uses the filtered list, while the string saved to preferences
                    // below is the unfiltered server data.
                    List<ListOfAvailableCountriesResponse> dataList = CountryCache.filter(listOfAvailableCountriesResponses);

                    if (dataList != null && dataList.size() > 0) {
                        SharedPrefs.putString("ListOfAvailableCountriesResponse", apiResponse.getData());


                        if (dataList.size() == 1) {
                            selectedCountry = dataList.get(0);
                            countryHandler.sendEmptyMessage(2);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12, as started from onClick for the picker, together with result code
        // 13 updates the country.
        if (requestCode == 12 && resultCode == 13) {
            ListOfAvailableCountriesResponse lisInf = (ListOfAvailableCountriesResponse) data
                    .getExtras().getSerializable("SelectCountry");
            if (lisInf != null) {
                // The analytics action name ends with the chosen country's code, for example
                // "resetpassword_number_" plus that code.
                analytics.logEvent("Action",
                        MainApplication.createActionBundle("resetpassword_number_" + lisInf.getCountryCode()));
                selectedCountry = lisInf;
                countryHandler.sendEmptyMessage(2);
            }
        }
    }

    @OnClick({R.id.ll_phone_country, R.id.ll_phone_find})
    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_phone_country:
                analytics.logEvent("Action",
                        MainApplication.createActionBundle("resetpassword_number_country"));
                // The picker opens only when no region code was passed in; otherwise tapping the
                // country row only logs the event.
                if (accountType.isEmpty() || TextUtils.isEmpty(accountType)) {
                    startActivityForResult(HomeMoreActivity.createIntentWithType(getCurrentActivity(),
                            SelectCountryOrPhoneFragment.class.getName(), "phone_select"), 12);
                }
                break;
            case R.id.ll_phone_find:
                analytics.logEvent("Action",
                        MainApplication.createActionBundle("resetpassword_number_search"));
                String mobile = phoneEditText.getText().toString().trim();
                // The shown region code text becomes the prefix joined to the number in
                // checkMobileRegistered.
                String code_area = regionCodeView.getText().toString().trim();
                // An empty number stops here with a toast, before any network check or request.
                if (isPhoneValid(mobile)) {
                    checkMobileRegistered(mobile, code_area);
                }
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

    public final void initTitleBar() {
        TitleBar titleBar = new TitleBar(rootView);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the fragment back stack of the content frame; when nothing was popped, the
                // activity is finished instead.
                if (!FragmentHelper.popBackStack((FragmentActivity) getCurrentActivity(), R.id.content_frame)) {
                    getCurrentActivity().finish();
                }
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.titleView.setText(R.string.reset_password);
    }

    public final void initData() {

    }
}
