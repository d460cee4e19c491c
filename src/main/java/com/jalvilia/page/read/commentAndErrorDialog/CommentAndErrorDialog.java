/*
 * Shows a bottom popup for one paragraph of a chapter, with a comment tab and, when the tab info
 * reply reports votes, a vote tab; each tab is a fragment in a ViewPager linked to a
 * MagicIndicator title bar. onCreate checks the paragraph index, then binds views, builds adapters
 * over empty lists, requests the tab info and applies the day or night look. The network reply
 * refills the shared tabFragments and tabTitles lists and notifies both adapters. The popup is its
 * own lifecycle owner: show registers message bus observers on it, onCreate raises it to RESUMED
 * and dismiss sets DESTROYED before removing the fragments. Bus events then change the comment and
 * vote counts shown in the tab titles.
 */
package com.jalvilia.page.read.commentAndErrorDialog;

import EventTracker.MessageBus;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalvilia.busEvent.AddOrReduceParagraphCorrectionNumByCommentBean;
import com.jalvilia.net.JavaToKotlinNet;
import com.jalvilia.net.response.ChapterBean;
import com.jalvilia.net.response.GetNovelParagraphCommentTopTabInfoResp;
import com.jalvilia.net.response.Paragraph;
import com.jalvilia.page.h5.H5Activity;
import com.jalvilia.page.read.ReadSettingUtil;
import com.jalvilia.util.ListUtil;
import com.jalvilia.util.MyPageMenuUtil;
import com.sky.sea.adapter.BaseFragmentAdapter;
import com.belsavan.easyad.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageSetter;


