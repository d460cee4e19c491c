/*
 * Shows notices and messages as two pages of a ViewPager, with notices at index 0 and messages at
 * index 1, and a tab indicator kept in step with the pager. onCreate injects the views, reads the
 * optional "showType" extra, and then builds the title bar and the pages. The pages must be built
 * after the extra is read, because initFragments uses it to choose the start page. The right title
 * text is the clear action for messages, so it is shown only on page 1; initFragments sets this
 * for the start page and the page listener keeps it in sync afterwards. Activity results are
 * passed on to both fragments.
 */
package com.sky.sea.home.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pointsculture.finovel.R;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.SaveHistoryPagerAdapter;
import com.sky.sea.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import core.main.module.adapter.TabIndicatorAdapter;
import core.main.module.presenter.MessageAndNoticePresenter;
import core.main.module.presenter.contract.MessageView;
import app.common.core.util.ClickFilter;
import com.jalvilia.util.ToastUtils;
import core.main.module.utils.dialog.MessageDialog;
import app.widget.dialog.loading.LoadingDialog;

public class MessageAndNoticeActivity extends BaseActivity implements View.OnClickListener, MessageView {
    @ViewInject(R.id.title_iv_left_image)
    public ImageView mLeftImage;
    @ViewInject(R.id.title_tv_right_text)
    public TextView mRightText;
    @ViewInject(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    public TabIndicatorAdapter indicatorAdapter;

    @ViewInject(R.id.vp_message_info)
    public ViewPager viewPager;
    public MessageFragment messageFragment;
    public NoticeFragment noticeFragment;
    public List<Fragment> fragments = new ArrayList<Fragment>();
    public String showType;

    /**
     * A type of "1" opens the notice tab and any other non-empty value opens the message tab. A
     * null or empty type leaves the pager on notices.
     */
    public static Intent newIntent(Context packageContext, String type) {
        Intent intent = new Intent(packageContext, MessageAndNoticeActivity.class);
        intent.putExtra("showType", type);
        return intent;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views must be injected before anything below touches them, because the annotated
        // fields stay null until ViewUtils.inject runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_sky_layout);
        ViewUtils.inject(this);

        new MessageAndNoticePresenter(this);

        if (getIntent().hasExtra("showType")) {
            showType = getIntent().getStringExtra("showType");
        }

        // initTitleBar makes the right text visible, and initFragments then hides it again when
        // the start page is notices, so these two calls must stay in this order.
        initTitleBar();

        initFragments();

        addPageListener();

        initData();
    }

    public final void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the notice fragment, which has nothing to clear, so the clear action
                // is hidden there.
                if (position == 0) {
                    mRightText.setVisibility(View.GONE);
                } else {
                    mRightText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initData() {

    }

    public final void initFragments() {
        // The title order must match the fragment order added below, since the tabs and the pager
        // are both indexed 0 for notices and 1 for messages.
        String[] titles = new String[]{"" + getString(R.string.notice), "" + getString(R.string.message)};

        List<String> titleList = Arrays.asList(titles);
        // Both fragments get the same empty Bundle, so neither receives any arguments from here.
        Bundle bundle = new Bundle();
        messageFragment = new MessageFragment();
        messageFragment.setArguments(bundle);
        noticeFragment = new NoticeFragment();
        noticeFragment.setArguments(bundle);
        fragments.add(noticeFragment);
        fragments.add(messageFragment);

        SaveHistoryPagerAdapter pagerAdapter =
                new SaveHistoryPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // With only two pages, this limit keeps both fragments attached whichever page is
        // selected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        indicatorAdapter = new TabIndicatorAdapter(this, titleList, viewPager);
        commonNavigator.setAdapter(indicatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator, and the
        // indicator adapter was given the pager so that a tab tap can switch pages.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // With no showType, the pager stays on the notice tab and the right text is hidden, as the
        // page listener does not fire for the initial page.
        if (!TextUtils.isEmpty(showType)) {
            if (showType.equals("1")) {
                viewPager.setCurrentItem(0);
                mRightText.setVisibility(View.GONE);
            } else {
                viewPager.setCurrentItem(1);
                mRightText.setVisibility(View.VISIBLE);
            }
        } else {
            mRightText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataRefreshed() {

    }

    @Override
    public void dismissLoading() {
        LoadingDialog.dismiss();
    }

    public final void initTitleBar() {
        mLeftImage.setImageResource(R.drawable.back);
        mLeftImage.setVisibility(View.VISIBLE);
        mRightText.setText(R.string.empty);
        mRightText.setTextColor(getResources().getColor(R.color.tv_e9445b));
        mRightText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both fragments whatever the request code, so each fragment must
        // ignore the codes it did not start.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.title_iv_left_image, R.id.title_tv_right_text})
    @Override
    public void onClick(View v) {
        // Taps that ClickFilter reports as too fast for this view id are dropped, so a double tap
        // cannot finish twice or open two dialogs.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_iv_left_image://返回
                finish();
                break;
            case R.id.title_tv_right_text://清空
                analytics.logEvent("Action", MainApplication.createActionBundle("me_message_empty"));
                // The event is logged on every tap, but the confirmation dialog opens only when
                // the message fragment holds at least one loaded message.
                if (messageFragment != null && messageFragment.getMessageCount() > 0) {
                    new MessageDialog().show(this);
                }
                break;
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
    }
}
