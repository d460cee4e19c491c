package com.jalvilia.page.author

import android.view.View
import android.widget.TextView
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.util.ClickThrottleUtils
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderScreens.idleUntil
import testsupport.ReaderServer

@RunWith(RobolectricTestRunner::class)
class AuthorActivityTest {
    private lateinit var server: StubServer
    /**
     * Looked up again on each use, so checks always see the server's current state for user 3001.
     */
    private val reader get() = server.state.userById(3001)

    @Before
    fun setUp() {
        server = ReaderServer.start()
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): AuthorActivity {
        // Opens the page for author 201.
        val author = ReaderScreens.open(AuthorActivity::class.java, AuthorActivity.getIntent(RuntimeEnvironment.getApplication(), "201"))
        // the page asks for the author and for the works at once; either may answer first
        assertTrue(idleUntil { author.binding.recyclerView.childCount == 1 && author.author != null })
        return author
    }

    @Test
    fun showsTheAuthorAndTheirWorksAndFollowingIsKept() {
        val author = open()
        assertEquals("Mara Quill", author.binding.tvAuthorName.text.toString())
        assertEquals("The Lantern Keeper", author.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_book_name)!!.text.toString())

        author.binding.llFollow.performClick()
        // The follow has to reach the server, which shows as 201 in that user's followed set.
        assertTrue(idleUntil { 201L in reader.followed })
        // The fan count shown rises to 1 after the follow.
        assertEquals("1", author.binding.tvFansNum.text.toString())
        // the button drops a second tap within its throttle window: the reader taps again after it
        Thread.sleep(ClickThrottleUtils.DEFAULT_INTERVAL_MS)
        author.binding.llFollow.performClick()
        // The second tap unfollows, removing 201 from the server's set.
        assertTrue(idleUntil { 201L !in reader.followed })
    }

    @Test
    fun aWorkReadBeforeOpensTheReaderFromItsReadButton() {
        // Records a last-read entry for work 101 before the page opens, so its row shows the read
        // button.
        reader.lastRead[101L] = 1002L
        val author = open()
        val read = author.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.tv_book_read)!!
        assertEquals(View.VISIBLE, read.visibility)
        read.performClick()
        var started: android.content.Intent? = null
        // The first started intent is kept inside the wait instead of being asked for a second
        // time.
        assertTrue(idleUntil { ReaderScreens.nextStarted()?.also { started = it } != null })
        assertEquals(ReadActivity::class.java.name, started!!.component!!.className)
    }
}