import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class CommentAndErrorDialog extends BottomPopupView implements View.OnClickListener {

    public FragmentActivity hostActivity;

    public TitleNavigatorAdapter tabAdapter;

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    public BaseFragmentAdapter fragmentAdapter;

    /**
     * -1 means no paragraph; onCreate dismisses unless the index lies inside the chapter's
     * paragraph list, e.g. index 5 with 5 paragraphs is rejected.
     */
    public int paragraphIndex = -1;

    public ImageView rightImage;

    public ChapterBean chapter;

    /**
     * The same list object is handed to TitleNavigatorAdapter in setupViewPager and is only
     * refilled in place, never replaced; titles change by editing it and notifying the adapter.
     */
    public List<String> tabTitles = new ArrayList<>();

    /**
     * Counts shown in the tab titles, seeded from the tab info reply and then changed by bus
     * events.
     */
    public int commentCount = 0;
    public int voteCount = 0;

    public String commentTabTitle;
    public String voteTabTitle;

    public LinearLayout voteLayout;

    /**
     * When true, applyTabInfo never opens on the vote tab; the flag is also passed on to the
     * comment fragment.
     */
    public boolean commentOnly = false;

    /**
     * Passed unchanged to the comment fragment; stays empty unless the third constructor is used.
     */
    public String hotCommentId = "";
    public ImageView leftImage;
    public Paragraph paragraph;

    /**
     * Returned by getLifecycle and so the owner for the bus observers; onCreate moves it to
     * RESUMED and dismiss to DESTROYED.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Latest tab info reply; refreshTabTitles reads its vote count, so applyTabInfo must have set
     * it before any title refresh.
     */
    public GetNovelParagraphCommentTopTabInfoResp tabInfo;
    /**
     * Passed by reference to BaseFragmentAdapter and refilled in place, the same way as tabTitles.
     */
    public List<Fragment> tabFragments = new ArrayList<>();

    public CommentAndErrorDialog(@NonNull FragmentActivity hostActivity, int paragraphIndex, ChapterBean chapter) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        this.paragraphIndex = paragraphIndex;
        this.chapter = chapter;
    }

    public CommentAndErrorDialog(@NonNull FragmentActivity hostActivity, int paragraphIndex, ChapterBean chapter, boolean commentOnly) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        this.paragraphIndex = paragraphIndex;
        this.chapter = chapter;
        this.commentOnly = commentOnly;
    }

    /**
     * Variant that carries a hot comment id; commentOnly keeps its false default here.
     */
    public CommentAndErrorDialog(@NonNull FragmentActivity hostActivity, int paragraphIndex, ChapterBean chapter, String hotCommentId) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        this.paragraphIndex = paragraphIndex;
        this.chapter = chapter;
        this.hotCommentId = hotCommentId;
    }

    @Override
    public int getImplLayoutId() {
        return com.pointsculture.finovel.R.layout.dialog_comment_error_layout;
    }

    @Override
    public int getMaxHeight() {
        // A zero popupInfo.maxHeight falls back to 0.97 of the screen height, e.g. 2000 gives 1940.
        if (this.popupInfo.maxHeight == 0) {
            return ((int) (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * 0.97f));
        }
        return popupInfo.maxHeight;
    }

    @Override
    public int getPopupHeight() {
        // Always the full screen height, e.g. 2000 gives 2000, whatever popupInfo holds.
        return (int)( com.lxj.xpopup.util.XPopupUtils.getScreenHeight(getContext()) * 1f);
    }

    @Override
    public int getMaxWidth() {
        // A zero popupInfo.maxWidth falls back to the full app width.
        if (this.popupInfo.maxWidth == 0) {
            return ((int)( com.lxj.xpopup.util.XPopupUtils.getAppWidth(getContext()) * 1f));
        }
        return popupInfo.maxWidth;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Raised before the check, so the dismiss in either path moves the lifecycle from RESUMED
        // to DESTROYED.
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        // Guards every later chapter.getParagraphList().get(paragraphIndex). The order bindViews,
        // setupViewPager, initData matters, because each step uses views or adapters set by the
        // step before it.
        if (paragraphIndex != -1
                && chapter != null
                && chapter.getParagraphList() != null
                && paragraphIndex < chapter.getParagraphList().size()) {
            bindViews();
            setupViewPager();
            initData();
            // applyTheme takes true for night, hence the negated isDay.
            applyTheme(!ReadSettingUtil.INSTANCE.isDay());
        } else {
            dismiss();
        }
    }

    public final void bindViews() {
        // A valid index only because onCreate checked the range before calling this.
        paragraph = chapter.getParagraphList().get(paragraphIndex);
        voteLayout = findViewById(com.pointsculture.finovel.R.id.ll_dialog_error_rewarded_vote_layout);
        magicIndicator = findViewById(com.pointsculture.finovel.R.id.magic_indicator);
        magicIndicator.canScrollHorizontally(1);
        viewPager = findViewById(com.pointsculture.finovel.R.id.vp_dialog);
        rightImage = findViewById(com.pointsculture.finovel.R.id.title_iv_right_image);
        leftImage = findViewById(com.pointsculture.finovel.R.id.title_iv_left_image);
    }

    public final void setupViewPager() {

        // Both adapters start over the empty shared lists; tabs appear only after applyTabInfo
        // fills them.
        fragmentAdapter = new BaseFragmentAdapter(tabFragments, hostActivity.getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        // The two colour arguments are chosen once from the day or night setting; applyTheme does
        // not recolour the titles later.
        tabAdapter = new TitleNavigatorAdapter(getContext(), tabTitles, viewPager,
                ReadSettingUtil.INSTANCE.isDay()? hostActivity.getResources().getColor(com.pointsculture.finovel.R.color.color333333) : hostActivity.getResources().getColor(com.pointsculture.finovel.R.color.colorD4D4D4),
                ReadSettingUtil.INSTANCE.isDay()? hostActivity.getResources().getColor(R.color.color_019118) : hostActivity.getResources().getColor(R.color.color_03AB6D)
        );
        commonNavigator.setAdapter(tabAdapter);
        magicIndicator.setNavigator(commonNavigator);
       ViewPagerHelper.bind(magicIndicator, viewPager);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    public final void initData() {
        if (chapter == null) {
            dismiss();
        }
        // Ids are sent as strings, and the chapter number, not the chapter id, names the chapter.
        // The reply goes to applyTabInfo, and the lambda returns null because its Kotlin function
        // type needs a return value.
        JavaToKotlinNet.INSTANCE.getNovelParagraphCommentTopTabInfo(chapter.getNovelId() + ""
                , chapter.getChapterNo() + ""
                ,paragraph.getParagraphId() + ""

                , GetNovelParagraphCommentTopTabInfoResp ->
                {
                    applyTabInfo(GetNovelParagraphCommentTopTabInfoResp);
                    return null;
                });
    }

    /**
     * Rebuilds both lists from scratch, so a repeated reply does not duplicate tabs. The comment
     * tab is always first, and the vote tab is second only when voteNum is above zero; e.g. 0
     * comments and 3 votes gives titles ending in (0) and (3) and opens on the vote tab.
     */
    private void applyTabInfo(GetNovelParagraphCommentTopTabInfoResp resp) {
        if (resp == null) return;
        tabInfo = resp;
        tabFragments.clear();
        tabTitles.clear();

        commentCount = resp.commentInfo.commentNum;
        voteCount = resp.voteInfo.voteNum;

        commentTabTitle = hostActivity.getString(R.string.comment) + "(" + commentCount + ")";
        voteTabTitle = hostActivity.getString(R.string.vote) + "(" + voteCount + ")";

        tabFragments.add(ParagraphCommentFragment.Companion.getInstance(paragraphIndex, chapter, commentOnly, resp.forbiddenInfo,hotCommentId));
        tabTitles.add(commentTabTitle);

        if (resp.voteInfo.voteNum > 0) {
            // The vote fragment receives this popup's max height.
            tabFragments.add(ErrorRewardedVoteFragment.Companion.getInstance(paragraphIndex, chapter, getMaxHeight()));
            tabTitles.add(voteTabTitle);
        }

        fragmentAdapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();

        // 没有评论但有投票 并且不是那种点击评论才出现的dialog 时切到投票页
        if (!commentOnly && resp.commentInfo.commentNum < 1 && resp.voteInfo.voteNum > 0) {
            // Index 1 exists because the vote fragment was added under the same voteNum check; the
            // indicator is told directly as well as the pager.
            magicIndicator.onPageSelected(1);
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.pointsculture.finovel.R.id.title_iv_left_image: {
                dismiss();
                break;
            }
            case com.pointsculture.finovel.R.id.title_iv_right_image: {
                H5Activity.Companion.open(hostActivity, MyPageMenuUtil.getMenuLink("app_h5_error_Instructions_page"));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // DESTROYED is set before the popup goes away so observers tied to this lifecycle see it
        // end. Each tab fragment is then removed from the host's fragment manager in its own
        // transaction, and any exception is only printed.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        super.dismiss();
        try {
            if(!ListUtil.isEmpty(tabFragments)){
                for (Fragment fragment : tabFragments) {
                    hostActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public BasePopupView show() {
        // Observers are registered only when the popup is shown; null is returned when the host
        // is missing, finishing or destroyed, and callers must handle null.
        if (hostActivity == null || hostActivity.isDestroyed() || hostActivity.isFinishing()) {
            return null;
        }
        registerBusEvents();
        return super.show();
    }

    /**
     * Each observer uses this popup as its lifecycle owner and forwards the value to one of the
     * handlers below.
     */
    public final void registerBusEvents() {
        MessageBus.with("Error_Rewarded_List").observe(this, value -> CommentAndErrorDialog.this.onVoteListReceived(value));
        MessageBus.with("Paragraph_Comment_Number").observe(this, value -> CommentAndErrorDialog.this.onCommentCountAdded(value));
        MessageBus.with("Paragraph_Comment_Number_Reduce").observe(this, value -> CommentAndErrorDialog.this.onCommentCountReduced(value));
    }

    /**
     * Only a non-zero Integer replaces voteCount; null, zero and other types are ignored. The new
     * count shows only if the vote tab was built.
     */
    private void onVoteListReceived(Object o) {
        if (o == null) return;

        if (o instanceof Integer) {
            int i = (int) o;
            if (i == 0) return;
            voteCount = i;
            refreshTabTitles();
            tabAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Any payload counts as one new comment. The change is reposted as an add event for this
     * paragraph before the titles are rebuilt.
     */
    private void onCommentCountAdded(Object o) {
        commentCount++;
        MessageBus.with("Add_OrReduce_Paragraph_Correction_Num").post(new AddOrReduceParagraphCorrectionNumByCommentBean(paragraphIndex, paragraph, chapter, true));
        refreshTabTitles();
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * The count never goes below zero, e.g. 0 stays 0, but the reduce event is posted either way.
     */
    private void onCommentCountReduced(Object o) {
        if (commentCount > 0) {
            commentCount--;
        }
        MessageBus.with("Add_OrReduce_Paragraph_Correction_Num").post(new AddOrReduceParagraphCorrectionNumByCommentBean(paragraphIndex, paragraph, chapter, false));
        refreshTabTitles();
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * true selects the night icons and backgrounds, false the day ones; it uses views set by
     * bindViews, so it must run after it.
     */
    public void applyTheme(boolean currentMode) {
        if (currentMode) {
            ImageSetter.setImage(rightImage, com.pointsculture.finovel.R.drawable.icon_error_rewarded_tip_night);
            ImageSetter.setImage(leftImage, com.pointsculture.finovel.R.drawable.icon_vote_under_night);
            magicIndicator.setBackgroundColor(hostActivity.getResources().getColor(R.color.color_262626));
            voteLayout.setBackground(hostActivity.getResources().getDrawable(R.drawable.shape_top_round_dialog_bg_night));
        } else {
            ImageSetter.setImage(rightImage, com.pointsculture.finovel.R.drawable.icon_error_rewarded_tip);
            ImageSetter.setImage(leftImage, com.pointsculture.finovel.R.drawable.icon_vote_under);
            magicIndicator.setBackgroundColor(hostActivity.getResources().getColor(R.color.white));
            voteLayout.setBackground(hostActivity.getResources().getDrawable(R.drawable.shape_top_round_dialog_bg));
        }
    }

    /**
     * Rebuilds the titles from the current counts, e.g. commentCount 4 gives the comment string
     * followed by (4). The vote title is kept only when the stored tab info had votes, which keeps
     * titles and fragments the same length; callers then notify tabAdapter.
     */
    public final void refreshTabTitles() {
        commentTabTitle = hostActivity.getString(R.string.comment) + "(" + commentCount + ")";
        voteTabTitle = hostActivity.getString(R.string.vote) + "(" + voteCount + ")";
        tabTitles.clear();
        tabTitles.add(commentTabTitle);
        if (tabInfo.voteInfo.voteNum > 0) {
            tabTitles.add(voteTabTitle);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
