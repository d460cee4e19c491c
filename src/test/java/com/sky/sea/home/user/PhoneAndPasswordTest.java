/*
 * Drives the account screens of HomeMoreActivity against a stub server and checks both what the
 * screens do and what the server then stores. Each test starts a fresh server and logs out first.
 * Afterwards it closes the open screens, stops the server and logs out again, so no session or
 * server record carries over. Screens are opened and filled through LoginScreensTest's open and
 * type helpers. SMS codes are read back from the server's record rather than guessed, and
 * SkyServer.await polls until a background request has had its effect.
 */
package com.sky.sea.home.user;

import static com.sky.sea.home.user.LoginScreensTest.open;
import static com.sky.sea.home.user.LoginScreensTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.test.core.app.ApplicationProvider;

import com.pointsculture.finovel.R;
import com.sky.sea.home.HomeMoreActivity;
import com.sky.sea.home.wemedia.WeMediaLoginFragment;
import com.sky.sea.net.request.EmailLoginRequest;
import com.sky.sea.net.request.ListOfAvailableCountriesRequest;
import com.sky.sea.net.response.ListOfAvailableCountriesResponse;
import com.sky.sea.usermanager.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.core.util.ClickFilter;
import app.core.net.account.UserAccount;
import server.SkyRoute;
import server.State;
import server.StubServer;
import testsupport.SkyServer;

