/*
 * Checks the task-centre H5 screens: the URL each page loads, the bridge methods the page's script
 * calls, and the restricted-account screen. Setup takes user 3001's token and id straight from
 * server state instead of logging in, so every expected URL is built from reader.token. Pages are
 * opened through their own intent builders, and the main looper is idled so loads posted at
 * creation have run before any assertion. Loaded pages and script calls are read back from the web
 * view's shadow.
 */
package com.sky.sea.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.core.net.account.UserAccount;
import server.State;
import server.StubServer;
import testsupport.SkyServer;

/** The task centre's H5 pages, their JS bridge and the restricted-account page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;
    private State.User reader;

    @Before
    public void startServer() throws Exception {
        server = SkyServer.start();
        reader = server.state.userById(3001);
        // Setting the token and id directly is enough for the pages to append them; no login
        // request is sent.
        UserAccount.setUserAppToken(reader.token);
        UserAccount.setUserId(String.valueOf(reader.id));
    }

    @After
    public void stopServer() {
        UserAccount.logout(app);
        server.stop();
    }

    @Test
    public void theActivityCentreLoadsTheUsersPageCountsDownItsRewardAndJumpViewOpensTheScreenItNames() throws Exception {
        // The activity-centre type makes the page count down a video reward as well as load the
        // URL.
        TaskContreActivity page = open(TaskContreActivity.buildIntentWithType(app, "https://h5.example/centre?", "app_h5_activity_center"));
        SkyServer.await(() -> page.countDownLayout.getVisibility() == View.VISIBLE);

        // The query is appended as userid, then token, then a trailing "&", after the "?" the
        // given URL ends with.
        assertTrue(loaded(page.webView).startsWith("https://h5.example/centre?userid=3001&token=" + reader.token + "&"));
        // The countdown must read as minutes and two-digit seconds.
        assertTrue(page.countDownText.getText().toString().matches("\\d+:\\d\\d|00:\\d\\d"));
        // Starting the countdown must have made the server record the user's next video reward.
        assertTrue(server.state.sky.videoRewardNext.containsKey(reader.id));

        // Code "9" must start the user-info screen.
        page.jsBridge.jumpView("9");
        assertEquals("com.sky.sea.home.user.UserInfoActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageMarkedDontAddParamLoadsItsRawUrlAndTheHorizontalPageAddsTheUser() throws Exception {
        // The Dont_Add_Param type loads the URL exactly as given, with no user query added.
        TaskContreActivity raw = open(TaskContreActivity.buildIntentWithType(app, "https://h5.example/raw", "Dont_Add_Param"));
        assertEquals("https://h5.example/raw", loaded(raw.webView));

        Intent intent = TaskContreHorizontalVerticalActivity.newIntent(app, "https://h5.example/game?");
        TaskContreHorizontalVerticalActivity game = Robolectric.buildActivity(TaskContreHorizontalVerticalActivity.class, intent).setup().get();
        // Idling lets the load posted during creation run before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded(game.webView).startsWith("https://h5.example/game?userid=3001&token=" + reader.token));
    }

    @Test
    public void theBridgeLogsOutAndAnswersThePhoneCodeThroughJs() throws Exception {
        TaskContreActivity page = open(TaskContreActivity.buildIntent(app, "https://h5.example/centre?"));

        // The result of sending the code is reported back by loading javascript:isCodeSendForWeb
        // with 3.
        page.jsBridge.sendPhoneCode("5550100", "1", "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:isCodeSendForWeb(3)", shadowOf(page.webView).getLastLoadedUrl());

        page.jsBridge.loginOut();
        // Logging out from the page must clear the stored token to empty and start the main
        // screen.
        assertEquals("", UserAccount.getToken());
        assertEquals("com.sky.novel.ui.activity.NovelMainActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRestrictedPageLoadsWithTheTokenUploadsAPickedPictureAndAFirstBackAsksAgain() throws Exception {
        StateInspectActivity page = Robolectric.buildActivity(StateInspectActivity.class,
                StateInspectActivity.createIntent(app, "https://h5.example/restrict?userid=3001", "0")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded(page.webView).startsWith("https://h5.example/restrict?userid=3001&token=" + reader.token + "&"));

        ((StateInspectActivity.JsBridge) shadowOf(page.webView).getJavascriptInterface("network")).openPhoto();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("photo", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // The pick result is fed back with the URI of a temp file holding three bytes.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        SkyServer.await(() -> String.valueOf(shadowOf(page.webView).getLastEvaluatedJavascript()).startsWith("javascript:setImg("));
        // The page is sent the picture as a PNG data URL whose payload is the base64 of the three
        // bytes written.
        assertEquals("javascript:setImg('data:image/png;base64,AQID')", shadowOf(page.webView).getLastEvaluatedJavascript());

        // a second back within a second exits the process (System.exit), which a test cannot take
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A first back only shows the press-again toast and leaves the screen open.
        assertEquals(app.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    private static TaskContreActivity open(Intent intent) {
        TaskContreActivity page = Robolectric.buildActivity(TaskContreActivity.class, intent).setup().get();
        // Idling runs the page load posted during setup, so callers can read the loaded URL at
        // once.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The last page (not script) the web view loaded. */
    private static String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }
}
