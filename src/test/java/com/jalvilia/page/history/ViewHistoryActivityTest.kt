/*
 * Checks the history page for a signed-in reader against the stub server. Its books-read page
 * lists a locally cached book and adds it to the server's shelf, and its second page lists an
 * author the server records as viewed. Lists are found through whichever fragment is resumed, so
 * each check follows the pager's current page.
 */
package com.jalvilia.page.history

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cache.NovelInfoCache
import com.jalvilia.net.response.NovelBean
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderScreens.idleUntil
import testsupport.ReaderServer

@RunWith(RobolectricTestRunner::class)
class ViewHistoryActivityTest {
    private lateinit var server: StubServer
    private val reader get() = server.state.userById(3001)

    @Before
    fun setUp() {
        server = ReaderServer.start()
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() = server.stop()

    /** The list of the page shown (Glide's own fragment, resumed too, holds none). */
    private fun list(history: ViewHistoryActivity): RecyclerView? =
        history.supportFragmentManager.fragments.filter { it.isResumed }.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view) }

    @Test
    fun theBooksReadListWithShelfAddAndTheAuthorsViewedList() {
        // The book is put only in the local cache, and the read list must show it as its single
        // row.
        NovelInfoCache.getInstance().save(NovelBean().apply { novelId = 102; name = "Salt and Silver" })
        reader.viewedAuthors.add(203L)
        val history = ReaderScreens.open(ViewHistoryActivity::class.java)
        assertTrue(idleUntil { list(history)?.childCount == 1 })
        val row = list(history)!!.getChildAt(0)
        assertEquals("Salt and Silver", row.findViewById<TextView>(R.id.tv_book_name)!!.text.toString())
        row.findViewById<TextView>(R.id.tv_add_shelf)!!.performClick()
        // The shelf add must reach the server, whose shelf for user 3001 then contains 102.
        assertTrue(idleUntil { 102L in reader.shelf })

        // Page 1 is the authors list, and its first row must name the author added to
        // viewedAuthors above.
        history.binding.vpArticle.currentItem = 1
        assertTrue(idleUntil { list(history)?.getChildAt(0)?.findViewById<TextView>(R.id.tv_author)?.text?.toString() == "Ines Varga" })
    }
}
