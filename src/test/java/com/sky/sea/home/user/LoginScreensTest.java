/*
 * Robolectric tests for email and social login, email registration, the email validation step and
 * the country picker, all run against a stub server with no user signed in at the start. Login is
 * reached the way a reader reaches it, through the main screen's login button; every screen that
 * starts after that is built as HomeMoreActivity from the started intent and kept in OPENED. Tests
 * type straight into fields, tap buttons, wait with SkyServer.await, then check the saved account,
 * the server's records or the next intent. reset() destroys the main screen and every opened
 * screen, stops the server and logs out, so no window or request carries over into the next test.
 */
package com.sky.sea.home.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.novel.ui.activity.NovelMainActivity;
import com.sky.sea.home.FacebookGoogleBindCountryActivity;
import com.sky.sea.home.FacebookLoginActivity;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.main.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.core.util.ClickFilter;
import app.core.base.util.CountryCache;
import app.core.net.account.UserAccount;
import appcore.shared.core.api.RequestUrl;
import server.State;
import server.StubServer;
import testsupport.SkyServer;

/** The older front end's email and social login, email registration, its validation step and the country picker. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * Used for the logout calls, permission grants and intents across all tests.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = SkyServer.start();
        UserAccount.logout(app);
    }

    @After
    public void reset() {
        // main is set only by openLogin; tests that build their screens directly leave it null.
        if (main != null) {
            main.pause().stop().destroy();
        }
        closeAll();
        server.stop();
        UserAccount.logout(app);
        ClickFilter.isFastClick(0);
    }

    /** The screens a test opened: destroyed after it, so no window of theirs lays out in the next test. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<HomeMoreActivity>> OPENED = new java.util.ArrayList<>();

    /**
     * Always builds HomeMoreActivity whatever class the intent names, keeping the intent's extras
     * (such as className); the controller is remembered so closeAll can destroy the screen later.
     */
    static Activity open(Intent intent) {
        OPENED.add(Robolectric.buildActivity(HomeMoreActivity.class, intent).setup());
        return OPENED.get(OPENED.size() - 1).get();
    }

    /**
     * Takes each remembered screen through pause, stop and destroy, then empties the static list
     * so it starts empty for the next test.
     */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<HomeMoreActivity> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /**
     * Sets the text directly, with no key events, as the app reads it on submit.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The main screen that openLogin builds; reset() destroys it after the test.
     */
    private org.robolectric.android.controller.ActivityController<NovelMainActivity> main;

    /** The login page as a signed-out reader reaches it: the Me tab's "Log in" (LoginDialog). */
    private Activity openLogin() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // asked once the main screen opens
        // The main screen opens on HomeFragment, whose login button starts the login page read
        // from the shadow below.
        main = Robolectric.buildActivity(NovelMainActivity.class, NovelMainActivity.createIntentWithClassName(app, HomeFragment.class.getName())).setup();
        main.get().findViewById(R.id.tv_login_now).performClick();
        return open(shadowOf(main.get()).getNextStartedActivity());
    }

    /** The login page with this email and password sent. */
    private Activity logIn(String email, String password) {
        Activity login = openLogin();
        type(login, R.id.et_phone_email, email);
        type(login, R.id.et_password, password);
        // ll_code_login submits the email and password typed above.
        login.findViewById(R.id.ll_code_login).performClick();
        return login;
    }

    /** Registration as the login screen opens it, once the server has placed the device in a country by IP. */
    private Activity openRegistration() throws Exception {
        Activity login = openLogin();
        SkyServer.await(() -> CountryCache.getSaved() != null);
        login.findViewById(R.id.tv_creat_user).performClick();
        return open(shadowOf(login).getNextStartedActivity());
    }

    /** Picks Indonesia in the country picker that the screen's country row (tv_user_locale) opens, searching "indo". */
    private void pickIndonesia(Activity screen) throws Exception {
        screen.findViewById(R.id.tv_user_locale).performClick();
        // The picker is started for result; its intent is kept so the result can be handed back
        // against it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = open(pick);
        // The full list holds two countries once loaded; searching "indo" should narrow it to one.
        SkyServer.await(() -> ((RecyclerView) picker.findViewById(R.id.recycler_list)).getAdapter().getItemCount() == 2);
        type(picker, R.id.et_search_country, "indo");
        RecyclerView list = picker.findViewById(R.id.recycler_list);
        // RecyclerView creates its child views only during layout, so it is measured and laid out
        // at 480x800 to make getChildAt(0) exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        picker.findViewById(R.id.title_tv_right_text).performClick();
        // The picker finishes with result code 13, and the test passes that code and its result
        // intent back to the screen by hand, then idles so the screen shows the pick.
        assertEquals(13, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(pick, 13, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Indonesia", ((TextView) screen.findViewById(R.id.tv_user_locale)).getText().toString());
    }

    @Test
    public void emailLoginSavesTheAccountAndClosesTheScreen() throws Exception {
        Activity login = logIn("reader@example.com", "secret123");

        SkyServer.await(login::isFinishing);
        assertEquals("3001", UserAccount.getUserId());
        // The saved token must be the one the stub server holds for user 3001.
        assertEquals(server.state.userById(3001).token, UserAccount.getToken());
    }

    @Test
    public void aRestrictedUserLandsOnTheRestrictedAccountPage() throws Exception {
        Activity login = logIn("held@example.com", "frozen789");

        // Peeks first so the wait does not consume the intent that the next line reads.
        SkyServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals("com.sky.sea.home.StateInspectActivity", page.getComponent().getClassName());
        assertEquals("https://www.readerapp.example/restricted.html?userid=3003", page.getStringExtra("state_url"));
        // The restricted page gets its URL with the user id and a restrict_state of "0" as string
        // extras.
        assertEquals("0", page.getStringExtra("restrict_state"));
    }

    @Test
    public void aWrongPasswordLogsNobodyIn() throws Exception {
        Activity login = logIn("reader@example.com", "wrong999");

        // a late reply to an earlier test's screen may toast too: the server's message is awaited
        SkyServer.await(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        // A signed-out account reads an empty user id.
        assertEquals("", UserAccount.getUserId());
        assertTrue(!login.isFinishing());

        login.findViewById(R.id.tv_forgot_password).performClick();
        // Forgot password opens another HomeMoreActivity, chosen by the EmailFindFragment class
        // name in its extras.
        assertEquals(EmailFindFragment.class.getName(), shadowOf(login).getNextStartedActivity().getStringExtra("className"));
    }

    @Test
    public void emailRegistrationOpensTheValidationStepAndTheAccountThenLogsIn() throws Exception {
        Activity regist = openRegistration();
        pickIndonesia(regist);
        ((CheckBox) regist.findViewById(R.id.box_user_privacy)).setChecked(true);
        type(regist, R.id.et_email, "new@example.com");
        type(regist, R.id.et_password, "fresh123");
        type(regist, R.id.et_password_again, "fresh123");
        regist.findViewById(R.id.ll_next).performClick();

        SkyServer.await(regist::isFinishing);
        Intent validation = shadowOf(regist).getNextStartedActivity();
        assertEquals(EmailValidationFragment.class.getName(), validation.getStringExtra("className"));
        // Type 1 is the value registration passes to the validation step; the direct-open tests
        // below use 2.
        assertEquals(1, validation.getIntExtra("type", -1));
        State.User user = server.state.userByEmail("new@example.com");
        assertEquals("fresh123", user.password);
        // The country saved is the code of the pick made in pickIndonesia.
        assertEquals("ID", user.country);

        // OPENED's first entry is the login screen that openRegistration opened; it is still alive
        // under registration and is reused to log in.
        Activity login = OPENED.get(0).get();
        type(login, R.id.et_phone_email, "new@example.com");
        type(login, R.id.et_password, "fresh123");
        login.findViewById(R.id.ll_code_login).performClick();
        SkyServer.await(login::isFinishing);
        assertEquals(String.valueOf(user.id), UserAccount.getUserId());
        assertEquals("ID", UserAccount.getUserInfo().getCountry());
        // The main screen built in openLogin is still open and refreshes to show the new account's
        // nickname.
        SkyServer.await(() -> "new".equals(((TextView) main.get().findViewById(R.id.tv_usernickname)).getText().toString()));
    }

    @Test
    public void aUsedEmailIsRefused() throws Exception {
        Activity regist = openRegistration();
        ((CheckBox) regist.findViewById(R.id.box_user_privacy)).setChecked(true);
        type(regist, R.id.et_email, "writer@example.com");
        type(regist, R.id.et_password, "fresh123");
        type(regist, R.id.et_password_again, "fresh123");
        regist.findViewById(R.id.ll_next).performClick();

        // A used email shows the warning and clears the email field; the stored password stays the
        // old one and no next screen starts.
        SkyServer.await(() -> regist.findViewById(R.id.tv_email_regist_not_accept).getVisibility() == View.VISIBLE);
        assertEquals("", ((TextView) regist.findViewById(R.id.et_email)).getText().toString());
        assertEquals("quill456", server.state.userByEmail("writer@example.com").password);
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void theValidationStepResendsOnlyAfterSixtySeconds() throws Exception {
        Activity validation = open(HomeMoreActivity.createIntentWithEmailType(app, EmailValidationFragment.class.getName(), "reader@example.com", 2));
        TextView resend = validation.findViewById(R.id.tv_not_receive_email);
        // The countdown text shown while the resend is locked.
        String waiting = resend.getText().toString();
        resend.performClick();
        // A tap during the countdown sends nothing, so no loading dialog appears.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

        // 61 seconds passes the 60-second lock, so the next tap sends a resend and the text
        // changes when the new countdown starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        String ready = resend.getText().toString();
        resend.performClick();
        SkyServer.await(() -> !resend.getText().toString().equals(ready));
        assertTrue(!waiting.equals(ready));
    }

    @Test
    public void aResendAnsweredAfterTheStepIsLeftStartsNoCountdown() throws Exception {
        Activity validation = open(HomeMoreActivity.createIntentWithEmailType(app, EmailValidationFragment.class.getName(), "reader@example.com", 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        validation.findViewById(R.id.tv_not_receive_email).performClick();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The screen is destroyed while its resend request is still out, so the reply arrives for
        // a gone screen.
        OPENED.remove(OPENED.size() - 1).pause().stop().destroy();

        // The loading dialog still closes on the reply; idling another 61 seconds lets any
        // countdown run with no live screen.
        SkyServer.await(() -> !loading.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        // A resend that fails after the step is left sets no text on the gone screen.
        String host = RequestUrl.RequestHost;
        try {
            validation = open(HomeMoreActivity.createIntentWithEmailType(app, EmailValidationFragment.class.getName(), "reader@example.com", 2));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // Port 1 on localhost refuses the connection, making the resend fail; the finally
            // block restores the host so later requests reach the stub server.
            RequestUrl.RequestHost = "http://127.0.0.1:1/";
            validation.findViewById(R.id.tv_not_receive_email).performClick();
            android.app.Dialog failing = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            OPENED.remove(OPENED.size() - 1).pause().stop().destroy();
            SkyServer.await(() -> !failing.isShowing());
        } finally {
            RequestUrl.RequestHost = host;
        }
    }

    @Test
    public void theFacebookButtonStartsTheFacebookLoginWhichEndsWhenSignInIsCancelled() throws Exception {
        Activity landing = openLogin();
        landing.findViewById(R.id.ll_login_facebook).performClick();

        Intent facebook = shadowOf(landing).getNextStartedActivity();
        assertEquals(FacebookLoginActivity.class.getName(), facebook.getComponent().getClassName());
        // Built as its own class rather than through open(); with sign-in cancelled it finishes
        // itself and no account is saved.
        Activity login = Robolectric.buildActivity(FacebookLoginActivity.class, facebook).setup().get();
        SkyServer.await(login::isFinishing);
        assertEquals("", UserAccount.getUserId());
    }

    @Test
    public void socialSignUpTakesTheCountryPickedAndLogsTheNewAccountIn() throws Exception {
        // Opens the bind screen directly with a Facebook id, name and email, as a first social
        // sign-in would.
        Activity bind = Robolectric.buildActivity(FacebookGoogleBindCountryActivity.class, FacebookGoogleBindCountryActivity.createIntent(
                app, "fb-77", "", "Nia", "1", "facebook", "nia@example.com")).setup().get();
        pickIndonesia(bind);

        bind.findViewById(R.id.ll_login_facebook_bind_country).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SkyServer.await(bind::isFinishing);
        State.User user = server.state.userByEmail("nia@example.com");
        assertEquals("ID", user.country);
        assertEquals(String.valueOf(user.id), UserAccount.getUserId());
        // The server keys the social link by provider and id joined with a colon.
        assertNotNull(server.state.sky.socialUsers.get("facebook:fb-77"));
    }
}
