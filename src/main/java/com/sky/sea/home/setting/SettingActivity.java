/*
 * Builds a settings screen with a title bar and a four-column grid of menu items, then fetches two
 * things in parallel when it opens: the menu items and the latest version info. The menu request
 * drives a PageStateView through its loading, content, empty and error states, and that view's
 * retry click repeats only the menu request. The version result is kept in a field and handed to
 * the same adapter that shows the menu. Both responses carry a message field that can raise a
 * toast before their code is checked.
 */
package com.sky.sea.home.setting;

import toolkit.android.common.util.network.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pointsculture.finovel.R;
import com.sky.sea.adapter.HomemenuListAdapter;
import com.sky.sea.base.BaseActivity;
import com.sky.sea.net.request.CheckVersionRequest;
import com.sky.sea.net.request.GetMyPageMenuRequest;
import com.sky.sea.net.response.CheckVersionResponse;
import com.sky.sea.net.response.GetMyPageMenuItemBean;

import java.util.ArrayList;
import java.util.List;

import common.widget.view.titlebar.TitleBar;
import app.widget.dialog.loading.LoadingDialog;
import app.core.common.http.ApiResponse;
import app.core.common.http.HttpHelper;
import app.core.net.account.UserAccount;
import common.app.core.util.view.PageStateView;
import common.app.core.util.StringUtils2;
import com.jalvilia.util.ToastUtils;

public class SettingActivity extends BaseActivity {
    private TitleBar titleBar;
    @ViewInject(R.id.recycler)
    private RecyclerView recyclerView;
    /**
     * Replaced by the newly parsed list on every successful load, so it may be null afterwards;
     * the check below handles that.
     */
    private List<GetMyPageMenuItemBean> menuItems = new ArrayList<>();
    private HomemenuListAdapter menuAdapter;
    private PageStateView stateView;
    /**
     * Last version info parsed from the server, passed to menuAdapter once it arrives.
     */
    private CheckVersionResponse checkVersionResponse;

    public static Intent createIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        // Fills the @ViewInject fields recyclerView and contentContainer; they stay null until
        // this runs, so it must come before initMenuList.
        ViewUtils.inject(this);
        // Both requests start after the menu list is built, because their callbacks use stateView and
        // menuAdapter, so those callbacks must not run before initMenuList has finished.
        initTitleBar();
        initMenuList();
        loadData();
    }

    private void loadData() {
        loadMenuItems();//我的
        checkVersion();//获取新版本信息
    }

    /**
     * Injected in onCreate; initMenuList adds the state view into this container, so injection has
     * to happen first.
     */
    @ViewInject(R.id.fl_content)
    private FrameLayout contentContainer;

    private void initTitleBar() {
        titleBar = new TitleBar(this);
        titleBar.titleText.setText(R.string.notification_open_setting_me);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
    }


    private void initMenuList() {
        // Retry from the error state shows loading again and reloads the menu only, not the
        // version info.
        stateView = new PageStateView(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showLoading();
                loadMenuItems();
            }
        });
        stateView.showLoading();
        contentContainer.addView(stateView.getView());
        GridLayoutManager girdLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(girdLayoutManager);
        menuAdapter = new HomemenuListAdapter(this, new HomemenuListAdapter.MenuItemClickListener() {
            @Override
            public void onMenuItemSelected(GetMyPageMenuItemBean item) {

            }
        });
        recyclerView.setAdapter(menuAdapter);
    }

    /**
     * With no network this shows a toast, switches the state view to its error state and returns.
     */
    public void loadMenuItems() {
        if (!NetworkUtils.isConnected(SettingActivity.this)) {
            ToastUtils.show(SettingActivity.this, R.string.net_no_networks_found);
            stateView.showError();
            return;
        }
        // Sends the user id and the fixed value 2, both turned into strings.
        HttpHelper.post(new GetMyPageMenuRequest(UserAccount.getUserId() + "", 2 + ""), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                stateView.showError();
                ToastUtils.show(SettingActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                // An unparseable response returns here and leaves the state view where it was, for
                // example still showing loading.
                if (response == null) return;
                // "1|text" carries a text to show to the user
                String[] ret = response.getMsg().split("\\|");
                if (ret.length > 1) {
                    if ("1".equals(ret[0])) {
                        ToastUtils.show(SettingActivity.this, ret[1] + "");
                    }
                }
                // Only code 1000 counts as success; any other code puts the page into its error
                // state.
                if (response != null && response.getCode() == 1000) {
                    if (menuItems != null) menuItems.clear();
                    menuItems = GetMyPageMenuItemBean.getclazz2(response.getData());
                    // A null or empty parsed list shows the empty state rather than an empty grid.
                    if (menuItems != null && menuItems.size() > 0) {
                        menuAdapter.setMenuItems(menuItems);
                        stateView.showContent();
                    } else {
                        stateView.showEmpty();
                    }
                } else {
                    stateView.showError();
                }

            }
        });
    }

    //获取新版本信息
    private void checkVersion() {
        // Without network this only toasts; the menu's state view is not touched here.
        if (!NetworkUtils.isConnected(SettingActivity.this)) {
            ToastUtils.show(SettingActivity.this, R.string.net_no_networks_found);
            return;
        }
        HttpHelper.post(new CheckVersionRequest(StringUtils2.getVersionName(SettingActivity.this), 2 + "", StringUtils2.getChannelId(SettingActivity.this)), new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                LoadingDialog.dismiss();
                ToastUtils.show(SettingActivity.this, R.string.net_request_failure);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LoadingDialog.dismiss();
                ApiResponse response = ApiResponse.parse(responseInfo.result);
                if (response == null) return;
                // "1|text" carries a text to show to the user
                String[] ret = response.getMsg().split("\\|");
                if (ret.length > 1) {
                    if ("1".equals(ret[0])) {
                        ToastUtils.show(SettingActivity.this, ret[1] + "");
                    }
                }
                if (response != null && response.getCode() == 1000) {
                    checkVersionResponse = CheckVersionResponse.getclazz(response.getData());
                    // menuAdapter is created in initMenuList before loadData runs, and an unparsed
                    // version result is skipped.
                    if (menuAdapter != null && checkVersionResponse != null) {
                        menuAdapter.setVersionResponse(checkVersionResponse);
                    }
                }

            }
        });
    }
}
