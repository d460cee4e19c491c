package com.jalvilia.page.bookCity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.page.read.ReadActivity
import kotlinx.coroutines.runBlocking
import com.jalvilia.page.bookCity.bookType.BookTypeFragment
import com.jalvilia.page.bookCity.columnWork.ColumnWorkActivity
import com.jalvilia.page.bookCity.recommend.RecommendFragment
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import testsupport.ReaderServer
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class BookCityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Texts of the book-name views in a list, the titles shown.
     */
    private fun titles(list: RecyclerView?) = Screens.texts(list, R.id.tv_bookname)

    @Test
    fun columnsComeFromTheServerAndAColumnShowsItsBooks() {
        val city = Screens.host(BookCityFragment())
        assertTrue(Screens.idleUntil { city.texts.isNotEmpty() })
        assertEquals(listOf("Recommend", "Fantasy", "Romance", "Urban"), city.texts)
        assertTrue(city.childFragmentManager.fragments.any { it is RecommendFragment })

        // Switches to the second column.
        city.binding!!.viewPager.currentItem = 1
        var column: BookTypeFragment? = null
        assertTrue(Screens.idleUntil {
            // Looked up again on each pass, since the column's fragment exists only once its page
            // is shown.
            column = city.childFragmentManager.fragments.filterIsInstance<BookTypeFragment>().firstOrNull()
            titles(column?.binding?.rvBookType).isNotEmpty()
        })
        assertEquals(listOf("The Lantern Keeper", "The Ninth Orchard"), titles(column!!.binding!!.rvBookType))

        // the pin opens the column picker on the column shown
        city.binding!!.pinIcon.performClick()
        val picker = shadowOf(city.requireActivity()).nextStartedActivity
        assertEquals(ColumnWorkActivity::class.java.name, picker.component!!.className)
        // The picker is told position 1, the column that was shown.
        assertEquals(1, picker.getIntExtra("homeMyPosition", -1))
    }

    @Test
    fun theLanguageGuideShowsOnceWhenHomeAsksAndLeadsToTheColumnPicker() {
        // the bus outlives a test: a book city that an earlier test's home left open would take the guide first
        com.jeremyliao.liveeventbus.core.LiveEventBusCore::class.java.getDeclaredField("bus")
            .apply { isAccessible = true }.let { (it.get(com.jeremyliao.liveeventbus.core.LiveEventBusCore.get()) as MutableMap<*, *>).remove("Show_Language_Guide") }
        val city = Screens.host(BookCityFragment())
        // Asks the open book city to show the language guide.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("Show_Language_Guide").post("")
        testsupport.ReaderScreens.inDialog(R.id.iv_to_language)!!.performClick()
        assertEquals(ColumnWorkActivity::class.java.name, shadowOf(city.requireActivity()).nextStartedActivity.component!!.className)
        // Tapping the guide's icon opens the picker and closes the dialog.
        assertTrue(Screens.idleUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } })

        // A second request must not show the guide again.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("Show_Language_Guide").post("")
        Screens.idleUntil { true }
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /**
     * Collects every TextView's text, shown or not, since the card's texts are read while the card
     * may be hidden again.
     */
    private fun allTexts(v: android.view.View): List<String> =
        if (v is android.widget.TextView) listOf(v.text.toString())
        else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) } else emptyList()

    @Test
    fun signedInTheCheckInDotTaskIconAndLastReadCardShow() {
        UserSessionUtils.setUserOpenId("3001")
        runBlocking { ApiEngine.apiService.doReading(DoReadingReq("102", "1006")) }
        val city = Screens.host(BookCityFragment())
        val b = city.binding!!
        var cardShown = false // the card hides itself after 15 s of the looper's clock
        assertTrue(Screens.idleUntil {
            // Once seen, the card counts as shown, even if it hides before the task icon appears.
            cardShown = cardShown || b.bookHistoryGuideView.visibility == View.VISIBLE
            cardShown && b.goldBoxIcon.visibility == View.VISIBLE
        })
        // The title bar's left icon is the check-in one with the red dot.
        assertEquals(R.drawable.icon_check_in_red_dot, shadowOf(b.titleBar.ivLeftImage.drawable).createdFromResId)
        assertTrue(allTexts(b.bookHistoryGuideView).contains("Salt and Silver"))

        // the card continues the book in the reader
        b.bookHistoryGuideView.performClick()
        // Waits for the start without taking it, then takes it to check its target.
        assertTrue(Screens.idleUntil { shadowOf(city.requireActivity()).peekNextStartedActivity() != null })
        assertEquals(ReadActivity::class.java.name, shadowOf(city.requireActivity()).nextStartedActivity.component!!.className)
    }
}
