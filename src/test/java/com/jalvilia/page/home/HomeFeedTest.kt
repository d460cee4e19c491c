/*
 * Tests the home feed for user 3001, who is signed in and has show_privacy set to false in setUp
 * before any launch. openHome launches HomeActivity, finds HomeBookFragment by its class-name tag,
 * takes the RecyclerView inside its ViewPager2 and waits until page 0 is bound. page(n) then moves
 * the pager and returns that item's view, so every test calls openHome before page. The server's
 * feed starts with book 101 at position 0 and book 102 at position 1, and the asserts check the
 * server's shelf, feelings, lastRead and book list, or the intent of the next activity started.
 */
package com.jalvilia.page.home

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.home.home.HomeBookFragment
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.page.home.home.adapter.HomeBookAdapter
import com.jalvilia.util.DayStampUtil
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import server.State
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.ReaderStart
import testsupport.UserTaps
import java.util.concurrent.TimeUnit

/** The home feed of a signed-in reader who agreed to the privacy terms, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class HomeFeedTest {
    private lateinit var server: StubServer
    /**
     * Filled in setUp. The asserts read this user's shelf and feelings directly from the server
     * state.
     */
    private lateinit var user: State.User
    /**
     * Set only by openHome. Reading this field or pages before openHome is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feed: HomeBookFragment
    private lateinit var pages: RecyclerView

    @Before
    fun setUp() {
        server = ReaderServer.start()
        user = server.state.userById(3001)
        UserSessionUtils.setUserOpenId("3001")
        MMKVUtils.putBoolean("show_privacy", false)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun openHome() {
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        feed = home.supportFragmentManager.findFragmentByTag(HomeBookFragment::class.java.name) as HomeBookFragment
        // ViewPager2 keeps its pages in an inner RecyclerView at child index 0, and this cast
        // depends on that.
        pages = feed.binding!!.viewPager2.getChildAt(0) as RecyclerView
        assertTrue(ReaderStart.idleUntil { pages.findViewHolderForAdapterPosition(0) != null })
    }

    private fun page(position: Int): View {
        feed.binding!!.viewPager2.currentItem = position
        // The result of this wait is not asserted. If the holder never appears, the !! on the next
        // line throws instead.
        ReaderStart.idleUntil { pages.findViewHolderForAdapterPosition(position) != null }
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.child(id: Int): View = findViewById<View>(id)!!

    @Test
    fun addingABookToTheShelfFromTheFeedPutsItOnTheServersShelf() {
        openHome()
        // Position 1 holds book 102, so this tap is expected to add 102 to the server's shelf.
        page(1).child(R.id.iv_author).performClick()
        assertTrue(ReaderStart.idleUntil { user.shelf.contains(102L) })
    }

    @Test
    fun aShelvedBooksDetailTakesItOffTheShelfAndTheFeedFollows() {
        openHome()
        // Book 101 at position 0 starts on the shelf, which is why the detail page is expected to
        // show the already-shelved label before the tap.
        page(0).child(R.id.iv_author).performClick()
        val detail = ReaderStart.follow() as NovelDetailActivity
        val shelved = detail.getString(com.belsavan.easyad.R.string.string_is_addbookshelf)
        assertTrue(ReaderStart.idleUntil { detail.binding.tvDpAddBookShelf.text.toString() == shelved })
        detail.binding.tvDpAddBookShelf.performClick()
        val adapter = pages.adapter as HomeBookAdapter
        // Both conditions must hold together: the server has dropped 101, and the feed's own copy
        // at index 0 now reads inBookshelf 0, so the feed has picked up a change made on another
        // screen.
        assertTrue(ReaderStart.idleUntil { !user.shelf.contains(101L) && adapter.data[0].inBookshelf == 0 })
    }

    @Test
    fun aLikeFromTheFeedIsKeptOnTheServerAndASecondTapTakesItBack() {
        openHome()
        // The same button toggles. The first tap stores "like" for 101, and the second tap on the
        // same view stores "unlike".
        page(0).child(R.id.avl_like).performClick()
        assertTrue(ReaderStart.idleUntil { user.feelings[101L] == "like" })
        page(0).child(R.id.avl_like).performClick()
        assertTrue(ReaderStart.idleUntil { user.feelings[101L] == "unlike" })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a device, so the opening overflows the card
    fun eachBookScrollsItsOpeningByItselfThenStartReadingOpensItsFirstChapter() {
        ShadowChoreographer.setPaused(true) // frames as the clock goes on (native drawing keeps asking for them)
        // a reader who has been through the first-run guides
        listOf("show_scroll_top_guide", "show_scroll_left_guide", "show_scroll_long_press_guide").forEach { MMKVUtils.putBoolean(it, false) }
        openHome()
        // Each page is paired with the chapter the reader must open: page 0 (book 101) opens
        // chapter 1001, and page 1 (book 102) opens chapter 1005.
        for ((position, chapter) in listOf(0 to 1001L, 1 to 1005L)) {
            val start = page(position).child(R.id.rl_start_reading)
            assertFalse(start.isShown)
            // Each poll moves the main looper on by one second. The button must be hidden at first
            // and then appear only once enough clock time has let the opening scroll.
            assertTrue(ReaderStart.idleUntil { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); start.isShown })
            // UserTaps.tap is used here, not performClick as in the other tests.
            UserTaps.tap(start)
            val reader = ReaderStart.nextStarted()
            assertEquals("com.jalvilia.page.read.ReadActivity", reader.component!!.className)
            assertEquals(chapter, (reader.getSerializableExtra("novelBean") as NovelBean).historyChapterId)
        }
    }

    @Test
    fun swipingLeftOpensTheBooksDetail() {
        openHome()
        val book = page(1).child(R.id.customParent)
        val time = SystemClock.uptimeMillis()
        // A left swipe made of only a down and an up event, 100 ms apart: x moves from 300 to 40
        // (260 px left) while y drifts 10 px down. No move events are sent between them.
        book.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
        book.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 40f, 310f, 0))
        val detail = ReaderStart.nextStarted()
        assertEquals("com.jalvilia.page.novelDetail.NovelDetailActivity", detail.component!!.className)
        assertEquals("102", detail.getStringExtra("novelId"))
    }

    @Test
    fun theLastReadBannerContinuesThatBookAtItsChapter() {
        // Recorded before the launch so the feed reads it on start: book 102 was last read at
        // chapter 1006.
        user.lastRead[102L] = 1006L
        openHome()
        val banner = feed.binding!!.gtvBookHistoryGuide
        assertTrue(ReaderStart.idleUntil { banner.visibility == View.VISIBLE })
        banner.performClick()
        val reader = ReaderStart.nextStarted()
        assertEquals(102L, (reader.getSerializableExtra("novelBean") as NovelBean).novelId)
        assertEquals(1006L, (reader.getSerializableExtra("novelBean") as NovelBean).historyChapterId)
    }

    @Test
    fun theTaskOfferShowsAndTheFirstWeekTasksOpenOnceADay() {
        openHome()
        assertTrue(ReaderStart.idleUntil { feed.binding!!.gtvGuide.visibility == View.VISIBLE })
        // The daily task dialog is expected to store today's stamp under this key once it has
        // shown.
        assertTrue(ReaderStart.idleUntil { MMKVUtils.getString("app_task_dialog_show_data", "") == DayStampUtil.today() })
        val tasks = ReaderScreens.inDialog(R.id.srv_task_list) as androidx.recyclerview.widget.RecyclerView
        assertTrue(ReaderStart.idleUntil { ReaderScreens.texts(tasks).containsAll(listOf("Sign in", "Read a chapter")) })
    }

    @Test
    fun aLoadMorePageThatFailsIsAskedForAgain() {
        openHome()
        val adapter = pages.adapter as HomeBookAdapter
        // Asks the view model for a load-more page directly. The first call takes the feed to 4
        // books.
        feed.mViewModel.getHomeBookList(true)
        assertTrue(ReaderStart.idleUntil { adapter.data.size == 4 })
        // A second load-more call is expected to end with vmLoadMore set to true, while the server
        // has no further books to return.
        feed.mViewModel.getHomeBookList(true)
        assertTrue(ReaderStart.idleUntil { feed.mViewModel.vmLoadMore.value == true })
        // The new book copies author, intro and chapters from the first book, so only its id, 105,
        // and its name are new.
        server.state.books.add(server.state.books[0].let { b -> State.Book().apply { id = 105; name = "A Fifth Book"; author = b.author; intro = b.intro; chapters = b.chapters } })
        // After book 105 is added to the server, a third call must add it as the fifth item, at
        // index 4.
        feed.mViewModel.getHomeBookList(true)
        assertTrue(ReaderStart.idleUntil { adapter.data.size == 5 })
        assertEquals("A Fifth Book", adapter.data[4].name)
    }
}
