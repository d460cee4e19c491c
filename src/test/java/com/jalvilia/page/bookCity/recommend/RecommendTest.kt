package com.jalvilia.page.bookCity.recommend

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.jalvilia.net.response.BookRecommend
import com.jalvilia.page.bookType.BookTypeActivity
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.pointsculture.finovel.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import testsupport.ReaderServer
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class RecommendTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun rows(page: RecommendFragment) = page.binding!!.rvBookRecommend.models.orEmpty().map { it as BookRecommend }

    private fun row(page: RecommendFragment, type: Int) =
        page.binding!!.rvBookRecommend.findViewHolderForAdapterPosition(rows(page).indexOfFirst { it.type == type })!!.itemView

    @Test
    fun sectionsMoreReloadAndGuessPagesComeFromTheServer() {
        val page = Screens.host(RecommendFragment())
        // every row on screen: the list laid out after the models came, not only the models set
        assertTrue(Screens.idleUntil { page.binding!!.rvBookRecommend.findViewHolderForAdapterPosition(6) != null })
        assertEquals(
            listOf(BookRecommend.BANANER, BookRecommend.GOODSLIST, BookRecommend.NEW_BOOK, BookRecommend.ERROR_CORRECT,
                BookRecommend.LIKE, BookRecommend.LIKE_ITEM, BookRecommend.LIKE_ITEM),
            rows(page).map { it.type })
        assertEquals(listOf(104L, 103L, 102L, 101L), rows(page)[2].novelBeanList!!.map { it.novelId })

        // "more" on the new books opens their full list with the ids shown
        row(page, BookRecommend.NEW_BOOK).findViewById<android.view.View>(R.id.ll_more)!!.performClick()
        val more = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(BookTypeActivity::class.java.name, more.component!!.className)
        assertEquals("recentlyList", more.getStringExtra("code"))
        assertEquals(arrayListOf("104", "103", "102", "101"), more.getStringArrayListExtra("novelIdArray"))

        // a book opens its detail page
        val newBooks = row(page, BookRecommend.NEW_BOOK).findViewById<RecyclerView>(R.id.recycler_view_new)!!
        newBooks.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.ll_root)!!.performClick()
        val detail = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(NovelDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("103", detail.getStringExtra("novelId"))

        // editor's choice: the next three on reload
        row(page, BookRecommend.GOODSLIST).findViewById<android.view.View>(R.id.ll_refresh)!!.performClick()
        assertTrue(Screens.idleUntil { rows(page)[1].novelBeanList!!.map { it.novelId } == listOf(104L, 101L, 102L) })

        // "guess you like": the next page is added below
        // a load starts only once the first page's refresh has wound back (on the looper's clock, not the test's)
        assertTrue(Screens.idleUntil { page.binding!!.prlRoot.state == RefreshState.None })
        assertTrue(page.binding!!.prlRoot.autoLoadMore())
        assertTrue(Screens.idleUntil { rows(page).count { it.type == BookRecommend.LIKE_ITEM } == 4 })
    }
}
