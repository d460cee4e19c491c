/*
 * Exercises the article detail screen: its content and chat tabs, the first-open guide, the
 * reading ring that fills from RecordInfo events and pays points, likes, favourites and comments.
 * Setup signs in by storing user id 3001 and a token, without a login request. open builds the
 * activity from an intent and waits until articleDetail is filled from the server. Every opened
 * controller is kept and torn down after the test, and sticky events are cleared, so a live
 * activity or a sticky message can't reach the next test.
 */
package com.sky.sea.home.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.sea.net.request.RecordInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.net.account.UserAccount;
import com.sky.sea.net.request.GetWapPageMenuRequest;

import common.app.core.MessageType;
import common.app.core.util.RemoteConfig;
import common.lib.core.utils.SharedPrefs;
import server.State;
import server.StubServer;
import testsupport.SkyServer;
import testsupport.UserTaps;

@RunWith(RobolectricTestRunner.class)
public class ArticleInfoActivityTest {
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Every controller from open, kept so stopServer can end its lifecycle even when a test opens
     * more than one screen.
     */
    private final List<ActivityController<ArticleInfoActivity>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        server = SkyServer.start();
        UserAccount.setUserId("3001");
        UserAccount.setToken("token-3001");
    }

    @After
    public void stopServer() {
        opened.forEach(c -> c.pause().stop().destroy());
        // Sticky events stay on the default bus across tests, so they are removed here.
        EventBus.getDefault().removeAllStickyEvents();
        server.stop();
        UserAccount.logout(app);
    }

    private ArticleInfoActivity open(Intent intent) throws InterruptedException {
        opened.add(Robolectric.buildActivity(ArticleInfoActivity.class, intent).setup());
        ArticleInfoActivity a = opened.get(opened.size() - 1).get();
        // Tests need the article detail from the server, so open returns only once it is set.
        SkyServer.await(() -> a.articleDetail != null);
        return a;
    }

    private State.User reader() {
        return server.state.userById(3001);
    }

    @Test
    public void theDetailShowsTheArticleAndOpensOnChatWhenAsked() throws Exception {
        ArticleInfoActivity a = open(ArticleInfoActivity.buildIntent(app, "5002", "0", false));
        // buildIntent opens on the content tab, index 0.
        assertEquals(0, a.viewPager.getCurrentItem());
        assertEquals("Why every orchard tale has a ninth tree", a.articleLookFragment.tv_articletitle.getText().toString());
        assertEquals("30", a.articleLookFragment.tv_info_coment_count.getText().toString());
        String page = shadowOf(a.articleLookFragment.articleWebView).getLastLoadedUrl();
        // The page the web view loaded is fetched with spaces escaped, and its body must carry the
        // article text.
        try (java.io.InputStream in = new java.net.URL(page.replace(" ", "%20")).openStream()) {
            assertTrue(page, new String(in.readAllBytes(), "UTF-8").contains("the ninth is always the one that speaks"));
        }

        ArticleInfoActivity chat = open(ArticleInfoActivity.buildChatIntent(app, "5002", "0"));
        // The chat intent opens on the second tab, index 1.
        assertEquals(1, chat.viewPager.getCurrentItem());
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void theFirstOpensGuideTellsOfTheRingThatATapOnItShows() throws Exception {
        ArticleInfoActivity a = open(ArticleInfoActivity.buildIntent(app, "5001", "0", false));
        assertEquals(app.getString(R.string.sky_read_ring_guide), UserTaps.words(a.guideLayout));
        assertFalse(a.progressLayout.isShown());
        UserTaps.tap(a.guideLayout);
        UserTaps.assertShown(a.progressLayout);
        assertFalse(a.guideLayout.isShown());
    }

    @Test
    public void theRingOpensTheRulesPageOrTheLogin() throws Exception {
        // The page menu saved here is where the ring looks up the rules URL it opens.
        RemoteConfig.saveWapPageMenu(SkyServer.send(new GetWapPageMenuRequest("", "2")).getData());
        ArticleInfoActivity a = open(ArticleInfoActivity.buildIntent(app, "5001", "0", true));
        a.findViewById(R.id.rl_progress).performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals("com.sky.sea.home.TaskContreActivity", rules.getComponent().getClassName());
        assertEquals("https://www.readerapp.example/readRule.html?", rules.getStringExtra("linkUrlTaskCentre"));

        // After logging out, the title's right image must send the user to HomeMoreActivity to
        // sign in.
        UserAccount.logout(app);
        a.findViewById(R.id.title_iv_right_image).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals("com.sky.sea.home.HomeMoreActivity", login.getComponent().getClassName());
    }

    @Test
    public void readingRecordsFillTheRingAndEarnTheReward() throws Exception {
        ArticleInfoActivity a = open(ArticleInfoActivity.buildIntent(app, "5001", "0", true));
        long gold = reader().gold;
        // Four reading records are posted, then two seconds of main-looper time pass, which must
        // fill the ring.
        for (int i = 0; i < 4; i++) {
            EventBus.getDefault().post(new RecordInfo());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView award = a.findViewById(R.id.tv_award_coins);
        SkyServer.await(() -> award.getText().toString().equals("+10"));
        // A full ring pays 10 points on the server and resets the ring progress to 0.
        assertEquals(gold + 10, reader().gold);
        assertEquals(0, a.currentProgress);
    }

    @Test
    public void theContentTabLikesAndSavesTheArticle() throws Exception {
        ArticleInfoActivity a = open(ArticleInfoActivity.buildIntent(app, "5001", "0", false));
        ArticleLookFragment look = a.articleLookFragment;
        look.iv_info_praise.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The like must be recorded for user 3001 on article 5001 before the count shows 1.
        SkyServer.await(() -> server.state.sky.articleZans.getOrDefault("5001", java.util.Set.of()).contains(3001L));
        assertEquals("1", look.tv_info_praise_count.getText().toString());

        // MESSAGECOLLECTNO is the message the screen answers by saving the article, after which
        // isfavorites reads "1".
        EventBus.getDefault().post(MessageType.MESSAGECOLLECTNO);
        SkyServer.await(() -> "1".equals(look.pageDetail.getIsfavorites()));
        assertEquals("5001", reader().favorites.get(0));
    }

    @Test
    public void theChatTabSendsACommentThatTheListThenShows() throws Exception {
        ArticleInfoActivity a = open(ArticleInfoActivity.buildChatIntent(app, "5003", "0"));
        ArticleChatFragment chat = a.articleChatFragment;
        EditText input = chat.getView().findViewById(R.id.et_message);
        input.setText("The third map is the best");
        chat.getView().findViewById(R.id.tv_send_message).performClick();
        // The server must hold exactly one article comment, with the text typed.
        SkyServer.await(() -> server.state.sky.articleComments.size() == 1);
        assertEquals("The third map is the best", server.state.sky.articleComments.get(0).content);
        // The sent comment must then appear in the chat list as an ArticleCommentResponse.
        SkyServer.await(() -> chat.commentItems.stream().anyMatch(o -> o instanceof com.sky.sea.net.response.ArticleCommentResponse));
    }

    @Test
    public void aCommentNoLongerThanTheMinimumIsRefused() throws Exception {
        // The limit is set to 5, and "short" is five characters, so a comment of exactly the limit
        // counts as too short.
        SharedPrefs.putInt("commend_send_chat_min_word_limit", 5);
        ArticleInfoActivity a = open(ArticleInfoActivity.buildChatIntent(app, "5003", "0"));
        View root = a.articleChatFragment.getView();
        ((EditText) root.findViewById(R.id.et_message)).setText("short");
        root.findViewById(R.id.tv_send_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No request may reach the server: the comment list stays empty.
        assertTrue(server.state.sky.articleComments.isEmpty());
    }
}
