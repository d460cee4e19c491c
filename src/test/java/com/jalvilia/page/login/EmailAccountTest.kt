package com.jalvilia.page.login

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.fragment.app.FragmentActivity
import com.example.mvvm.utils.UserSessionUtils
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.jalvilia.page.AccountScreens.fragment
import com.jalvilia.page.AccountScreens.idle
import com.jalvilia.page.AccountScreens.launch
import com.jalvilia.page.AccountScreens.open
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.until
import com.jalvilia.page.login.email.EmailFindFragment
import com.jalvilia.page.login.email.EmailLoginFragment
import com.jalvilia.page.login.email.EmailRegistFragment
import com.jalvilia.page.login.email.EmailRegistOrResetPwdSuccessFragment
import com.jalvilia.page.login.email.EmailResetPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testsupport.ReaderServer
import java.util.concurrent.TimeUnit

/** The login chooser, e-mail login, registration and password reset, through HomeMoreActivity and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EmailAccountTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        online()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun registerWithTheCodeTheServerSentThenLogInWithItAndTheLoginPagesClose() {
        val chooser = open(GoogleFacebook::class.java)
        val regist = open(EmailRegistFragment::class.java)
        val form = fragment<EmailRegistFragment>(regist).binding!!
        form.emailInput.setText("new@example.com")
        form.sendVcodeText.performClick()
        until { form.sendVcodeText.text.startsWith("Resend (") }
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertEquals("Get code", form.sendVcodeText.text)
        form.emailVcodeInput.setText(server.state.emailCodes["new@example.com"])
        form.passwordRegistInput.setText("read2026")
        form.passwordAgainInput.setText("read2026")
        form.nextLayout.performClick()
        until { regist.isFinishing }
        assertEquals("read2026", server.state.userByEmail("new@example.com").password)
        val success = shadowOf(regist).nextStartedActivity
        assertEquals(EmailRegistOrResetPwdSuccessFragment::class.java.name, success.getStringExtra("className"))
        assertEquals("new@example.com", success.getStringExtra("email"))
        val done = launch(success)
        fragment<EmailRegistOrResetPwdSuccessFragment>(done).binding!!.goLoginLayout.performClick()
        assertEquals(EmailLoginFragment::class.java.name, shadowOf(done).nextStartedActivity.getStringExtra("className"))

        val login = logIn("new@example.com", "read2026")
        until { login.isFinishing }
        assertEquals(server.state.userByEmail("new@example.com").id.toString(), UserSessionUtils.getUserID())
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersRefusalAndLeavesNoSession() {
        val login = logIn("reader@example.com", "wrong99")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("wrong e-mail or password", ShadowToast.getTextOfLatestToast())
        assertEquals("", UserSessionUtils.getUserID())
        assertFalse(login.isFinishing)
    }

    @Test
    fun anAddressAlreadyRegisteredIsRefused() {
        val regist = open(EmailRegistFragment::class.java)
        val form = fragment<EmailRegistFragment>(regist).binding!!
        form.emailInput.setText("reader@example.com")
        form.sendVcodeText.performClick()
        until { server.state.emailCodes.containsKey("reader@example.com") }
        form.emailVcodeInput.setText(server.state.emailCodes["reader@example.com"])
        form.passwordRegistInput.setText("other123")
        form.passwordAgainInput.setText("other123")
        form.nextLayout.performClick()
        until { ShadowToast.getTextOfLatestToast() == "e-mail already registered" }
        assertEquals("secret123", server.state.userByEmail("reader@example.com").password)
        assertFalse(regist.isFinishing)
    }

    @Test
    fun aResetPasswordLogsInAndTheOldOneNoLonger() {
        val find = open(EmailFindFragment::class.java)
        fragment<EmailFindFragment>(find).binding!!.etEmail.setText("reader@example.com")
        fragment<EmailFindFragment>(find).binding!!.llEmailFind.performClick()
        until { find.isFinishing }
        val reset = launch(shadowOf(find).nextStartedActivity)
        val form = fragment<EmailResetPasswordFragment>(reset).binding!!
        form.emailVcodeInput.setText(server.state.emailCodes["reader@example.com"])
        form.passwordInput.setText("lantern77")
        form.passwordAgainInput.setText("lantern77")
        form.nextLayout.performClick()
        until { reset.isFinishing }

        logIn("reader@example.com", "secret123")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("", UserSessionUtils.getUserID())
        val login = logIn("reader@example.com", "lantern77")
        until { login.isFinishing }
        assertEquals("3001", UserSessionUtils.getUserID())
    }

    @Test
    fun theChooserHandsEachWayToItsPlace() {
        val chooser = open(GoogleFacebook::class.java)
        val page = fragment<GoogleFacebook>(chooser).binding!!
        page.loginFacebook.performClick()
        idle()
        assertEquals("", UserSessionUtils.getUserID())
        assertFalse(chooser.isFinishing)

        val links = (page.userProtocol.text as Spanned).getSpans(0, page.userProtocol.text.length, ClickableSpan::class.java)
        links.forEach { it.onClick(page.userProtocol) }
        assertEquals("https://www.app.example/privacy.html?", shadowOf(chooser).nextStartedActivity.getStringExtra("originalUrl"))
        assertEquals("https://www.app.example/copyright.html?", shadowOf(chooser).nextStartedActivity.getStringExtra("originalUrl"))

        page.loginGoogle.performClick()
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(chooser).nextStartedActivityForResult.intent.action)
        page.goToEmailLogin.performClick()
        assertEquals(EmailLoginFragment::class.java.name, shadowOf(chooser).nextStartedActivity.getStringExtra("className"))

        val login = open(EmailLoginFragment::class.java)
        fragment<EmailLoginFragment>(login).binding!!.registLayout.performClick()
        assertEquals(EmailRegistFragment::class.java.name, shadowOf(login).nextStartedActivity.getStringExtra("className"))
        fragment<EmailLoginFragment>(login).binding!!.forgotPasswordText.performClick()
        assertEquals(EmailFindFragment::class.java.name, shadowOf(login).nextStartedActivity.getStringExtra("className"))
    }

    private fun logIn(email: String, password: String): FragmentActivity {
        ShadowToast.reset()
        val login = open(EmailLoginFragment::class.java)
        val form = fragment<EmailLoginFragment>(login).binding!!
        form.phoneEmailInput.setText(email)
        form.passwordInput.setText(password)
        Thread.sleep(1600) // a tap of the same button sooner than 1.5 s after the last is dropped
        form.codeLoginLayout.performClick()
        return login
    }
}
