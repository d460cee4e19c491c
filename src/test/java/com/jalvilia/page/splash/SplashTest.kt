/*
 * Starts the app from its launch intent after setting the installer package name to a query
 * string, then checks which screen the splash starts next and what the server recorded.
 * startInstalledFrom sets that name, opens the launch activity, keeps it in splash and returns the
 * intent that came after it. An articleId with chapterId 0 opens the novel detail with auto-add to
 * the collection, a non-zero chapterId opens the reader at that chapter, and playlet ids open the
 * short video player. The chapter test also checks that a later start goes home and that the
 * server's config is stored in SPUtils.
 */
package com.jalvilia.page.splash

import android.content.Intent
import com.belsavan.ad.utils.SPUtils
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StubServer
import testsupport.ReaderServer
import testsupport.ReaderStart

/** The start's branches on the install's attribution (no Play services here: the installer name is the referrer). */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private lateinit var server: StubServer
    /**
     * Set by startInstalledFrom so that tests can check whether the splash is finishing after it
     * hands off.
     */
    private lateinit var splash: SplashActivity

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun startInstalledFrom(referrer: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // The name has to be set before the launch intent is opened, because the splash reads it
        // during its start.
        app.packageManager.setInstallerPackageName(app.packageName, referrer)
        splash = ReaderStart.open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as SplashActivity
        // Returns the intent the splash started, not an activity, so tests read only the class
        // name and extras.
        return ReaderStart.nextStarted()
    }

    @Test
    fun anAdForABookOpensItsDetailPageWhichAddsItToTheShelf() {
        // A chapterId of 0 leads to the book's detail, not the reader.
        val next = startInstalledFrom("utm_source=ads&articleId=102&chapterId=0")
        assertEquals("com.jalvilia.page.novelDetail.NovelDetailActivity", next.component!!.className)
        assertEquals("102", next.getStringExtra("novelId"))
        assertTrue(next.getBooleanExtra("isAutoAddToMyCollect", false))
        // The server keeps each install report with its parsed parameters; the first one carries
        // utm_source "ads".
        assertEquals("ads", server.state.home.installs[0]["utm_source"])
    }

    @Test
    fun anAdForAChapterOpensTheReaderAtThatChapter() {
        // A non-zero chapterId, 1006, sends the start straight to the reader.
        val next = startInstalledFrom("utm_source=ads&articleId=102&chapterId=1006")
        assertEquals("com.jalvilia.page.read.ReadActivity", next.component!!.className)
        // The book is passed as a serializable NovelBean holding novelId 102, and the chapter as a
        // long extra.
        assertEquals(102L, (next.getSerializableExtra("novelBean") as NovelBean).novelId)
        assertEquals(1006L, next.getLongExtra("chapterId", 0))
        assertTrue(splash.isFinishing)
        // a later start in the same process (the install's attribution kept) goes home
        ReaderStart.launchUntil(HomeActivity::class.java)
        // the start keeps the server's settings, the reader's ad-free minutes among them
        assertEquals(30, SPUtils.getInt("app_config_free_advert_minute", 0))
    }

    @Test
    fun anAdForAShortDramaOpensItsPlayerAndTheSplashCloses() {
        // playletId 7 becomes the playId extra and playletEpisodesId 3 becomes playIndex.
        val next = startInstalledFrom("utm_source=ads&playletId=7&playletEpisodesId=3")
        assertEquals("com.jalvilia.page.video.ShortVideoActivity", next.component!!.className)
        assertEquals(7L, next.getLongExtra("playId", 0))
        assertEquals(3L, next.getLongExtra("playIndex", 0))
        assertTrue(splash.isFinishing)
    }
}
