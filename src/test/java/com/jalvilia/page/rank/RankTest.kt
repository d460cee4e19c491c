/*
 * Robolectric test of the ranking screen against a local test server. It hosts the fragment and
 * waits until the right-hand list fills. It then checks the kinds in the left list, the chosen
 * title and the order of book ids. Clicking the third kind must reload the list in reversed order
 * and retitle it. Each test gets its own server, started in setUp and stopped in tearDown.
 */
package com.jalvilia.page.rank

import com.drake.brv.utils.models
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
import testsupport.ReaderServer
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class RankTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads the novel ids in the order the right-hand list holds its models. A list with no models
     * reads as empty, which the wait relies on.
     */
    private fun ranked(rank: RankFragment) = rank.binding!!.rvCommon.models.orEmpty().map { (it as NovelBean).novelId }

    @Test
    fun theKindsAndTheChosenKindsRankingComeFromTheServer() {
        val rank = Screens.host(RankFragment())
        // The ranking arrives asynchronously, so the test idles until the list is non-empty
        // instead of asserting at once.
        assertTrue(Screens.idleUntil { ranked(rank).isNotEmpty() })
        assertEquals(listOf("Most collected", "Most read", "New arrivals"), Screens.texts(rank.binding!!.rvLeft, R.id.tv_rank_name))
        // the first kind is chosen: the book on a shelf leads
        assertEquals("Most collected", rank.binding!!.tvTitle1.text.toString())
        assertEquals(listOf(101L, 102L, 103L, 104L), ranked(rank))

        // Position 2 is the third kind, New arrivals. The !! fails the test if that row was not
        // laid out.
        rank.binding!!.rvLeft.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The expected order is the first kind's list reversed, so a stale list left from the
        // first kind cannot pass.
        assertTrue(Screens.idleUntil { ranked(rank) == listOf(104L, 103L, 102L, 101L) })
        assertEquals("New arrivals", rank.binding!!.tvTitle1.text.toString())
    }
}