/** Phone registration and login, password reset and change, binding an email or a phone, the media platform's QR login. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAndPasswordTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = SkyServer.start();
        UserAccount.logout(app);
    }

    @After
    public void reset() {
        LoginScreensTest.closeAll();
        server.stop();
        UserAccount.logout(app);
        ClickFilter.isFastClick(0);
    }

    private State.User signIn() throws Exception {
        // Sends the email login straight to the server and stores the returned token and id in
        // UserAccount, as the login screen would, without opening any screen.
        UserInfo user = UserInfo.getclazz(SkyServer.send(new EmailLoginRequest("reader@example.com", "secret123", "")).getData());
        UserAccount.setUserAppToken(user.getUserAppToken());
        UserAccount.setUserId(user.getUserid());
        // Returns the server's record with id 3001, the one later assertions treat as the reader's
        // (its password starts as secret123), so a test can watch that record change.
        return server.state.userById(3001);
    }

    @Test
    public void phoneRegistrationTakesTheIssuedCodeOnceAMinuteAndTheNumberThenLogsIn() throws Exception {
        // Takes the first country the server lists; the code below is filed under 15550100, the
        // typed 5550100 with the prefix 1 in front.
        ListOfAvailableCountriesResponse us = ListOfAvailableCountriesResponse.getclazz2(SkyServer.send(new ListOfAvailableCountriesRequest()).getData()).get(0);
        Activity regist = open(HomeMoreActivity.createIntentWithCountry(app, PhoneRegistFragment.class.getName(), us));
        ((CheckBox) regist.findViewById(R.id.box_user_privacy)).setChecked(true);
        type(regist, R.id.et_phone, "5550100");
        regist.findViewById(R.id.tv_getcode).performClick();
        // Waits until the server has issued a code for the full number, so the test can read that
        // code instead of typing a fixed one.
        SkyServer.await(() -> server.state.sky.smsCodes.containsKey("15550100"));
        String code = server.state.sky.smsCodes.get("15550100");

        // Moves the main looper clock 2 s on, as before every repeated tap in these tests, so the
        // second tap counts as a new click; 2 s is still well inside the minute, so the server
        // refuses a second code and the too-frequent toast shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        regist.findViewById(R.id.tv_getcode).performClick();
        assertEquals(app.getString(R.string.operation_too_frequent), ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_code, code);
        type(regist, R.id.et_password, "phone123");
        type(regist, R.id.et_password_again, "phone123");
        // Registration counts as done when the screen finishes; only then is the new number used
        // to log in.
        regist.findViewById(R.id.ll_phone_regist).performClick();
        SkyServer.await(regist::isFinishing);

        Activity login = open(HomeMoreActivity.createIntentWithClassName(app, PhoneLoginFragment.class.getName()));
        type(login, R.id.et_phone_email, "5550100");
        type(login, R.id.et_password, "phone123");
        login.findViewById(R.id.ll_code_login).performClick();
        SkyServer.await(login::isFinishing);
        // Looks up the account whose id the login stored in UserAccount and checks that it carries
        // the registered number, so the login reached the new user.
        assertEquals("15550100", server.state.userById(Long.parseLong(UserAccount.getUserId())).mobile);
    }

    @Test
    public void aCodeTheServerDidNotIssueIsRefused() throws Exception {
        ListOfAvailableCountriesResponse us = ListOfAvailableCountriesResponse.getclazz2(SkyServer.send(new ListOfAvailableCountriesRequest()).getData()).get(0);
        Activity regist = open(HomeMoreActivity.createIntentWithCountry(app, PhoneRegistFragment.class.getName(), us));
        ((CheckBox) regist.findViewById(R.id.box_user_privacy)).setChecked(true);
        type(regist, R.id.et_phone, "5550100");
        // No code was requested in this test, so the server never issued 000000.
        type(regist, R.id.et_code, "000000");
        type(regist, R.id.et_password, "phone123");
        type(regist, R.id.et_password_again, "phone123");
        regist.findViewById(R.id.ll_phone_regist).performClick();

        // Waits for any toast first, so the assertion reads the server's answer and not an empty
        // toast.
        SkyServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());
        // A refused code keeps the registration screen open.
        assertTrue(!regist.isFinishing());
    }

    @Test
    public void aPhoneResetReplacesTheOldPassword() throws Exception {
        // Gives the reader this number first, so the find step can match it to an account.
        server.state.userById(3001).mobile = "15550100";
        Activity find = open(HomeMoreActivity.createIntentWithType(app, PhoneFindFragment.class.getName(), "1"));
        type(find, R.id.et_phone, "5550100");
        find.findViewById(R.id.ll_phone_find).performClick();
        // The find step moves on by starting the reset screen, which is then opened from the
        // recorded intent.
        SkyServer.await(() -> shadowOf(find).peekNextStartedActivity() != null);

        Activity reset = open(shadowOf(find).getNextStartedActivity());
        // No number is typed on this screen, yet the code is filed under 15550100, so the reset
        // screen sends the number handed over from the find step.
        reset.findViewById(R.id.tv_getcode).performClick();
        SkyServer.await(() -> server.state.sky.smsCodes.containsKey("15550100"));
        type(reset, R.id.et_code, server.state.sky.smsCodes.get("15550100"));
        type(reset, R.id.et_password, "renewed1");
        type(reset, R.id.et_password_again, "renewed1");
        reset.findViewById(R.id.ll_code_login).performClick();
        SkyServer.await(reset::isFinishing);
        assertEquals("renewed1", server.state.userById(3001).password);
        // The old password no longer gets response code 1000 from the email login.
        assertNotEquals(1000, SkyServer.send(new EmailLoginRequest("reader@example.com", "secret123", "")).getCode());
    }

    @Test
    public void anEmailResetOpensTheMailSentStepOnlyForARegisteredEmail() throws Exception {
        Activity find = open(HomeMoreActivity.createIntentWithClassName(app, EmailFindFragment.class.getName()));
        type(find, R.id.et_email, "nobody@example.com");
        find.findViewById(R.id.ll_email_find).performClick();
        SkyServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // An unregistered email only gets a toast; no next step is started before the second
        // attempt.
        assertEquals("This email is not registered", ShadowToast.getTextOfLatestToast());

        type(find, R.id.et_email, "reader@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        find.findViewById(R.id.ll_email_find).performClick();
        SkyServer.await(() -> shadowOf(find).peekNextStartedActivity() != null);
        Intent sent = shadowOf(find).getNextStartedActivity();
        assertEquals(EmailValidationFragment.class.getName(), sent.getStringExtra("className"));
        // The mail-sent step is EmailValidationFragment opened with type 2 in its intent.
        assertEquals(2, sent.getIntExtra("type", -1));
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() throws Exception {
        State.User user = signIn();
        Activity change = open(HomeMoreActivity.createIntentWithType(app, ChangePasswordFragment.class.getName(), ""));
        type(change, R.id.et_oldpassword, "guess123");
        type(change, R.id.et_password, "changed1");
        type(change, R.id.et_password_again, "changed1");
        change.findViewById(R.id.ll_save_change).performClick();
        SkyServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // After a wrong old password, a toast shows and the stored password is still the original.
        assertEquals("secret123", user.password);

        type(change, R.id.et_oldpassword, "secret123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        change.findViewById(R.id.ll_save_change).performClick();
        SkyServer.await(change::isFinishing);
        // With the right old password, the screen finishes and the server holds the new password.
        assertEquals("changed1", user.password);
    }

    @Test
    public void bindingAnEmailOpensItsValidationAndAUsedOneIsRefused() throws Exception {
        State.User user = signIn();
        Activity bind = open(HomeMoreActivity.createIntentWithClassName(app, EmailBindFragment.class.getName()));
        type(bind, R.id.et_email, "writer@example.com");
        bind.findViewById(R.id.ll_next).performClick();
        SkyServer.await(() -> bind.findViewById(R.id.tv_email_bind_not_accept).getVisibility() == View.VISIBLE);
        assertEquals("reader@example.com", user.email);

        type(bind, R.id.et_email, "reader2@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        bind.findViewById(R.id.ll_next).performClick();
        SkyServer.await(() -> shadowOf(bind).peekNextStartedActivity() != null);
        // An accepted email starts the validation page with type 3, and the server already stores
        // the new address.
        assertEquals(3, shadowOf(bind).getNextStartedActivity().getIntExtra("type", -1));
        assertEquals("reader2@example.com", user.email);
    }

    @Test
    public void bindingAPhoneTakesTheIssuedCode() throws Exception {
        State.User user = signIn();
        // The type 62 is the prefix in front of the typed number, so the code is filed under
        // 628120001.
        Activity bind = open(HomeMoreActivity.createIntentWithType(app, BindPhoneFragment.class.getName(), "62"));
        ((CheckBox) bind.findViewById(R.id.box_user_privacy)).setChecked(true);
        type(bind, R.id.et_phone, "8120001");
        bind.findViewById(R.id.tv_getcode).performClick();
        SkyServer.await(() -> server.state.sky.smsCodes.containsKey("628120001"));
        type(bind, R.id.et_code, server.state.sky.smsCodes.get("628120001"));
        bind.findViewById(R.id.ll_code_bind).performClick();
        SkyServer.await(bind::isFinishing);
        assertEquals("628120001", user.mobile);
    }

    @Test
    public void theQrLoginConfirmsTheMediaPlatformLoginForTheSignedInUser() throws Exception {
        signIn();
        // The QR intent carries the stub server's URL with SkyRoute's path, plus a display name
        // and an email for the confirm page.
        Activity confirm = open(HomeMoreActivity.createIntentWithQrcode(app, WeMediaLoginFragment.class.getName(),
                server.url() + SkyRoute.PATH, "Reader", "reader@example.com"));
        confirm.findViewById(R.id.ll_wemedia_login).performClick();
        SkyServer.await(confirm::isFinishing);
        // Exactly one media login is recorded, and it belongs to user 3001.
        assertEquals("[3001:touch]", server.state.sky.mediaLogins.toString());
    }

    @Test
    public void aRefusedQrLoginTellsWhyAndKeepsThePageOpen() throws Exception {
        // No signIn here, so the confirmation goes out without a session.
        Activity confirm = open(HomeMoreActivity.createIntentWithQrcode(app, WeMediaLoginFragment.class.getName(),
                server.url() + SkyRoute.PATH, "Reader", "reader@example.com"));
        confirm.findViewById(R.id.ll_wemedia_login).performClick();
        // Waits for a toast or the page finishing, so a wrong finish fails the assertions at once
        // instead of waiting out the full timeout.
        SkyServer.await(() -> ShadowToast.getTextOfLatestToast() != null || confirm.isFinishing());
        assertEquals("Please log in", ShadowToast.getTextOfLatestToast());
        assertTrue(!confirm.isFinishing());
        // The server records no media login for the refused attempt.
        assertTrue(server.state.sky.mediaLogins.isEmpty());
    }
}
