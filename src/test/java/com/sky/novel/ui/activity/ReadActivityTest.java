/*
 * Drives the reading screen under Robolectric against a local server that each test starts afresh.
 * Setup signs user 3001 in through the email-login request, and each test opens book 101 at a
 * chapter the way a caller would. Tests wait on the activity's page list or on the server's user
 * record instead of sleeping. They cover page turns across chapters and the record sent on pause,
 * buying a VIP chapter, the menus, night colours, corrections, rewards, the scroll mode and a
 * reward-video callback. Statics such as currentChapter, correctionStatus and the read mode are
 * reset in setup or in finally blocks so they don't carry into the next test.
 */
package com.sky.novel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.request.ReadCurrentChapterReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.sea.net.request.EmailLoginRequest;
import com.sky.sea.usermanager.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.core.net.account.UserAccount;
import server.State;
import server.StubServer;
import testsupport.SkyServer;
import xyz.jaldedex.myreader.widget.page.TxtPage;

/**
 * Each test runs between signIn and signOut, which start and stop the server and the session, so
 * tests depend on each other only through the statics that are reset here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a chapter spans several pages
public class ReadActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    /**
     * Server-side record of the signed-in user; assertions read its gold, unlocked chapters,
     * history and last chapter directly, and one test edits its gold in place to set up a refusal.
     */
    private State.User reader;
    /**
     * Kept so tests can drive the lifecycle themselves: pause sends the reading record, and
     * destroy lets a test reopen the screen with other settings.
     */
    private ActivityController<ReadActivity> controller;

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        // Logging in through the real request makes the token and user info stored below the ones
        // the server issued, which the reading screen's later requests carry.
        UserInfo user = UserInfo.getclazz(SkyServer.send(new EmailLoginRequest("reader@example.com", "secret123", "")).getData());
        UserAccount.setUserAppToken(user.getUserAppToken());
        UserAccount.saveUserInfo(app, user);
        UserAccount.setUserId(user.getUserid());
        // The gold and history assertions hold only if the account logged in above is the one with
        // id 3001.
        reader = server.state.userById(3001);
        // currentChapter is static and outlives an activity, so it starts each test at index 0
        // before open sets it again.
        ReadActivity.currentChapter = 0;
        com.app.common.util.ClickUtil.isFastClick(0); // another id than the page turns', so no turn counts as a double tap
    }

    @After
    public void signOut() {
        UserAccount.logout(app);
        server.stop();
    }

    /** Opens book 101 at the chapter with this id, as the bookshelf opens it, and waits for its pages. */
    private ReadActivity open(String chapterId) throws Exception {
        // The chapter list and novel info come from the server's detail response, parsed with
        // Gson, so the launcher gets the same inputs a real caller would pass.
        GetNovelDetailInfoResp detail = new com.google.gson.Gson().fromJson(
                SkyServer.send(new GetNovelDetailInfoReq("en", "101")).getData(), GetNovelDetailInfoResp.class);
        // A bare activity is the caller, so the intent that startReadActivityWithChaptersSimple
        // builds can be taken from its shadow and replayed into ReadActivity, which tests that
        // intent instead of a hand-made one.
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.startReadActivityWithChaptersSimple(shelf, detail.getChapterList(), detail.getNovelInfo(), chapterId);
        Intent intent = shadowOf(shelf).getNextStartedActivity();
        controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        ReadActivity activity = controller.get();
        // Waits for more than a non-empty list: the first page must have type 0, the type the
        // tests treat as laid-out chapter text.
        SkyServer.await(() -> activity.pageList.size() > 0 && activity.pageList.get(0).type == 0);
        return activity;
    }

    @Test
    public void turningPastAChaptersLastPageOpensTheNextAndLeavingRecordsIt() throws Exception {
        ReadActivity activity = open("1002");
        // currentChapter is a list index, not an id: chapter 1002 sits at index 1.
        assertEquals(1, ReadActivity.currentChapter);

        // Waits until chapter index 2 is cached so the turn below can move straight into it.
        SkyServer.await(() -> com.app.core.util.ChapterManager.getInstance().getCachedChapter(2) != null);
        activity.viewPager.setCurrentItem(activity.pageList.size() - 1, false);
        // Turning from the last page of index 1 must land on a page of index 2 and move the static
        // chapter index to 2.
        activity.nextPageAction();
        SkyServer.await(() -> activity.pageList.get(activity.viewPager.getCurrentItem()).chapterPos == 2);
        assertEquals(2, ReadActivity.currentChapter);

        // Pausing is what sends the reading record; the server then holds 1003 (the id at index 2)
        // as book 101's last chapter and puts book 101 first in the history.
        controller.pause();
        SkyServer.await(() -> Long.valueOf(1003).equals(reader.lastChapter.get(101L)));
        assertEquals(Long.valueOf(101), reader.history.get(0));
    }

    @Test
    public void aVipChapterShowsThePayPanelAndBuyingItSpendsPointsAndUnlocksIt() throws Exception {
        ReadActivity activity = open("1004");
        // Chapter 1004 is locked for this user, so its single page carries one paragraph and the
        // pay panel.
        TxtPage locked = activity.pageList.get(0);
        assertEquals(1, locked.paragraphs.size());
        View panel = activity.viewPager.findViewById(R.id.balanceAdequateView);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.findViewById(R.id.ll_subscri).performClick();
        SkyServer.await(() -> activity.pageList.get(0) != locked);
        // Gold starts at 120 (the next test asserts it), so ending at 90 means buying this chapter
        // cost 30 points.
        assertEquals(90, reader.gold);
        assertTrue(reader.unlocked.contains(1004L));
        // Index 3 is chapter 1004; once unlocked its text has more than the one paragraph the
        // locked page showed.
        assertTrue(com.app.core.util.ChapterManager.getInstance().getChapterBean(3).getParagraphList().size() > 1);
    }

    @Test
    public void buyingWithTooFewPointsIsRefusedAndOnlyAskingToBuyCharges() throws Exception {
        String token = UserAccount.getToken();
        // opening the chapter without buying it charges nothing
        assertEquals(1000, SkyServer.send(new ReadCurrentChapterReq("readCurrentChapter", "2.0", token, "101", "4", null, null)).getCode());
        assertEquals(120, reader.gold);

        // 20 points is below the 30 the chapter costs, so the buy request that follows must be
        // refused.
        reader.gold = 20;
        // Passing "1" asks to buy; a result other than 1000 must leave gold at 20 and chapter 1004
        // locked.
        assertNotEquals(1000, SkyServer.send(new ReadCurrentChapterReq("readCurrentChapter", "2.0", token, "101", "4", "1", null)).getCode());
        assertEquals(20, reader.gold);
        assertFalse(reader.unlocked.contains(1004L));
    }

    @Test
    public void reachingTheLastPageBeforeTheNextChapterIsHeldLoadsItAndMovesTheChapterOn() throws Exception {
        ReadActivity activity = open("1002");
        SkyServer.await(() -> com.app.core.util.ChapterManager.getInstance().getCachedChapter(2) != null);
        // Reflection removes index 2 from ChapterManager's private laidOut map after the chapter
        // is cached, so the turn below finds no laid-out pages for it and must lay them out on
        // demand.
        java.lang.reflect.Field held = com.app.core.util.ChapterManager.class.getDeclaredField("laidOut");
        held.setAccessible(true);
        ((java.util.Map<?, ?>) held.get(com.app.core.util.ChapterManager.getInstance())).remove(2);
        activity.viewPager.setCurrentItem(activity.pageList.size() - 1, false);
        activity.nextPageAction();
        // Both conditions are needed: a page of chapter 2 may show before its type becomes 0.
        SkyServer.await(() -> activity.pageList.get(activity.viewPager.getCurrentItem()).chapterPos == 2
                && activity.pageList.get(activity.viewPager.getCurrentItem()).type == 0);
        assertEquals(2, ReadActivity.currentChapter);
    }

    @Test
    public void theMenusSortTheCatalogueSwitchNightAndOpenTheFontPanel() throws Exception {
        ReadActivity activity = open("1002");
        // The menus must be open before the catalogue button can be clicked.
        activity.toggleMenu(true);
        long first = activity.catalogBeans.get(0).getNovelChapterId();
        activity.findViewById(R.id.llWgDpMenu).performClick();
        activity.flashbackIcon.performClick();
        SkyServer.await(() -> activity.catalogBeans.get(0).getNovelChapterId() != first);
        // Reversing the order moves the first entry to the end, checked by id.
        assertEquals(first, activity.catalogBeans.get(activity.catalogBeans.size() - 1).getNovelChapterId());
        // Only catalogBeans is reordered; chapterBeans keeps book order, so index 1 still maps to
        // chapter 1002.
        assertEquals(1002, activity.chapterBeans.get(ReadActivity.currentChapter).getNovelChapterId());

        boolean day = activity.settings.isDayStyle();
        activity.findViewById(R.id.llWgDpLight).performClick();
        assertEquals(!day, activity.settings.isDayStyle());

        activity.distributionLayout.performClick();
        assertEquals(View.VISIBLE, activity.fontSettingMenu.getVisibility());
        // Holding the old first page lets the wait below notice that the font change rebuilt the
        // pages.
        TxtPage shown = activity.pageList.get(0);
        float size = xyz.jaldedex.myreader.widget.page.DrawConfig.getInstance().mTextPaint.getTextSize();
        activity.fontSettingMenu.findViewById(R.id.read_setting_tv_font_plus).performClick();
        SkyServer.await(() -> activity.pageList.get(0) != shown);
        assertTrue(xyz.jaldedex.myreader.widget.page.DrawConfig.getInstance().mTextPaint.getTextSize() > size);
        // The size label must read 22 after one step up from the starting size.
        assertEquals("22", activity.fontSettingMenu.tvSize.getText().toString());
    }

    @Test
    public void aBookOpenedAtNightDrawsItsCorrectionCountsInTheNightColour() throws Exception {
        xyz.jaldedex.myreader.widget.page.DrawConfig config = xyz.jaldedex.myreader.widget.page.DrawConfig.getInstance();
        open("1002");
        // Opened with the stored day setting, the icon paint takes the day colour.
        assertEquals(config.dayIconTextColor, config.mIconPaint.getColor());
        // The first screen is fully destroyed so the reopen reads the setting afresh.
        controller.pause().stop().destroy();

        xyz.jaldedex.myreader.entity.Setting night = com.app.core.util.SettingStore.getSetting();
        night.setDayStyle(false);
        // The night setting is saved through SettingStore before the second open, which must read
        // it and switch the icon paint to the night colour.
        com.app.core.util.SettingStore.saveSetting(night);
        open("1002");
        assertEquals(config.nightconTextColor, config.mIconPaint.getColor());
    }

    @Test
    public void aCorrectionChosenOnASelectedParagraphIsSavedFromTheCorrectionScreen() throws Exception {
        ReadActivity activity = open("1002");
        // This message turns correction mode on; the finally block resets the static
        // correctionStatus it leaves set.
        org.greenrobot.eventbus.EventBus.getDefault().post(common.app.core.MessageType.MESSAGEUPDATECORRECTIONSTATEYES);
        try {
            // The count before submitting tells where the new correction lands, at index seeded.
            int seeded = server.state.corrections.size();
            // A selected paragraph and chapter index 1 are set by hand, then the first popup item
            // is chosen as a tap would.
            activity.paragraphIndex = 1;
            activity.currentChapterIdx = 1;
            activity.popupListListener.onPopupListClick(null, 0, 0);
            SkyServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // The correction screen is built from the intent the reading screen started, so that
            // intent must carry the chapter and paragraph.
            ErrorRewardedActivity screen = Robolectric.buildActivity(ErrorRewardedActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            ((android.widget.EditText) screen.findViewById(R.id.et_you_content)).setText("The mended second paragraph.");
            screen.findViewById(R.id.tv_submit_content).performClick();
            SkyServer.await(() -> server.state.corrections.size() > seeded);
            State.Correction saved = server.state.corrections.get(seeded);
            // Chapter index 1 must be saved as chapter id 1002.
            assertEquals(1002, saved.chapterId);
            assertEquals("The mended second paragraph.", saved.content);
        } finally {
            ReadActivity.correctionStatus = 0;
        }
    }

    @Test
    public void rewardingTheBookOnAChaptersLastPageSpendsPointsAndAsksForARating() throws Exception {
        server.state.comments.removeIf(c -> c.bookId == 101 && c.chapterId == 0 && c.userId == 3001); // not rated yet
        ReadActivity activity = open("1002");
        activity.viewPager.setCurrentItem(activity.pageList.size() - 1, false);
        // setCurrentItem can settle later, so the test waits before looking for the button.
        SkyServer.await(() -> activity.viewPager.getCurrentItem() == activity.pageList.size() - 1);
        View reward = null;
        // The pager holds more than one page view as children, so the loop keeps the reward button
        // that is visible.
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            View button = activity.viewPager.getChildAt(i).findViewById(R.id.tv_reward);
            if (button != null && button.getVisibility() == View.VISIBLE) {
                reward = button;
            }
        }
        reward.performClick();
        SkyServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        android.app.Dialog points = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = points.findViewById(R.id.rv_list);
        // The dialog's list is measured and laid out by hand so that getChildAt(0) returns a row
        // to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        points.findViewById(R.id.tv_confirm).performClick();
        SkyServer.await(() -> server.state.rewards.containsKey(101L));
        // Gold must drop from 120 by exactly the amount the server recorded for book 101.
        assertEquals(120 - server.state.rewards.get(101L), reader.gold);
        // After the reward, a dialog with a rating bar must appear, since the book's rating was
        // removed at the start.
        SkyServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar) != null);
    }

    @Test
    public void dismissingTheGuideWithCorrectionOnShowsTheRuleTipASecondLater() throws Exception {
        // The read mode is global and persists, so vertical mode is set before opening and
        // horizontal mode restored in finally.
        com.app.core.util.ReadModeUtil.setVerticalMode();
        try {
            ReadActivity activity = open("1002");
            org.greenrobot.eventbus.EventBus.getDefault().post(common.app.core.MessageType.MESSAGEUPDATECORRECTIONSTATEYES);
            assertEquals(View.VISIBLE, activity.guideFrame.getVisibility());
            activity.guideFrame.performClick();
            // The rule tip appears after a delay, so the test polls isRuleTipShown instead of
            // checking once.
            SkyServer.await(() -> activity.isRuleTipShown);
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        } finally {
            ReadActivity.correctionStatus = 0;
            com.app.core.util.ReadModeUtil.setHorizontalMode();
        }
    }

    @Test
    public void scrollModeListsThePagesAndScrollingToTheLastAppendsTheNextChapter() throws Exception {
        com.app.core.util.ReadModeUtil.setVerticalMode();
        try {
            ReadActivity activity = open("1002");
            assertEquals(View.VISIBLE, activity.bookRecyclerView.getVisibility());
            // In scroll mode the recycler shows one item per entry of pageList.
            assertEquals(activity.pageList.size(), activity.bookRecyclerView.getAdapter().getItemCount());
            SkyServer.await(() -> com.app.core.util.ChapterManager.getInstance().getCachedChapter(2) != null);
            activity.bookRecyclerView.smoothScrollToPosition(activity.pageList.size() - 1);
            SkyServer.await(() -> {
                // Each poll moves the main looper on by 100 ms so the smooth scroll advances and
                // reaching the end can append the next chapter.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return activity.pageList.get(activity.pageList.size() - 1).chapterPos == 2;
            });
            // After the append the adapter count must still equal the page list size.
            assertEquals(activity.pageList.size(), activity.bookRecyclerView.getAdapter().getItemCount());
        } finally {
            com.app.core.util.ReadModeUtil.setHorizontalMode();
        }
    }

    @Test
    public void aRewardVideoAskedForBeforeItIsLoadedIsToldWhenTheLoadEnds() throws Exception {
        // A local reader activity hides the field of that name; it only hosts the ad helper.
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<Boolean> told = new java.util.ArrayList<>();
        try {
            // loadAd is given a callback that collects every result, before any ad has loaded.
            new com.app.common.util.RewardAdHelper(reader, null, true, null).loadAd(told::add);
            // the network fills the video while it loads
            com.applovin.mediation.ads.AdTesting.setClosesUnrewarded(true);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The callback must fire once, with true, when the load ends.
            assertEquals(java.util.Collections.singletonList(true), told);
        } finally {
            com.applovin.mediation.ads.AdTesting.setClosesUnrewarded(false);
            // The ad singleton is destroyed so its loaded state doesn't reach other tests.
            com.belsavan.ad.reward.RewardAdUtil.getInstance().destroy();
        }
    }
}
