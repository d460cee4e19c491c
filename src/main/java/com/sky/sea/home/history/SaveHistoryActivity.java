/*
 * Shows a two-page pager of saved articles and history. Its title-bar right button switches
 * between edit, cancel and empty-all. onCreate injects views, records the static instance,
 * registers on the event bus and queues message 1, so the title bar, the history fragment and the
 * pager are built on a later main-loop pass. The editState string decides both the button label
 * (message 2) and which bus event a click posts; page switches and incoming MESSAGECTIVITYEDIT or
 * MESSAGECTIVITYCANCEL events update it. backValue is set through the BackDataListener callback
 * and picks which delete event the empty action posts.
 */
package com.sky.sea.home.history;

import events.bus.core.EventBusManager;
import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.MainApplication;
import com.sky.sea.adapter.SaveHistoryPagerAdapter;
import com.sky.sea.base.BaseActivity;
import com.tapjoy.android.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import common.app.core.MessageType;
import common.app.core.listener.BackDataListener;

/**
 * 保存/历史Activity
 */

public class SaveHistoryActivity extends BaseActivity implements BackDataListener {
    @ViewInject(com.lzy.ninegrid.R.id.title_iv_left_image)
    public ImageView leftImage;
    @ViewInject(com.pointsculture.finovel.R.id.title_tv_right_text)
    public TextView titleRightText;
    @ViewInject(com.pointsculture.finovel.R.id.xTablayout)
    public XTabLayout tabLayout;
    @ViewInject(com.pointsculture.finovel.R.id.vp_savehistor)
    public ViewPager viewPager;
    /**
     * One of "edit", "cancel" or "empty"; any other value leaves the label unchanged and makes a
     * click do nothing, since neither switch has a default branch.
     */
    public String editState = "edit";
    /**
     * True while the saved page is in edit mode, so switching back to page 0 restores "cancel"
     * instead of "edit".
     */
    public boolean isEditing;
    /**
     * Stays 0 until onBackData sets it; 0 sends the empty action to article history, any other
     * value sends it to topics.
     */
    public int backValue;
    /**
     * Holds the most recently created instance; onDestroy sets it back to null, so getInstance can
     * return null.
     */
    public static SaveHistoryActivity instance = null;
    /**
     * Created without an explicit Looper, so it binds to the thread that builds the activity, the
     * main thread, and its messages run after the current callback returns. Message 1 builds the
     * screen; message 2 redraws the right label from editState.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    setupTitleBar();
                    // Must run before initViewPager, which adds topFragment to the pager only when
                    // it is not null.
                    createTopFragment();
                    initViewPager();
                    break;
                case 2:
                    switch (editState) {
                        case "edit":
                            titleRightText.setText(com.pointsculture.finovel.R.string.edit);
                            break;
                        case "cancel":
                            titleRightText.setText(R.string.cancel);
                            break;
                        case "empty":
                            titleRightText.setText(R.string.empty);
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Built once by createTopFragment and used as the second pager page.
     */
    public HisTopFragment topFragment;

    public SaveHistoryActivity() {
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SaveHistoryActivity.class);
        return intent;
    }

    public static SaveHistoryActivity getInstance() {

        return instance;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pointsculture.finovel.R.layout.save_history_activity);
        ViewUtils.inject(this);
        instance = this;
        EventBusManager.getInstance().register(this);
        // Setup is queued rather than called directly, so the handler runs it on the main thread
        // after onCreate has returned.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        EventBusManager.getInstance().unregister(this);
        // Drops any queued setup or label message so none runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * 创建TopFragment
     */
    public final void createTopFragment() {
        // The null check makes repeated calls keep the same fragment and the same callback
        // registration.
        if (topFragment == null) {
            topFragment = new HisTopFragment();
            // Lets the fragment report values back through onBackData.
            topFragment.setCallback(this);
        }
    }

    /**
     * 设置顶部导航
     */
    public final void setupTitleBar() {
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no main novel screen is alive, one is started first, so finishing this screen
                // lands on it.
                if (NovelMainActivity.getInstance() == null)
                    startActivity(NovelMainActivity.createIntent(SaveHistoryActivity.this));
                finish();

            }
        });
        titleRightText.setText(com.pointsculture.finovel.R.string.edit);
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click only posts an event and changes neither editState nor the label; those
                // change in onMoonEvent or on a page switch.
                switch (editState) {
                    //编辑
                    case "edit":
                        analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_saved_edit"));
                        EventBusManager.getInstance().post(MessageType.MESSAGEDITCOOLECT);
                        break;
                    //取消编辑
                    case "cancel":
                        analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_saved_cancle"));
                        EventBusManager.getInstance().post(MessageType.MESSAGECANCELCOOLECT);
                        break;
                    //全部清空
                    case "empty":
                        // With backValue 0 the event goes to article history, where
                        // ViewHistoryFragment answers MESSAGEHISTORYDELETE with a confirm dialog;
                        // other values post TOPICS_DELETE and log no analytics event.
                        if (backValue == 0) {
                            analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_history_empty"));
                            EventBusManager.getInstance().post(MessageType.MESSAGEHISTORYDELETE);
                        } else {
                            EventBusManager.getInstance().post(MessageType.TOPICS_DELETE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 初始化 ViewPager
     */
    public final void initViewPager() {
        // Two titles for two pages, index 0 saved and index 1 history; the order must match
        // fragmentList.
        String[] mTitles = new String[]{getString(com.pointsculture.finovel.R.string.saved), getString(com.pointsculture.finovel.R.string.history)};
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ReadCollectFragment());
        if (topFragment != null)
            fragmentList.add(topFragment);
        SaveHistoryPagerAdapter mPagerAdapter = new SaveHistoryPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);
        // A limit of 2 keeps both pages loaded while switching between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                //页面切换
                if (i == 0) {
                    analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_saved"));
                    if (isEditing) {
                        editState = "cancel";
                        handler.sendEmptyMessage(2);
                    } else {
                        editState = "edit";
                        handler.sendEmptyMessage(2);
                    }
                } else if (i == 1) {
                    analytics.logEvent("Action", MainApplication.createActionBundle("savedhistory_history"));
                    editState = "empty";
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageType messageType) {
        switch (messageType) {
            case MESSAGECTIVITYEDIT:
                titleRightText.setText(com.pointsculture.finovel.R.string.edit);
                isEditing = false;
                editState = "edit";
                break;
            case MESSAGECTIVITYCANCEL:
                titleRightText.setText(R.string.cancel);
                isEditing = true;
                editState = "cancel";
                break;

        }
    }

    @Override
    public void onBackData(int position, Object backValue) {
        // Only callbacks with this position are used; the value is cast to int, so it must be an
        // Integer.
        if (position == 39253) {
            //0为文章，1为话题
            this.backValue = (int) backValue;
        }
    }
}
