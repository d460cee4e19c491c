package com.jalvilia.page.bookCity.columnWork

import com.drake.brv.utils.models
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.response.LanguageBean
import com.jalvilia.page.bookCity.BookCityFragment
import com.jalvilia.page.bookCity.recommend.RecommendFragment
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
import server.StubServer
import testsupport.ReaderServer
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class ColumnWorkTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun pickingAColumnSwitchesTheBookCity() {
        val city = Screens.host(BookCityFragment())
        // The picker is opened only after the book city has its four columns.
        assertTrue(Screens.idleUntil { city.texts.size == 4 })

        val intent = ColumnWorkActivity.getIntent(RuntimeEnvironment.getApplication(), 0)
        val columns = Robolectric.buildActivity(ColumnWorkActivity::class.java, intent).setup().get()
        assertTrue(Screens.idleUntil { columns.binding.homeMyColumnRecycler.models?.size == 4 })
        assertEquals(listOf("Recommend", "Fantasy", "Romance", "Urban"), Screens.texts(columns.binding.homeMyColumnRecycler, R.id.text_name))

        // Picks the third column, at position 2.
        columns.binding.homeMyColumnRecycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The picker finishes at once on a pick.
        assertTrue(columns.isFinishing)
        // The book city's pager follows the pick to position 2.
        assertTrue(Screens.idleUntil { city.binding!!.viewPager.currentItem == 2 })
    }

    @Test
    fun readingLanguagesAreSavedAndTheBookCityReloads() {
        UserSessionUtils.setUserOpenId("3001")
        val city = Screens.host(BookCityFragment())
        assertTrue(Screens.idleUntil { city.texts.size == 4 })
        // Kept, so the reload can be told apart by a new fragment instance.
        val shownRecommend = city.childFragmentManager.fragments.filterIsInstance<RecommendFragment>().single()

        val intent = ColumnWorkActivity.getIntent(RuntimeEnvironment.getApplication(), 0)
        val columns = Robolectric.buildActivity(ColumnWorkActivity::class.java, intent).setup().get()
        val languages = columns.binding.rvLanguageSet
        assertTrue(Screens.idleUntil { languages.models?.size == 3 })
        // Of three languages, only the first is checked at the start.
        assertEquals(listOf(1, 0, 0), languages.models!!.map { (it as LanguageBean).checked })

        // Checks the second language as well, then saves.
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        columns.binding.saveText.performClick()
        assertTrue(Screens.idleUntil { columns.isFinishing })
        // The server stores the two checked languages, joined by a comma.
        assertEquals("en,id", server.state.userById(3001).languages)
        // the book city builds its columns again
        assertTrue(Screens.idleUntil {
            // Exactly one recommend page, and not the one kept earlier, shows the columns were
            // built again.
            city.childFragmentManager.fragments.filterIsInstance<RecommendFragment>().let { it.size == 1 && it[0] !== shownRecommend }
        })
    }
}
