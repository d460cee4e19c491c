/*
 * Runs SearchActivity against a StubServer with the reader signed in as user 3001, whose searches
 * list the server keeps. One test types a word, taps search, checks the single result and the
 * saved search word, and then checks the intent the result starts for the book detail. The other
 * seeds a past search and a hit count, and checks the history and most-searched lists. It then
 * checks that cancelling the delete dialog keeps the history while confirming empties it, and that
 * a search with no typed words uses the "hint" extra. Results arrive asynchronously, so idleUntil
 * polls until the lists fill.
 */
package com.jalvilia.page.search

import android.content.Intent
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
import org.robolectric.annotation.Config
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderScreens.idleUntil
import testsupport.ReaderServer
import testsupport.ReaderStart
import testsupport.UserTaps

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var server: StubServer
    /**
     * A getter, so every read looks up user 3001 again and sees the server's current record.
     */
    private val reader get() = server.state.userById(3001)

    @Before
    fun setUp() {
        server = ReaderServer.start()
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSearchFindsTheBookKeepsTheWordsAndTheResultOpensTheDetail() {
        val search = ReaderScreens.open(SearchActivity::class.java)
        search.binding.searchInput.setText("lantern")
        search.binding.searchText.performClick()
        // idleUntil returns whether the condition came true, so a search that never answers fails
        // here and not on the next line.
        assertTrue(idleUntil { search.binding.recyclerView.childCount == 1 })
        assertEquals("The Lantern Keeper", search.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_bookname)!!.text.toString())
        // The server records the typed word as this user's search.
        assertEquals(listOf("lantern"), reader.searches)

        search.binding.recyclerView.getChildAt(0).performClick()
        val detail = ReaderScreens.nextStarted()!!
        assertEquals(NovelDetailActivity::class.java.name, detail.component!!.className)
        // The book id travels as the string extra "101", not as a number.
        assertEquals("101", detail.getStringExtra("novelId"))
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun thePastSearchesAndMostSearchedShowAndDeleteClearsTheHistoryOnceConfirmed() {
        // Seeded before the page opens, so it appears as the one history chip.
        reader.searches.add("salt")
        // One book, id 102, with 3 searches gives the most-searched list exactly one row.
        server.state.searchHits[102L] = 3
        // The "hint" extra is what an empty search falls back to; the last lines of this test
        // check that.
        val search = ReaderScreens.open(SearchActivity::class.java, Intent().putExtra("hint", "orchard"))
        assertTrue(idleUntil { search.binding.tagFlowLayout.childCount == 1 && search.binding.hotRecyclerView.childCount == 1 })
        assertEquals("salt", (search.binding.tagFlowLayout.getChildAt(0) as TextView).text.toString())

        UserTaps.tap(search.binding.deleteIcon)
        UserTaps.tap(ReaderScreens.inDialog(R.id.cancel_tv)!!)
        // The condition never holds, so this just idles out its wait, giving any request the
        // cancel might send time to arrive before the history is checked.
        ReaderStart.idleUntil(1) { false }
        assertEquals(listOf("salt"), reader.searches)
        UserTaps.tap(search.binding.deleteIcon)
        // The confirm button must read "Delete" before it is tapped.
        assertEquals("Delete", UserTaps.words(ReaderScreens.inDialog(R.id.ok_tv)!!))
        UserTaps.tap(ReaderScreens.inDialog(R.id.ok_tv)!!)
        assertTrue(idleUntil { search.binding.tagFlowLayout.childCount == 0 })
        assertTrue(reader.searches.isEmpty())

        // Nothing was typed in this test, so the search runs on the hint "orchard" and the server
        // records that word.
        search.binding.searchText.performClick()
        assertTrue(idleUntil { search.binding.recyclerView.childCount == 1 })
        assertEquals(listOf("orchard"), reader.searches)
    }
}
