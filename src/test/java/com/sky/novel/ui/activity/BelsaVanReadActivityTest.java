/*
 * Opens the reader activity for book 101 with a signed-in user and checks two things: that turning
 * pages crosses into the next chapter while the server records the progress, and that dismissing
 * the first-run guide stores a flag and shows a dialog. open() builds the state in a fixed order.
 * It logs in with a direct server call, stores the token and user in UserAccount, caches the
 * chapter list under "chapterBeans", sets the history chapter on the book info and then launches
 * the activity and waits for its PageLoader. The server is started inside open(), so each test
 * calls it first, and signOut undoes both steps afterwards.
 */
package com.sky.novel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.reader.core.util.CacheStore;
import com.sky.novel.net.request.GetNovelDetailInfoReq;
import com.sky.novel.net.response.GetNovelDetailInfoResp;
import com.sky.sea.net.request.EmailLoginRequest;
import com.sky.sea.usermanager.UserInfo;

import org.junit.After;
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
import xyz.jaldedex.myreader.widget.page.PageLoader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, so a chapter spans several pages
public class BelsaVanReadActivityTest {
    /**
     * Robolectric's application; UserAccount reads and writes its stored sign-in through it.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @After
    public void signOut() {
        // Clears the stored sign-in so the next test does not start signed in.
        UserAccount.logout(app);
        server.stop();
    }

    /** Signs the reader in and opens book 101 at the chapter with id 1002, waiting for its pages. */
    private ActivityController<BelsaVanReadActivity> open() throws Exception {
        // Started here rather than in a @Before method; each test calls open() before anything
        // else.
        server = SkyServer.start();
        // Logs in by calling the server directly, not through the login screen, and parses the
        // user from the reply data.
        UserInfo user = UserInfo.getclazz(SkyServer.send(new EmailLoginRequest("reader@example.com", "secret123", "")).getData());
        UserAccount.setUserAppToken(user.getUserAppToken());
        UserAccount.saveUserInfo(app, user);
        UserAccount.setUserId(user.getUserid());
        GetNovelDetailInfoResp detail = new com.google.gson.Gson().fromJson(
                SkyServer.send(new GetNovelDetailInfoReq("en", "101")).getData(), GetNovelDetailInfoResp.class);
        // Puts the server's chapter list in the process-wide cache under "chapterBeans", alongside
        // the book info carried by the intent.
        CacheStore.getInstance().put("chapterBeans", detail.getChapterList());
        // The test below expects the reader to open at position 1, so chapter 1002 is the book's
        // second chapter.
        detail.getNovelInfo().setHistoryChapterId("1002");
        Intent intent = new Intent(app, BelsaVanReadActivity.class).putExtra("novelBean", detail.getNovelInfo());
        ActivityController<BelsaVanReadActivity> controller = Robolectric.buildActivity(BelsaVanReadActivity.class, intent).setup();
        PageLoader loader = controller.get().pageLoader;
        // The chapter text is measured and paged asynchronously, so setup() returning does not
        // mean the pages exist.
        SkyServer.await(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        return controller;
    }

    @Test
    public void opensTheBookAtItsChapterTurnsIntoTheNextAndRecordsIt() throws Exception {
        ActivityController<BelsaVanReadActivity> controller = open();
        State.User reader = server.state.userById(3001);
        PageLoader loader = controller.get().pageLoader;
        assertEquals(1, loader.getChapterPos());

        // next() turns one page; the loop stops when the chapter position leaves 1 or no turn is
        // possible, and idling the looper after each turn lets the work queued by that turn run.
        while (loader.getChapterPos() == 1 && loader.next()) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Entering chapter position 2 starts a fresh load, so the loop above does not wait for its
        // pages itself.
        SkyServer.await(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH);
        assertEquals(2, loader.getChapterPos());
        // The server must record chapter 1003, the one after 1002, as user 3001's last chapter of
        // book 101.
        SkyServer.await(() -> Long.valueOf(1003).equals(reader.lastChapter.get(101L)));
        controller.pause().stop().destroy();
    }

    @Test
    public void dismissingTheFirstRunGuideShowsTheRuleTipASecondLater() throws Exception {
        ActivityController<BelsaVanReadActivity> controller = open();
        BelsaVanReadActivity activity = controller.get();
        // On a first open the guide overlay is expected to be visible.
        assertEquals(android.view.View.VISIBLE, activity.guideLayout.getVisibility());
        activity.guideLayout.performClick();
        // The stored flag is the sign that the delayed tip has run; only after that is the newest
        // dialog expected to be showing.
        SkyServer.await(() -> common.lib.core.utils.SharedPrefs.getBoolean("show_error_rewarded_rule_tip", false));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
    }
}
