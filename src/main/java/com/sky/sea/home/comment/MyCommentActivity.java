/*
 * Sets up a two-tab pager of comment lists and opens it on the tab that needs attention.
 * buildIntent writes the two flag extras, and onCreate reads them once, only after the pager and
 * indicator are wired. The same titles array feeds both the pager adapter and the indicator
 * navigator, so tab i's label always belongs to fragment i. ViewPagerHelper.bind keeps the
 * indicator's selection in step with the pager's scrolling in both directions.
 */
package com.sky.sea.home.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pointsculture.finovel.R;
import com.sky.sea.adapter.SaveHistoryPagerAdapter;
import com.sky.sea.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.widget.view.titlebar.TitleBar;
import core.main.module.adapter.TabIndicatorAdapter;

/**
 * The Me menu's comments: the reader's own comments and the replies to them, as two tabs. The extras tell which
 * has news ("1"); the replies tab opens first when only the replies have.
 */
public class MyCommentActivity extends BaseActivity {
    @ViewInject(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @ViewInject(R.id.vp_message_info)
    public ViewPager viewPager;

    /**
     * The extra keys must match the ones onCreate reads. A null flag is allowed and counts the
     * same as any value other than "1".
     */
    public static Intent buildIntent(Context context, String commentFlag, String replyFlag) {
        return new Intent(context, MyCommentActivity.class)
                .putExtra("isShowRedHotCommcnd", commentFlag)
                .putExtra("isShowRedHotReplyCommcnd", replyFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_sky_layout);
        // This must run after setContentView, because the @ViewInject fields stay null until it
        // does.
        ViewUtils.inject(this);
        TitleBar titleBar = new TitleBar(this);
        titleBar.titleText.setText(R.string.my_comments);
        titleBar.backButton.setImageResource(R.drawable.back);
        titleBar.backButton.setVisibility(View.VISIBLE);
        titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order matters: index 0 is MyCommentFragment and index 1 is CommentRespondedFragment,
        // and the start-tab choice below relies on index 1 being the replies.
        String[] titles = {getString(R.string.my_comments), getString(R.string.responded_to_me)};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyCommentFragment());
        fragments.add(new CommentRespondedFragment());
        viewPager.setAdapter(new SaveHistoryPagerAdapter(getSupportFragmentManager(), titles, fragments));
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode stretches the two tabs to share the full width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TabIndicatorAdapter(this, Arrays.asList(titles), viewPager));
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // "1".equals(...) is null-safe. With comment "0" and reply "1" the pager moves to page 1.
        // With both "1", or with both extras missing, it stays on page 0.
        if (!"1".equals(getIntent().getStringExtra("isShowRedHotCommcnd"))
                && "1".equals(getIntent().getStringExtra("isShowRedHotReplyCommcnd"))) {
            viewPager.setCurrentItem(1);
        }
    }
}
