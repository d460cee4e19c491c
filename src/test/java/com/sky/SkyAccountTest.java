package com.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.example.mvvm.mmkv.MMKVUtils;
import com.sky.sea.MainApplication;
import com.sky.sea.net.request.EmailLoginRequest;
import com.sky.sea.net.request.GetMyInfoRequest;
import com.sky.sea.usermanager.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.net.account.UserAccount;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SkyAccountTest {
    private StubServer server;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void startServer() throws Exception {
        server = SkyTestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aLoginSurvivesARestartAndLogoutClearsIt() throws Exception {
        // stored as the email login stores it
        UserInfo user = UserInfo.getclazz(SkyTestServer.send(new EmailLoginRequest("reader@example.com", "secret123", "")).getData());
        UserAccount.setUserAppToken(user.getUserAppToken());
        UserAccount.saveUserInfo(app, user);
        UserAccount.setUserId(user.getUserid());

        MMKVUtils.INSTANCE.init(app);
        assertEquals("3001", UserAccount.getUserId());
        assertEquals(1000, SkyTestServer.send(new GetMyInfoRequest(UserAccount.getToken())).getCode());
        UserAccount.setToken(null);
        UserAccount.refresh(app);
        assertEquals(user.getUserAppToken(), UserAccount.getToken());

        UserAccount.logout(app);
        assertEquals("", UserAccount.getUserId());
        assertEquals("", UserAccount.getToken());
        assertNotEquals(1000, SkyTestServer.send(new GetMyInfoRequest(UserAccount.getToken())).getCode());
    }

    @Test
    public void theRestrictedAccountPageGetsTheExtrasItReads() {
        UserAccount.saveUserInfo(app, UserInfo.getclazz("{\"restricturl\":\"https://h5.example/restrict\",\"restrictstate\":\"0\"}"));
        UserAccount.setUserId("42");

        UserAccount.openRestrictPage(app);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.sky.sea.home.StateInspectActivity", intent.getComponent().getClassName());
        assertEquals("https://h5.example/restrict?userid=42", intent.getStringExtra("state_url"));
        assertEquals("0", intent.getStringExtra("restrict_state"));
    }
}
