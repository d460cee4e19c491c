/*
 * Checks that the book-type page titles itself from a string resource, lists the given ids first
 * and the server's other books after them, and opens the detail page for a tapped row. A stub
 * server runs around each test. The page is built from the intent the host recorded, so open must
 * be called before that build.
 */
package com.jalvilia.page.bookType

import com.drake.brv.utils.models
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import testsupport.ReaderServer
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class BookTypeActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aSectionListsItsBooksTheOnesSeenFirstAndOpensOne() {
        val app = RuntimeEnvironment.getApplication()
        // A bare host activity gives open a context, and Robolectric records the intent it starts
        // without navigating anywhere.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        BookTypeActivity.open(host, "recentlyList", arrayListOf("102", "104"))
        val page = Robolectric.buildActivity(BookTypeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.recently_1), page.binding.topTitleBinding.tvTitle.text.toString())
        assertTrue(Screens.idleUntil { page.binding.rvBookType.models?.size == 4 })
        // The two ids passed to open come first in the order given, 102 then 104, followed by the
        // two books the caller did not name.
        assertEquals(listOf(102L, 104L, 103L, 101L), page.binding.rvBookType.models!!.map { (it as NovelBean).novelId })
        assertEquals("Salt and Silver", Screens.texts(page.binding.rvBookType, R.id.tv_bookname)[0])

        // Position 1 holds book 104, so the detail intent must carry "104" as its novelId string
        // extra.
        page.binding.rvBookType.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.ll_book_item)!!.performClick()
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(NovelDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("104", detail.getStringExtra("novelId"))
    }
}
