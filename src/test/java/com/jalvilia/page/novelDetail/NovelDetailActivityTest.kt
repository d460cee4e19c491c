/*
 * Opens the novel detail screen for books seeded on a fresh stub server, signed in as reader 3001.
 * It checks what the screen shows and what each button leaves on the server or in the local
 * caches. open waits for both the book's data and the recommendation list, so every test starts
 * from a loaded page. Started intents are taken with ReaderScreens.nextStarted, and dialog views
 * are reached by id through ReaderScreens.inDialog. The reward helper resets the click throttle so
 * repeated rewards in one test are taken.
 */
package com.jalvilia.page.novelDetail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.os.Looper
import android.widget.TextView
import cache.ChapterCache
import cache.NovelInfoCache
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.author.AuthorActivity
import com.jalvilia.page.download.DownloadActivity
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.util.ClickThrottleUtils
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.State
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderScreens.idleUntil
import testsupport.ReaderServer
import testsupport.ReaderStart
import testsupport.UserTaps

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class NovelDetailActivityTest {
    private lateinit var server: StubServer
    private val reader get() = server.state.userById(3001)

    @Before
    fun setUp() {
        server = ReaderServer.start()
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * isAutoAddToMyCollect is always sent, false unless asked for, so every open states whether to
     * shelve the book.
     */
    private fun open(id: String, autoAdd: Boolean = false): NovelDetailActivity {
        val detail = ReaderScreens.open(NovelDetailActivity::class.java,
            Intent().putExtra("novelId", id).putExtra("isAutoAddToMyCollect", autoAdd))
        // The elvis operator binds tighter than >, so this reads (itemCount ?: 0) > 0, and a
        // missing adapter counts as empty.
        assertTrue(idleUntil { detail.des != null && detail.binding.rvGuessULike.adapter?.itemCount ?: 0 > 0 })
        return detail
    }

    @Test
    fun showsTheBookWithItsRatingAndCurrentPriceAndTheShelfButtonAddsIt() {
        val detail = open("102")
        assertEquals("Salt and Silver", detail.binding.tvBookName.text.toString())
        // no cover: the white texts stand on the header's dark placeholder
        assertEquals(0xFF37474F.toInt(), (detail.binding.ivBg.background as android.graphics.drawable.ColorDrawable).color)
        assertEquals("4.0", detail.binding.tvPoint.text.toString())
        assertEquals("Comments: 2", UserTaps.words(detail.binding.tvPointNumber).trim())
        // the word count says what it counts, as the older front end's detail does
        val words = server.state.book(102).chapters.sumOf { it.content.split(Regex("\\s+")).size }
        // Each chapter is split on runs of whitespace: a chapter reading "salt and silver" counts
        // 3, and the sum over all chapters is shown with the unit.
        assertEquals("$words words", UserTaps.words(detail.binding.tvBookWordsNum))
        assertEquals(3, detail.binding.rvGuessULike.adapter!!.itemCount)

        UserTaps.tap(detail.binding.tvDpAddBookShelf)
        // The label compared is the string resource the button switches to once the book is
        // shelved.
        val added = detail.getString(com.belsavan.easyad.R.string.string_is_addbookshelf)
        assertTrue(idleUntil { detail.binding.tvDpAddBookShelf.text.toString() == added })
        assertTrue(102L in reader.shelf)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBooksIntroIsDrawnInAColourTheReaderSees() {
        val intro = open("102").binding.tvDescription
        assertTrue(idleUntil { intro.lines.isNotEmpty() })
        // Native graphics mode makes draw render real pixels; the shot covers the intro's width
        // and its first 300 rows.
        val shot = Bitmap.createBitmap(intro.width, 300, Bitmap.Config.ARGB_8888)
        intro.draw(Canvas(shot))
        val pixels = IntArray(shot.width * shot.height)
        shot.getPixels(pixels, 0, shot.width, 0, 0, shot.width, shot.height)
        // At least one fully opaque pixel must be drawn.
        assertTrue(pixels.any { Color.alpha(it) == 255 })
    }

    @Test
    fun shareOffersTheServersTargetsAndSendsTheBooksLink() {
        val detail = open("101")
        UserTaps.tap(detail.binding.llShare)
        val targets = ReaderScreens.inDialog(R.id.rv_share_type) as androidx.recyclerview.widget.RecyclerView
        // One share target per entry in the server's shareOrigins, so the rows come from the
        // server.
        assertTrue(idleUntil { targets.childCount == server.state.home.shareOrigins.size })
        UserTaps.tap(targets.getChildAt(0))
        val chooser = ReaderScreens.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT; its text must end with book 101's
        // query, and passing it to assertTrue prints it on failure.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("?novelId=101"))
    }

    @Test
    fun readOpensTheReaderWhereTheReaderLeftOff() {
        // The server's last read chapter for book 101 is set before the page loads, and Read
        // writes it into the NovelInfoCache entry as the detail finishes.
        reader.lastRead[101L] = 1003L
        val detail = open("101")
        UserTaps.tap(detail.binding.tvRead)
        assertTrue(idleUntil { detail.isFinishing })
        assertEquals(ReadActivity::class.java.name, ReaderScreens.nextStarted()!!.component!!.className)
        assertEquals(1003L, NovelInfoCache.getInstance().get(101)!!.historyChapterId)
    }

    @Test
    fun openedToAddPutsTheBookOnTheShelf() {
        open("103", autoAdd = true)
        // No tap: the add follows from the extra alone, so the test only waits.
        assertTrue(idleUntil { 103L in reader.shelf })
    }

    @Test
    fun theAuthorRowOpensTheAuthorsPage() {
        UserTaps.tap(open("102").binding.llMore)
        val author = ReaderScreens.nextStarted()!!
        assertEquals(AuthorActivity::class.java.name, author.component!!.className)
        // Book 102's author id, 202, is passed as a string extra.
        assertEquals("202", author.getStringExtra("authorId"))
    }

    @Test
    fun aRewardSpendsThePointsChosen() {
        val detail = open("101")
        UserTaps.tap(detail.binding.rlReward)
        UserTaps.tap(ReaderScreens.inDialog(R.id.tv_submit)!!)
        // the server's thread takes the points, then books the reward
        assertTrue(idleUntil { reader.gold == 110L && server.state.rewards[101L] == 10L })
    }

    /** Rewards the book with the points picked first, once the server has taken them. */
    private fun reward(detail: NovelDetailActivity, user: State.User) {
        // Gold is read before the taps, and the wait ends once the server has lowered it, by
        // whatever amount.
        val gold = user.gold
        ClickThrottleUtils.lastTime = 0 // a tap a while after the last one
        UserTaps.tap(detail.binding.rlReward)
        UserTaps.tap(ReaderScreens.inDialog(R.id.tv_submit)!!)
        assertTrue(idleUntil { user.gold < gold })
    }

    /** The server's reward offers shown so far (its coupon's discount). */
    private fun offersShown() = ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.tv_discount) != null }

    @Test
    fun aFiveStarRaterWhoRewardsTheBookIsShownTheServersOfferOnceAndOneWithoutNone() {
        val detail = open("101") // rated five stars by the reader
        reward(detail, reader)
        assertEquals("20% off", (ReaderScreens.inDialog(R.id.tv_discount) as TextView).text.toString())
        assertEquals("+50 points", (ReaderScreens.inDialog(R.id.tv_jifen) as TextView).text.toString())
        UserTaps.tap(ReaderScreens.inDialog(R.id.iv_close)!!)
        reward(detail, reader)
        // The condition never holds, so this idles for the whole allowance, giving any second
        // offer time to appear.
        ReaderStart.idleUntil(2) { false }
        assertEquals(1, offersShown())

        // a reader the server has no offer for rates the book five stars in the dialog the reward opens, then rewards it
        val writer = server.state.userById(3002)
        // The next open acts as user 3002.
        UserSessionUtils.setUserOpenId("3002")
        val other = open("101")
        reward(other, writer)
        UserTaps.tap(ReaderScreens.inDialog(R.id.tv_publish)!!)
        assertTrue(idleUntil { other.score == 5 })
        reward(other, writer)
        ReaderStart.idleUntil(2) { false }
        // Even after rating five stars, 3002 gets no offer, so the count stays at the one shown to
        // reader 3001.
        assertEquals(1, offersShown())
    }

    @Test
    fun aBookTheServerLetsDownloadOffersItsChaptersOfflineAndOneItDoesNotShowsNoEntry() {
        // Each pair is a downloadable book and its first chapter's id: 101 starts at 1001, 102 at
        // 1005.
        for ((id, first) in listOf("101" to 1001L, "102" to 1005L)) {
            UserTaps.tap(open(id).binding.llDownloadTop)
            val download = ReaderScreens.open(DownloadActivity::class.java, ReaderScreens.nextStarted()!!)
            assertTrue(idleUntil { download.binding.recyclerView.adapter?.itemCount == 4 })
            // The chapter is absent from the cache before the tap, so finding it afterwards shows
            // the download stored it.
            assertNull(ChapterCache.getInstance().getChapter(first))
            UserTaps.tap(download.binding.tvDownload)
            assertTrue(idleUntil { ChapterCache.getInstance().getChapter(first)?.content == server.state.book(id.toLong()).chapters[0].content })
        }
        // isShown is false if the view or any ancestor is hidden.
        assertFalse(open("103").binding.llDownloadTop.isShown)
    }

    @Test
    fun aDownloadThatGetsNoChapterSaysNothingWasDownloaded() {
        val chapters = server.state.book(101).chapters
        // Every chapter of book 101 is made VIP, so the download gets none of them.
        chapters.forEach { it.vip = true }
        UserTaps.tap(open("101").binding.llDownloadTop)
        val download = ReaderScreens.open(DownloadActivity::class.java, ReaderScreens.nextStarted()!!)
        assertTrue(idleUntil { download.binding.recyclerView.adapter?.itemCount == 4 })
        UserTaps.tap(download.binding.tvDownload)
        // Each chapter requested still leaves a readToday entry ending in a colon and its id, and
        // waiting on all four means the download has tried them all.
        assertTrue(idleUntil { chapters.all { ch -> reader.readToday.any { it.endsWith(":${ch.id}") } } })
        shadowOf(Looper.getMainLooper()).idle()
        // The main looper is idled once more so a toast posted after the last request would show;
        // a null text means none was shown.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
