/*
 * Checks UserAccount's stored sign-in and the intents that UserAccount, ArticleRouter and
 * ActionRouter build, using a StubServer started before and stopped after each test. The login
 * test stores a real login response the way the app does. It then reads the id and token back and
 * confirms the server accepts the token until logout. The router tests catch the started or
 * returned intent and check its target class and the extras the target screen reads.
 */
package com.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.mvvm.mmkv.MMKVUtils;
import com.sky.sea.net.request.EmailLoginRequest;
import com.sky.sea.net.request.GetMyInfoRequest;
import com.sky.sea.net.request.GetWapPageMenuRequest;
import com.sky.sea.usermanager.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.net.account.UserAccount;
import common.app.core.util.ActionRouter;
import common.app.core.util.ArticleRouter;
import common.app.core.util.RemoteConfig;
import server.StubServer;
import testsupport.SkyServer;

@RunWith(RobolectricTestRunner.class)
public class SkyAccountTest {
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = SkyServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aLoginSurvivesARestartAndLogoutClearsIt() throws Exception {
        // stored as the email login stores it
        UserInfo user = UserInfo.getclazz(SkyServer.send(new EmailLoginRequest("reader@example.com", "secret123", "")).getData());
        UserAccount.setUserAppToken(user.getUserAppToken());
        UserAccount.saveUserInfo(app, user);
        UserAccount.setUserId(user.getUserid());

        // MMKVUtils is initialised before the stored id is read back.
        MMKVUtils.INSTANCE.init(app);
        assertEquals("3001", UserAccount.getUserId());
        // 1000 is the code the server answers with when it accepts the token.
        assertEquals(1000, SkyServer.send(new GetMyInfoRequest(UserAccount.getToken())).getCode());
        UserAccount.setToken(null);
        // With the in-memory token cleared, refresh must bring it back from what saveUserInfo
        // stored.
        UserAccount.refresh(app);
        assertEquals(user.getUserAppToken(), UserAccount.getToken());

        UserAccount.logout(app);
        // Logout leaves empty strings, not null, for both id and token.
        assertEquals("", UserAccount.getUserId());
        assertEquals("", UserAccount.getToken());
        // The emptied token is then refused by the server.
        assertNotEquals(1000, SkyServer.send(new GetMyInfoRequest(UserAccount.getToken())).getCode());
    }

    @Test
    public void theRestrictedAccountPageGetsTheExtrasItReads() {
        // Only the two restriction fields are saved; the user id comes from setUserId, not from
        // the saved info.
        UserAccount.saveUserInfo(app, UserInfo.getclazz("{\"restricturl\":\"https://h5.example/restrict\",\"restrictstate\":\"0\"}"));
        UserAccount.setUserId("42");

        UserAccount.openRestrictPage(app);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.sky.sea.home.StateInspectActivity", intent.getComponent().getClassName());
        // The page URL is the saved restrict URL with the user id appended as a userid query
        // parameter, here 42.
        assertEquals("https://h5.example/restrict?userid=42", intent.getStringExtra("state_url"));
        assertEquals("0", intent.getStringExtra("restrict_state"));
    }

    @Test
    public void routersOpenThePagesWithTheExtrasTheyRead() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleRouter.openArticleReply(activity, "77", "9");
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sky.sea.home.article.ArticleInfoActivity", article.getComponent().getClassName());
        assertEquals("77", article.getStringExtra("article_id"));
        assertEquals("9", article.getStringExtra("commendId"));

        // Saves the server's page menu; the intent for action 10 below is then expected to carry
        // its income link and from type.
        RemoteConfig.saveWapPageMenu(SkyServer.send(new GetWapPageMenuRequest("", "2")).getData());
        // The two nulls leave the optional arguments unset.
        Intent income = ActionRouter.createIntent(activity, "10", null, null);
        assertEquals("com.sky.sea.home.TaskContreActivity", income.getComponent().getClassName());
        assertEquals("https://www.readerapp.example/income.html?chooseType=1&", income.getStringExtra("linkUrlTaskCentre"));
        assertEquals("app_h5_shourumingxi", income.getStringExtra("fromType"));
    }
}
