/*
 * Drives HomeActivity under Robolectric against a StubServer that is started before each test and
 * stopped after it. Server settings are changed before the launch so that the app reads them on
 * start. Each test then checks one of three things: the tab strip's labels, which fragment a tab
 * intent shows, or how the privacy dialog's buttons change MMKV flags and server state.
 */
package com.jalvilia.page.home

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.example.mvvm.mmkv.MMKVUtils
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer
import testsupport.ReaderStart

/** The home shell: its tabs as the server's settings turn them on, and the privacy terms. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so each test runs against its own started server.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Reads the tab labels in strip order. The cast assumes every child of llTab is a TextView, so
     * any other child view fails the test with a ClassCastException.
     */
    private fun tabs(home: HomeActivity) = home.binding.llTab.children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun theRankAndShortDramaTabsFollowTheServersSettings() {
        // Set before the launch so the home screen reads it on start. The expected list below has
        // no rank entry but does include tab_short.
        server.state.configuration["is_show_rank"] = "0"
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        val shown = listOf(R.string.home_main, R.string.tab_bookcity, R.string.discover, R.string.tab_bookrack, R.string.tab_short, R.string.tab_invita, R.string.tab_me)
        // The labels are compared as an ordered list, so a tab in the wrong place fails just as a
        // missing one does.
        assertEquals(shown.map { home.getString(it) }, tabs(home))
        assertTrue(HomeActivity.isHomeTab())
    }

    @Test
    fun aCallersTabTagOpensThatTabAndSwitchesAnOpenHomeToIt() {
        // Set before the activity is built, as the other tests in this document do whenever they
        // do not expect the privacy dialog.
        MMKVUtils.putBoolean("show_privacy", false)
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.getIntent(app, "Tab_Me")).setup()
        // Fragments are looked up by a tag equal to their class name. The function polls until
        // that fragment exists and is visible.
        fun shows(type: String) = ReaderStart.idleUntil { home.get().supportFragmentManager.findFragmentByTag(type)?.isVisible == true }
        assertTrue(shows("com.jalvilia.page.me.MeFragment"))
        assertFalse(HomeActivity.isHomeTab())
        // Delivers a second intent to the activity that is already running. The asserts below
        // expect the book-city fragment to be shown and the Me fragment to be only hidden, not
        // removed.
        home.newIntent(HomeActivity.getIntent(app, "Tab_Book_City"))
        assertTrue(shows("com.jalvilia.page.bookCity.BookCityFragment"))
        assertTrue(home.get().supportFragmentManager.findFragmentByTag("com.jalvilia.page.me.MeFragment")!!.isHidden)
    }

    @Test
    fun rejectingThePrivacyTermsClosesTheAppAndAsksAgainNextTime() {
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        // No show_privacy flag is written before this launch, so the latest dialog is expected to
        // be the privacy dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_reject)!!.performClick()
        assertTrue(home.isFinishing)
        // The default passed to getBoolean is true, so this assert also holds if rejecting removes
        // the key instead of writing true.
        assertTrue(MMKVUtils.getBoolean("show_privacy", true))
    }

    @Test
    fun updatedPrivacyTermsAreShownAndTheAgreementIsKeptOnTheServer() {
        MMKVUtils.putBoolean("show_privacy", false)
        // The flag says the terms were already agreed, yet a newer server version, "2", is still
        // expected to bring up the update dialog.
        server.state.home.privacy["version"] = "2"
        ReaderStart.launchUntil(HomeActivity::class.java)
        assertTrue(ReaderStart.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_title)?.text == "Privacy policy update" })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree)!!.performClick()
        assertTrue(ReaderStart.idleUntil { server.state.home.guest.privacyAgreed == 2 })
    }
}
