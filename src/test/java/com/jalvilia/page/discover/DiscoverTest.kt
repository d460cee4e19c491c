/*
 * Drives the discover fragment against the stub server as user 3001, on a fixed 360 by 720 dp
 * screen so pager pages and the banner lay out with real sizes. The first test covers the server's
 * three tabs: the search hint and its tap into search, the recently updated list and its row
 * texts, then the authors tab, where a follow tap must reach the server state. The second watches
 * the banner turn until both of its pages have shown a placeholder filling the frame, then taps
 * one to open a book's detail page. Child fragments are looked up inside polling loops because the
 * pager creates them late.
 */
package com.jalvilia.page.discover

import com.drake.brv.utils.models
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.discover.hotAuthor.HotAuthorFragment
import com.jalvilia.page.discover.hotBook.HotBookFragment
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.page.search.SearchActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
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
import testsupport.ReaderServer
import testsupport.Screens
import testsupport.UserTaps

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class DiscoverTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        // The follow made later is checked against the server's record for this same id.
        UserSessionUtils.setUserOpenId("3001")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun tabsFromTheServerAndFollowingAnAuthorThere() {
        val discover = Screens.host(DiscoverFragment())
        // Three tabs are expected; the authors tab is selected further down as item 2.
        assertTrue(Screens.idleUntil { discover.binding!!.viewPager.adapter?.itemCount == 3 })
        // the search box suggests the book on the most shelves, and passes it on
        assertTrue(Screens.idleUntil { discover.binding!!.searchHint.hint?.toString() == "The Lantern Keeper" })
        UserTaps.tap(discover.binding!!.searchLayout)
        val search = shadowOf(discover.requireActivity()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)

        // recently updated: the newest book first, with its last chapter
        var books: HotBookFragment? = null
        assertTrue(Screens.idleUntil {
            // The fragment is looked up again on each poll, because the pager may not have created
            // it on the first pass.
            books = discover.childFragmentManager.fragments.filterIsInstance<HotBookFragment>().firstOrNull()
            books?.binding?.recyclerView?.models?.isNotEmpty() == true
        })
        // Newest first, so the ids run from 104 down to 101.
        assertEquals(listOf(104L, 103L, 102L, 101L), books!!.binding!!.recyclerView.models!!.map { (it as NovelBean).novelId })
        // each row tells when its book was updated
        var newest: android.view.View? = null
        assertTrue(Screens.idleUntil { newest = books!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)?.itemView; newest != null })
        // The checks below take the first text of the row as the title and the last as the author.
        val texts = testsupport.ReaderScreens.texts(newest!!)
        // The label and the time are joined with a colon and a space, so any change to that format
        // in the row breaks this match.
        assertTrue(texts.contains(discover.getString(R.string.update_time) + ": 2026-07-02 08:15"))
        // the book's title first (bold), its author last
        assertEquals(server.state.book(104).name, texts.first())
        assertEquals(server.state.book(104).author, texts.last())

        // authors: following one is kept by the server and the row says so
        discover.binding!!.viewPager.currentItem = 2
        var authors: HotAuthorFragment? = null
        assertTrue(Screens.idleUntil {
            authors = discover.childFragmentManager.fragments.filterIsInstance<HotAuthorFragment>().firstOrNull()
            authors?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null
        })
        UserTaps.tap(authors!!.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rl_follow))
        val followed = discover.getString(R.string.followed)
        assertTrue(Screens.idleUntil { Screens.texts(authors!!.binding!!.recyclerView, R.id.tv_follow).firstOrNull() == followed })
        // The server must hold author 201 as the only author followed by user 3001.
        assertEquals(listOf(201L), server.state.userById(3001).followed)
    }

    @Test
    fun theServersBannerShowsAndATapOpensItsBook() {
        val discover = Screens.host(DiscoverFragment())
        val banner = discover.binding!!.bannerView.banner
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so view holders are
        // looked up there by the banner's current item.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // no picture from the server: as the banner turns, each of its two pages shows the placeholder over the whole frame
        val seen = mutableSetOf<Int>()
        var image: android.widget.ImageView? = null
        assertTrue(Screens.idleUntil {
            image = pages.findViewHolderForAdapterPosition(banner.currentItem)?.itemView?.findViewById(R.id.banner_image)
            if (image?.drawable != null) {
                assertEquals(listOf(banner.width, banner.height), listOf(image!!.width, image!!.height))
                // getRealPosition maps the banner's adapter position to its real page index, so
                // the set only fills once both real pages, 0 and 1, have shown.
                seen += banner.adapter.getRealPosition(banner.currentItem)
            }
            // The loop also waits until real page 0 is back on screen, so the image tapped below
            // is the one that should open book 102.
            seen.size == 2 && image?.drawable != null && banner.adapter.getRealPosition(banner.currentItem) == 0
        })
        assertEquals(2, banner.realCount)
        UserTaps.tap(image!!)
        val detail = shadowOf(discover.requireActivity()).nextStartedActivity
        assertEquals(NovelDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("102", detail.getStringExtra("novelId"))
    }
}
