/*
 * Checks the message and notice lists against a fresh stub server, signed in as reader 3001
 * through ReaderScreens. The second argument to getIntent picks the tab: 0 opens messages, 1
 * notices. Each test waits with idleUntil for rows to be laid out, reads titles from the visible
 * row views, and then checks what the server recorded on the reader.
 */
package com.jalvilia.page.message

import android.widget.TextView
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderScreens.idleUntil
import testsupport.ReaderServer

@RunWith(RobolectricTestRunner::class)
class MessageAndNoticeActivityTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use sees the state of the server started for the current test.
     */
    private val reader get() = server.state.userById(3001)

    @Before
    fun setUp() {
        server = ReaderServer.start()
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads only rows the RecyclerView has laid out as children, so rows off screen would be left
     * out.
     */
    private fun titles(page: MessageAndNoticeActivity) =
        (0 until page.binding.recyclerView.childCount).map { page.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }

    @Test
    fun aMessageTappedIsReadAndOpensWhatItIsAboutAndClearEmptiesTheList() {
        val page = ReaderScreens.open(MessageAndNoticeActivity::class.java, MessageAndNoticeActivity.getIntent(RuntimeEnvironment.getApplication(), 0))
        assertTrue(idleUntil { page.binding.recyclerView.childCount == 2 })
        assertEquals(listOf("Your review was liked", "Welcome to the library"), titles(page))

        // Row 1 is the message stored as m1, about book 101: its tap marks m1 read and starts the
        // novel detail with that id.
        page.binding.recyclerView.getChildAt(1).performClick()
        assertTrue(idleUntil { "m1" in reader.readMessages })
        val opened = ReaderScreens.nextStarted()!!
        assertEquals(NovelDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("101", opened.getStringExtra("novelId"))

        page.binding.ivClear.performClick()
        // Clear asks first, and only the dialog's positive button sends it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { page.binding.recyclerView.adapter!!.itemCount == 0 })
        // The server records the cleared ids in the list's order: m2, shown first, then m1.
        assertEquals(listOf("m2", "m1"), reader.clearedMessages)
    }

    @Test
    fun theNoticesTabMarksANoticeRead() {
        // The seeded notices are replaced by a single known one, so the list has exactly one row
        // to tap.
        server.state.notices.clear()
        server.state.notices.add("New books every week")
        val page = ReaderScreens.open(MessageAndNoticeActivity::class.java, MessageAndNoticeActivity.getIntent(RuntimeEnvironment.getApplication(), 1))
        assertTrue(idleUntil { titles(page) == listOf("New books every week") })
        page.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(idleUntil { 1 in reader.readNotices })
    }
}
