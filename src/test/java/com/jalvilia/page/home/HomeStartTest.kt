/*
 * Tests a first launch with no privacy flag set. Before the privacy dialog is even answered, the
 * app must save the channel flag and the server must have exactly one install. Agreeing then
 * writes show_privacy as false, and the feed fills with the server's two books, with "The Lantern
 * Keeper" at position 0.
 */
package com.jalvilia.page.home

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mvvm.mmkv.MMKVUtils
import com.jalvilia.page.home.home.HomeBookFragment
import com.jalvilia.page.home.home.adapter.HomeBookAdapter
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer
import testsupport.ReaderStart

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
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
     * HomeBookFragment is found by its class-name tag. Its ViewPager2 keeps its pages in an inner
     * RecyclerView at child index 0.
     */
    private fun feed(home: HomeActivity): RecyclerView {
        val fragment = home.supportFragmentManager.findFragmentByTag(HomeBookFragment::class.java.name) as HomeBookFragment
        return fragment.binding!!.viewPager2.getChildAt(0) as RecyclerView
    }

    @Test
    fun launcherOpensHomeAndAgreeingToThePrivacyTermsShowsTheServersBooks() {
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        assertTrue(MMKVUtils.getBoolean("issavechannel", false))
        // Exactly one install is expected; a second report on launch would fail this assert.
        assertEquals(1, server.state.home.installs.size)

        val privacy: Dialog = ShadowDialog.getLatestDialog()
        privacy.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        // The default passed here is true, so the assert only passes if agreeing actually wrote
        // false.
        assertFalse(MMKVUtils.getBoolean("show_privacy", true))
        val pages = feed(home)
        // Waits for both adapter items and laid-out child views, since getChildAt(0) below needs a
        // real view and would return null otherwise.
        assertTrue(ReaderStart.idleUntil { pages.adapter!!.itemCount > 0 && pages.childCount > 0 })
        assertEquals("The Lantern Keeper", pages.getChildAt(0).findViewById<TextView>(R.id.tv_book_name)!!.text.toString())
        assertEquals(2, (pages.adapter as HomeBookAdapter).data.size)
    }
}
