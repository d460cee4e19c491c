/*
 * Hosts two list pages, hot chat and hot articles, in a ViewPager with a MagicIndicator tab strip.
 * createRootView injects the views and registers with EventBus. It then builds the pager and
 * indicator adapters around empty lists, hooks the collapsing app bar, and finally fills the lists
 * and notifies both adapters. A one-time newbie guide overlay is built each time the fragment
 * becomes visible and removed when it becomes invisible. HotArticlePageBean events switch the
 * selected tab until onDestroy unregisters the fragment from EventBus.
 */
package com.sky.sea.home.hotarticle;


import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.media.R;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.google.android.material.appbar.AppBarLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.BaseFragmentAdapter;
import com.sky.sea.base.BaseFragment;
import com.sky.sea.net.HotArticlePageBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.module.adapter.TabIndicatorAdapter;
import toolkit.android.common.util.network.NetworkUtils;
import app.core.module.util.view.appbar.TitleBarView;

/**
 * 热聊和热文合一
 *
 */
public class HotChatAndArticleFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(com.jph.takephoto.R.id.toolbar)
    public Toolbar toolbar;

    @ViewInject(R.id.title)
    public TextView titleView;

    @ViewInject(com.pointsculture.finovel.R.id.viewpager)
    public ViewPager viewPager;

    @ViewInject(com.pointsculture.finovel.R.id.magic_indicator)
    public MagicIndicator tabIndicator;

    @ViewInject(com.pointsculture.finovel.R.id.mainappbar)
    public AppBarLayout appBarLayout;

    public BaseFragmentAdapter pagerAdapter;
    public TabIndicatorAdapter indicatorAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the most recently built guide so that onInvisible can remove it.
     */
    public Controller guideHelper;

    /**
     * TitleBarView reacts to app bar offset changes. Expanded, expanding and idle states hide the
     * title over a transparent toolbar. The collapsed state shows the title on a white toolbar.
     */
    public final void bindAppBarListener() {
        TitleBarView listener = new TitleBarView(getCurrentActivity());
        listener.setOnStateChangeListener(new TitleBarView.OnStateChangeListener() {
            @Override
            public void onExpanded() {
                titleView.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(com.uuzuche.lib_zxing.R.color.transparent));
            }

            @Override
            public void onExpanding() {
                titleView.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(com.uuzuche.lib_zxing.R.color.transparent));
            }

            @Override
            public void onIdle() {

                titleView.setVisibility(View.GONE);
                toolbar.setBackgroundColor(getResources().getColor(com.uuzuche.lib_zxing.R.color.transparent));
            }

            @Override
            public void onCollapsed() {
                titleView.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(com.pointsculture.finovel.R.color.color_white_ffffff));
            }

            // Left empty, so while collapsing the toolbar keeps whatever appearance the previous
            // state set.
            @Override
            public void onCollapsing() {

            }
        });
        appBarLayout.addOnOffsetChangedListener(listener);
    }

    public void showHotCommentGuide() {
        // A zero delay still defers the work to a later turn of the current thread's message loop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Builder builderNovelReader =
                            NewbieGuide.with(getCurrentActivity());
                    builderNovelReader.setLabel("showHotCommentGuide");
                    // With alwaysShow set to false, NewbieGuide shows a guide only the first time
                    // for this label.
                    builderNovelReader.alwaysShow(false);
                    builderNovelReader.setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller guideHelper) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }, 0);
                        }

                        @Override
                        public void onRemoved(Controller guideHelper) {

                        }
                    });
                    GuidePage overlayCommentNovel = GuidePage.newInstance();
                    // Tapping anywhere on the overlay dismisses it.
                    overlayCommentNovel.setEverywhereCancelable(true);
                    overlayCommentNovel.setLayoutRes(com.pointsculture.finovel.R.layout.guide_comment_hot_layout);
                    builderNovelReader.addGuidePage(overlayCommentNovel);
                    guideHelper = builderNovelReader.build();
                    // The deferred task may run after the fragment has been hidden, so the guide
                    // is shown only if it is still visible.
                    if (isVisible()) {
                        guideHelper.show();
                    }
                } catch (Exception e) {
                    // 引导显示失败时忽略
                }
            }
        }, 0);
    }

    /**
     * Both adapters already hold these list objects, so filling them and calling notify updates
     * the pager and the tabs. Index 0 is chat and index 1 is articles, and tabTitles follows the
     * same order.
     */
    public final void initTabs() {
        fragments.add(new HotChatArticleFragment());
        fragments.add(new HotArticleFragment());
        tabTitles.add(NetworkUtils.getString(getCurrentActivity(), com.pointsculture.finovel.R.string.comment_hot_list));
        tabTitles.add(NetworkUtils.getString(getCurrentActivity(), com.pointsculture.finovel.R.string.article_hot_list));
        pagerAdapter.notifyDataSetChanged();
        indicatorAdapter.notifyDataSetChanged();
        // The static NovelMainActivity.hotArticleType picks the starting tab; for example, 1
        // selects the articles page, while 2 or higher is ignored.
        if (NovelMainActivity.hotArticleType < fragments.size() && viewPager != null) {
            viewPager.setCurrentItem(NovelMainActivity.hotArticleType);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (null != guideHelper) {
            guideHelper.remove();
        }
    }

    public final void initViewPager() {
        // The pages are nested fragments, so they use the child fragment manager.
        pagerAdapter = new BaseFragmentAdapter(fragments, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator =
                new CommonNavigator(getContext());
        // Adjust mode spreads the tabs evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        indicatorAdapter = new TabIndicatorAdapter(getContext(), tabTitles, viewPager);
        commonNavigator.setAdapter(indicatorAdapter);
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Logs the same event name with a different action depending on the tab: page 0 is
                // topic articles, and any other page is instant articles.
                if (position == 0) {
                    analytics.logEvent("Hot_ranking", MainApplication.createActionBundle("hot_ranking_topic_articles"));
                } else {
                    analytics.logEvent("Hot_ranking", MainApplication.createActionBundle("hot_ranking_Instant_articles"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        showHotCommentGuide();
    }

    @Override
    public View createRootView(LayoutInflater inflater) {
        rootView = inflater.inflate(com.pointsculture.finovel.R.layout.frg_hot_article_and_chat_layout, null);
        ViewUtils.inject(this, rootView);
        // This registration is paired with the unregister call in onDestroy; EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        // initViewPager must come before initTabs, because initTabs notifies the adapters it
        // creates.
        initViewPager();
        bindAppBarListener();
        initTabs();
        return rootView;
    }

    @Override
    @OnClick({com.pointsculture.finovel.R.id.fl_hot_friends_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.pointsculture.finovel.R.id.fl_hot_friends_back:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // name 为 "1" 时切到第二页，否则切到第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HotArticlePageBean bean) {
        if (bean != null) {
            if (bean.getName() != null && bean.getName().equals("1")) {
                // The size checks keep setCurrentItem within the pages that exist, even before
                // initTabs has filled the list.
                if (viewPager != null && fragments.size() > 1) {
                    viewPager.setCurrentItem(1);
                }
            } else {
                if (viewPager != null && fragments.size() > 0) {
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }
}
