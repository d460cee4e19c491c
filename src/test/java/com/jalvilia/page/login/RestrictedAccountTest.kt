package com.jalvilia.page.login

import android.content.Intent
import android.view.View
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.AccountScreens.app
import com.jalvilia.page.AccountScreens.fragment
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.open
import com.jalvilia.page.AccountScreens.until
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.login.email.EmailLoginFragment
import com.jalvilia.page.me.MeFragment
import com.jalvilia.util.ClickThrottleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import testsupport.ReaderServer
import testsupport.UserTaps

/** A restricted account (the server's held@example.com, 3003) in the reader app: no way in, and a saved one logged out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class RestrictedAccountTest {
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
    fun aRestrictedUsersLoginOpensTheRestrictionPageAndTheLoginStays() {
        val login = open(EmailLoginFragment::class.java)
        val form = fragment<EmailLoginFragment>(login).binding!!
        UserTaps.type(form.phoneEmailInput, "held@example.com")
        UserTaps.type(form.passwordInput, "frozen789")
        ClickThrottleUtils.lastTime = 0
        UserTaps.tap(form.codeLoginLayout)
        var page: Intent? = null
        until { shadowOf(app as android.app.Application).nextStartedActivity?.also { page = it } != null }
        assertEquals(H5Activity::class.java.name, page!!.component!!.className)
        assertEquals(server.state.sky.restrictUrl + "?", page!!.getStringExtra("originalUrl"))
        assertFalse(login.isFinishing)
    }

    @Test
    fun theMeTabLogsOutARestrictedUserWhoseSessionWasSaved() {
        UserSessionUtils.setUserOpenId("3003")
        val me = fragment<MeFragment>(open(MeFragment::class.java)).binding!!
        until { UserSessionUtils.getUserID() == "" && me.llLoggedOut.visibility == View.VISIBLE }
        assertEquals(View.GONE, me.llLoggedIn.visibility)
    }
}
