/*
 * Tests the login chooser (GoogleFacebook), e-mail login, registration and password reset, tapping
 * views through UserTaps. setUp starts the server, calls online() and clears the shared click
 * throttle. Tests move from page to page with follow(), which takes the activity the app started
 * last, and reach each page's form with fragment<T>. Verification codes are read from
 * server.state.emailCodes rather than typed from a constant. An empty UserSessionUtils.getUserID()
 * is the sign that no session exists, and toasts and isFinishing show whether a page accepted or
 * refused the input.
 */
package com.jalvilia.page.login

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.example.mvvm.utils.UserSessionUtils
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.jalvilia.page.AccountScreens.fragment
import com.jalvilia.page.AccountScreens.idle
import com.jalvilia.page.AccountScreens.open
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.until
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.login.email.EmailFindFragment
import com.jalvilia.page.login.email.EmailLoginFragment
import com.jalvilia.page.login.email.EmailRegistFragment
import com.jalvilia.page.login.email.EmailRegistOrResetPwdSuccessFragment
import com.jalvilia.page.login.email.EmailResetPasswordFragment
import com.jalvilia.page.me.MeFragment
import com.jalvilia.util.ClickThrottleUtils
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testsupport.ReaderServer
import testsupport.ReaderStart
import testsupport.UserTaps.assertShown
import testsupport.UserTaps.tap
import testsupport.UserTaps.type
import testsupport.UserTaps.words
import java.util.concurrent.TimeUnit

