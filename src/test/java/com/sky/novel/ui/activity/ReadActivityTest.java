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

import app.core.net.account.UserAccount;
import server.State;
import server.StubServer;
import testsupport.SkyServer;
import xyz.jaldedex.myreader.widget.page.TxtPage;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private State.User reader;
    private ActivityController<ReadActivity> controller;

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        UserInfo user = UserInfo.getclazz(SkyServer.send(new EmailLoginRequest("reader@example.com", "secret123", "")).getData());
        UserAccount.setUserAppToken(user.getUserAppToken());
        UserAccount.saveUserInfo(app, user);
        UserAccount.setUserId(user.getUserid());
        reader = server.state.userById(3001);
        ReadActivity.currentChapter = 0;
    }

    @After
    public void signOut() {
        UserAccount.logout(app);
        server.stop();
    }

    /** Opens book 101 at the chapter with this id, as the bookshelf opens it, and waits for its pages. */
    private ReadActivity open(String chapterId) throws Exception {
        GetNovelDetailInfoResp detail = new com.google.gson.Gson().fromJson(
                SkyServer.send(new GetNovelDetailInfoReq("en", "101")).getData(), GetNovelDetailInfoResp.class);
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.startReadActivityWithChaptersSimple(shelf, detail.getChapterList(), detail.getNovelInfo(), chapterId);
        Intent intent = shadowOf(shelf).getNextStartedActivity();
        controller = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        ReadActivity activity = controller.get();
        SkyServer.await(() -> activity.pageList.size() > 0 && activity.pageList.get(0).type == 0);
        return activity;
    }

    @Test
    public void turningPastAChaptersLastPageOpensTheNextAndLeavingRecordsIt() throws Exception {
        ReadActivity activity = open("1002");
        assertEquals(1, ReadActivity.currentChapter);

        SkyServer.await(() -> com.app.core.util.ChapterManager.getInstance().getCachedChapter(2) != null);
        activity.viewPager.setCurrentItem(activity.pageList.size() - 1, false);
        activity.nextPageAction();
        SkyServer.await(() -> activity.pageList.get(activity.viewPager.getCurrentItem()).chapterPos == 2);
        assertEquals(2, ReadActivity.currentChapter);

        controller.pause();
        SkyServer.await(() -> Long.valueOf(1003).equals(reader.lastChapter.get(101L)));
        assertEquals(Long.valueOf(101), reader.history.get(0));
    }

    @Test
    public void aVipChapterShowsThePayPanelAndBuyingItSpendsPointsAndUnlocksIt() throws Exception {
        ReadActivity activity = open("1004");
        TxtPage locked = activity.pageList.get(0);
        assertEquals(1, activity.pageList.size());
        View panel = activity.viewPager.findViewById(R.id.balanceAdequateView);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.findViewById(R.id.ll_subscri).performClick();
        SkyServer.await(() -> activity.pageList.get(0) != locked);
        assertEquals(90, reader.gold);
        assertTrue(reader.unlocked.contains(1004L));
        assertTrue(activity.pageList.get(0).paragraphs.size() > 1);
    }

    @Test
    public void buyingWithTooFewPointsIsRefusedAndOnlyAskingToBuyCharges() throws Exception {
        String token = UserAccount.getToken();
        // opening the chapter without buying it charges nothing
        assertEquals(1000, SkyServer.send(new ReadCurrentChapterReq("readCurrentChapter", "2.0", token, "101", "4", null, null)).getCode());
        assertEquals(120, reader.gold);

        reader.gold = 20;
        assertNotEquals(1000, SkyServer.send(new ReadCurrentChapterReq("readCurrentChapter", "2.0", token, "101", "4", "1", null)).getCode());
        assertEquals(20, reader.gold);
        assertFalse(reader.unlocked.contains(1004L));
    }
}
