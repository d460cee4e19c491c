/*
 * Signs in as reader 3001 against a fresh stub server and opens book 101's detail. It follows the
 * detail's chapter menu into ChapterActivity, using the intent the detail launched, then checks
 * each chapter row's lock and where a tap leads. ReaderScreens.nextStarted hands over each intent
 * started, which the next step either opens or inspects.
 */
package com.jalvilia.page.novelDetail

import android.content.Intent
import android.view.View
import com.jalvilia.page.read.ReadActivity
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
class ChapterActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theDetailsChaptersShowTheirLocksAndATapOpensTheReaderThere() {
        val detail = ReaderScreens.open(NovelDetailActivity::class.java, Intent().putExtra("novelId", "101"))
        assertTrue(idleUntil { detail.des != null })
        detail.binding.llNovelMenu.performClick()
        val chapters = ReaderScreens.open(ChapterActivity::class.java, ReaderScreens.nextStarted()!!)
        assertTrue(idleUntil { chapters.binding.rcv.childCount == 4 })
        // Book 101 has four chapters, and only the fourth shows a lock.
        val locks = (0 until 4).map { chapters.binding.rcv.getChildAt(it).findViewById<View>(R.id.iv_lock)!!.visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), locks)

        chapters.binding.rcv.getChildAt(2).performClick()
        assertEquals(ReadActivity::class.java.name, ReaderScreens.nextStarted()!!.component!!.className)
        // Tapping row 2, the third chapter, records 1003 as the book's history chapter while the
        // reader is started.
        assertEquals(1003L, chapters.novelBean!!.historyChapterId)
    }
}