/**
 * The login chooser, e-mail login, registration and password reset, through HomeMoreActivity and the stand-in server,
 * tapping only what a user sees.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class EmailAccountTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        online()
        // ClickThrottleUtils.lastTime is shared state, so clearing it keeps a tap from a previous
        // test from making the throttle drop this test's first tap.
        ClickThrottleUtils.lastTime = 0
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aNewUserStartsTheAppGoesToMeAndRegistersWithTheCodeTheServerSentThenLogsIn() {
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        // A fresh launch shows the privacy dialog first, and it must be agreed before the tab
        // strip can be used.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree))
        tap(home.binding.llTab.children.first { words(it) == home.getString(R.string.tab_me) })
        val me = home.supportFragmentManager.findFragmentByTag(MeFragment::class.java.name) as MeFragment
        until { me.binding!!.tvLogin.isShown }
        assertEquals("Log in", words(me.binding!!.tvLogin))
        tap(me.binding!!.tvLogin)

        val chooser = follow()
        tap(fragment<GoogleFacebook>(chooser).binding!!.goToEmailLogin)
        val login = follow()
        tap(fragment<EmailLoginFragment>(login).binding!!.registLayout)
        val regist = follow()
        val form = fragment<EmailRegistFragment>(regist).binding!!
        type(form.emailInput, "new@example.com")
        tap(form.sendVcodeText)
        // After a code is sent, the button turns into a "Resend (" countdown.
        until { form.sendVcodeText.text.startsWith("Resend (") }
        // Moving the main looper 61 seconds ahead runs the countdown out, so the label goes back
        // to "Get code".
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("Get code", form.sendVcodeText.text)
        type(form.emailVcodeInput, server.state.emailCodes["new@example.com"]!!)
        type(form.passwordRegistInput, "read2026")
        type(form.passwordAgainInput, "read2026")
        assertEquals("Register", words(form.nextLayout))
        tap(form.nextLayout)
        // The registration page finishes only after the server accepts the request; the password
        // stored on the server is checked next.
        until { regist.isFinishing }
        assertEquals("read2026", server.state.userByEmail("new@example.com").password)

        val done = follow()
        val success = fragment<EmailRegistOrResetPwdSuccessFragment>(done).binding!!
        assertEquals("new@example.com", success.emailAddressText.text.toString())
        assertEquals("Log in now", words(success.goLoginLayout))
        tap(success.goLoginLayout)
        // The success page's button opens the login page, where the new account signs in.
        val again = logIn(follow(), "new@example.com", "read2026")
        until { again.isFinishing }
        assertEquals(server.state.userByEmail("new@example.com").id.toString(), UserSessionUtils.getUserID())
        // A completed login must close the earlier chooser and login pages as well, not only the
        // last login page.
        assertTrue(chooser.isFinishing && login.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersRefusalAndLeavesNoSession() {
        val login = logIn(open(EmailLoginFragment::class.java), "reader@example.com", "wrong99")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("wrong e-mail or password", ShadowToast.getTextOfLatestToast())
        // An empty user ID means no session was saved after the refusal.
        assertEquals("", UserSessionUtils.getUserID())
        assertFalse(login.isFinishing)
    }

    @Test
    fun aRestrictedUsersLoginOpensTheRestrictionPageAndTheLoginStays() {
        val login = logIn(open(EmailLoginFragment::class.java), "held@example.com", "frozen789")
        val page = ReaderStart.nextStarted()
        assertEquals(H5Activity::class.java.name, page.component!!.className)
        // The restriction page gets the server's restrictUrl with a "?" appended as its
        // originalUrl.
        assertEquals(server.state.sky.restrictUrl + "?", page.getStringExtra("originalUrl"))
        assertFalse(login.isFinishing)
    }

    @Test
    fun anAddressAlreadyRegisteredIsRefused() {
        val regist = open(EmailRegistFragment::class.java)
        val form = fragment<EmailRegistFragment>(regist).binding!!
        type(form.emailInput, "reader@example.com")
        tap(form.sendVcodeText)
        until { server.state.emailCodes.containsKey("reader@example.com") }
        type(form.emailVcodeInput, server.state.emailCodes["reader@example.com"]!!)
        type(form.passwordRegistInput, "other123")
        type(form.passwordAgainInput, "other123")
        tap(form.nextLayout)
        until { ShadowToast.getTextOfLatestToast() == "e-mail already registered" }
        // The refused registration must leave the existing account's password unchanged.
        assertEquals("secret123", server.state.userByEmail("reader@example.com").password)
        assertFalse(regist.isFinishing)
    }

    @Test
    fun forgotPasswordOnTheLoginPageResetsItAndOnlyTheNewOneLogsIn() {
        val login = open(EmailLoginFragment::class.java)
        assertEquals("Forgot password?", words(fragment<EmailLoginFragment>(login).binding!!.forgotPasswordText))
        tap(fragment<EmailLoginFragment>(login).binding!!.forgotPasswordText)
        val find = follow()
        type(fragment<EmailFindFragment>(find).binding!!.etEmail, "reader@example.com")
        tap(fragment<EmailFindFragment>(find).binding!!.llEmailFind)
        // Submitting the address makes the server store a code, which the reset page below then
        // reads.
        until { find.isFinishing }
        val reset = follow()
        val form = fragment<EmailResetPasswordFragment>(reset).binding!!
        assertEquals("Reset password", words(form.titleBar!!.tvTitle))
        assertShown(form.titleBar!!.ivLeftImage)
        type(form.emailVcodeInput, server.state.emailCodes["reader@example.com"]!!)
        type(form.passwordInput, "lantern77")
        type(form.passwordAgainInput, "lantern77")
        tap(form.nextLayout)
        until { reset.isFinishing }

        tap(fragment<EmailRegistOrResetPwdSuccessFragment>(follow()).binding!!.goLoginLayout)
        // The old password must now be refused with a toast and leave no session. Then the new
        // password on the same page signs in as 3001.
        val again = logIn(follow(), "reader@example.com", "secret123")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("", UserSessionUtils.getUserID())
        logIn(again, "reader@example.com", "lantern77")
        until { again.isFinishing }
        assertEquals("3001", UserSessionUtils.getUserID())
    }

    @Test
    fun theChooserOffersFacebookGoogleAndTheTerms() {
        val chooser = open(GoogleFacebook::class.java)
        val page = fragment<GoogleFacebook>(chooser).binding!!
        assertEquals("Log in with Facebook", words(page.loginFacebook))
        tap(page.loginFacebook)
        // After idling, the Facebook tap must have left no session and the chooser open.
        idle()
        assertEquals("", UserSessionUtils.getUserID())
        assertFalse(chooser.isFinishing)

        assertShown(page.userProtocol)
        val links = (page.userProtocol.text as Spanned).getSpans(0, page.userProtocol.text.length, ClickableSpan::class.java)
        links.forEach { it.onClick(page.userProtocol) }
        assertEquals("https://www.app.example/privacy.html?", shadowOf(chooser).nextStartedActivity.getStringExtra("originalUrl"))
        assertEquals("https://www.app.example/copyright.html?", shadowOf(chooser).nextStartedActivity.getStringExtra("originalUrl"))

        assertEquals("Log in with Google", words(page.loginGoogle))
        tap(page.loginGoogle)
        // Google sign-in is started for a result, so it is read from nextStartedActivityForResult
        // rather than nextStartedActivity.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(chooser).nextStartedActivityForResult.intent.action)
    }

    /** The page the app opened last, as a FragmentActivity. */
    private fun follow() = ReaderStart.follow() as FragmentActivity

    /** Types [email] and [password] into the e-mail login page [login] and taps its login button. */
    private fun logIn(login: FragmentActivity, email: String, password: String): FragmentActivity {
        // Clears earlier toasts so that callers waiting for a non-null toast only see one raised
        // by this login.
        ShadowToast.reset()
        val form = fragment<EmailLoginFragment>(login).binding!!
        type(form.phoneEmailInput, email)
        type(form.passwordInput, password)
        Thread.sleep(1600) // a tap of the same button sooner than 1.5 s after the last is dropped
        assertEquals("Log in", words(form.codeLoginLayout))
        tap(form.codeLoginLayout)
        return login
    }
}
