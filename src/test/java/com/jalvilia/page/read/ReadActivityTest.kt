/*
 * Robolectric tests of ReadActivity in horizontal paging mode, opened on books served by a local
 * test server. open fetches the book detail through the real API client, builds the reader's
 * intent for one chapter and makes the activity visible. waitFor then idles the main looper until
 * the server's answers have become pages. Tests find the shown page through the pager's current
 * item and turn it with taps in the right third. They check chapter text, locking, purchases with
 * points, cards, and the font and layout settings, and they read points, VIP, answers and ratings
 * straight from the server's state. tearDown destroys the activity before stopping the server, so
 * every test must call open.
 */
package com.jalvilia.page.read

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.belsavan.ad.utils.ReadUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.request.ReadCurrentChapterReq
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.page.AccountScreens
import com.jalvilia.page.me.MeFragment
import com.jalvilia.page.read.view.AnswerView
import com.jalvilia.page.read.view.BalanceAdequateView
import com.jalvilia.page.read.view.BookOverRecommend
import com.jalvilia.page.read.view.CommentView
import com.jalvilia.page.read.view.HorizontalAdVideoView
import com.jalvilia.page.task.ui.TaskActivity
import com.example.mvvm.utils.UserSessionUtils
import com.pointsculture.finovel.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import reader.PageContent
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.UserTaps
import java.time.LocalDate

/** The reader opened on a seeded book of the stand-in server, turned with taps as a reader turns it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadActivityTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<ReadActivity>

    @Before
    fun setUp() {
        server = ReaderServer.start()
        // Horizontal reading is set before any activity opens, so pages are shown in the pager
        // that the tap helpers drive.
        ReadUtils.setHorizontal()
    }

    @After
    fun tearDown() {
        // controller is lateinit, so a test that never opens the reader fails here.
        controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * chapterNo is one-based while a page's chapterIndex is zero-based. For example, open(2) shows
     * chapterIndex 1 and open(4) shows chapterIndex 3.
     */
    private fun open(chapterNo: Int, book: String = "101"): ReadActivity {
        // runBlocking calls the suspend API on the test thread. responseData!! fails the test if
        // the server sent no data.
        val detail: GetNovelDetailInfoResp = runBlocking {
            ApiEngine.apiService.getNovelDetailInfoReq(GetNovelDetailInfoReq("", book)).responseData!!
        }
        // first throws if the book has no chapter with that number.
        val chapter = detail.chapterList.first { it.chapterNo == chapterNo }
        val intent = ReadActivity.intent(ApplicationProvider.getApplicationContext(), detail.chapterList,
            detail.novelInfo, chapter.novelChapterId)
        // visible() attaches the window so the pager lays out its page views.
        controller = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().visible()
        return controller.get()
    }

    /** Runs the main looper until the condition holds: the server answers on other threads. */
    private fun waitFor(condition: () -> Boolean) {
        // The assertion inside the loop fails the test after 20 s instead of letting it spin
        // forever.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * activity.pages and the pager's items share indices, so the current item picks the shown
     * page.
     */
    private fun shown(activity: ReadActivity): PageContent = activity.pages[activity.viewPager.currentItem]

    /** The pager's child that shows the current page. */
    private fun shownPage(activity: ReadActivity): View {
        val pager = activity.viewPager
        for (i in 0 until pager.childCount) {
            val child = pager.getChildAt(i)
            // Uses identity (===) because the pager also keeps neighbouring pages as children.
            // Only the child whose BookView holds the very PageContent shown is the current page.
            if (child.findViewById<BookView>(R.id.bookView)?.pageContent === shown(activity)) {
                return child
            }
        }
        throw AssertionError("the shown page has no page view")
    }

    /** The view with this id in the pager's pages (one card of a kind is laid out at a time). */
    private fun <T : View> inPages(activity: ReadActivity, id: Int): T {
        val pager = activity.viewPager
        // firstNotNullOf throws if no laid-out page has a view with this id.
        return (0 until pager.childCount).firstNotNullOf { pager.getChildAt(it).findViewById<T>(id) }
    }

    private fun shownPageView(activity: ReadActivity): BookView = shownPage(activity).findViewById<BookView>(R.id.bookView)!!

    /**
     * Five sixths of the width is inside the right third, where a tap turns forward. The middle,
     * used later, opens the menu instead.
     */
    private fun tapRightThird(view: View) = tap(view, view.width * 5f / 6)

    private fun tap(view: View, x: Float) {
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same point 50 ms apart form a tap. Idling afterwards lets the turn
        // finish before the next check.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun readsAChapterPageByPageAndGoesOnToTheNext() {
        val activity = open(2)
        // The tests wait for a page of type 0, a text page, before reading text. Other types are
        // card pages.
        waitFor { shown(activity).type == 0 }

        val first = shownPageView(activity).pageContent
        assertEquals(1, first.chapterIndex)
        assertEquals(0, first.pageIndex)
        assertTrue(first.getText(), first.getText().contains("The Lantern Keeper, chapter 2. Paragraph 1 of chapter 2"))

        tapRightThird(shownPageView(activity))
        val second = shownPageView(activity).pageContent
        assertEquals(1, second.chapterIndex)
        assertEquals(1, second.pageIndex)

        // on to the last page of chapter 2, and one more tap past it
        while (shown(activity).chapterIndex == 1 && shown(activity).type == 0) {
            tapRightThird(shownPageView(activity))
        }
        waitFor { shown(activity).chapterIndex == 2 && shown(activity).type == 0 }
        val next = shownPageView(activity).pageContent
        assertEquals(0, next.pageIndex)
        assertEquals("Chapter 3", next.lines[0].trim())
    }

    @Test
    fun aLockedChapterStaysLockedAfterTheRewardAndBuyFlows() {
        // Chapter 4 of book 101 opens with the pay panel visible over its page.
        val activity = open(4)
        waitFor { shown(activity).type == 0 }
        val page = shown(activity)
        assertEquals(3, page.chapterIndex)
        val panel = shownPage(activity).findViewById<BalanceAdequateView>(R.id.balanceAdequateView)!!
        assertEquals(View.VISIBLE, panel.visibility)

        // unlock by video: the ad stand-in reports no reward
        panel.llSubscribe.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // a VIP card with 8 points: not enough, and "Get points" leads to the tasks
        server.state.userById(3001).gold = 8
        UserSessionUtils.setUserOpenId("3001")
        UserTaps.tap(panel.llRead)
        UserTaps.tap(ReaderScreens.inDialog(R.id.tv_buy)!!)
        assertEquals("Not enough points", UserTaps.words(ReaderScreens.inDialog(R.id.tv_title)!!))
        UserTaps.tap(ReaderScreens.inDialog(R.id.tv_ok)!!)
        // The dialog's OK starts TaskActivity. nextStarted reads the intent Robolectric recorded.
        assertEquals(TaskActivity::class.java.name, ReaderScreens.nextStarted()!!.component!!.className)

        assertEquals(View.VISIBLE, panel.visibility)
        // still only the preview: the chapter's first paragraph
        val text = activity.pages.filter { it.chapterIndex == 3 }.joinToString("") { it.getText() }
        assertTrue(text.contains("Paragraph 1 of chapter 4"))
        assertTrue(!text.contains("Paragraph 2 of chapter 4"))
        // Asks the server directly, so the check does not depend on what the reader shows.
        val again = runBlocking {
            ApiEngine.apiService.readCurrentChapter(ReadCurrentChapterReq("101", "4", "1004", 0)).responseData!!
        }
        assertEquals("false", again.fullContent)
    }

    @Test
    fun thePayPanelsVipCardIsBoughtWithPointsAndOpensTheChapterAndShowsItsEndOnTheMeTab() {
        // 150 points minus the 100-point card leaves the 50 checked below.
        server.state.userById(3001).gold = 150
        UserSessionUtils.setUserOpenId("3001")
        val activity = open(4)
        waitFor { shown(activity).type == 0 }
        UserTaps.tap(payPanel(activity).llRead)
        // The first card in the dialog's list is the 100-point one.
        val card = (ReaderScreens.inDialog(R.id.ll_cards) as ViewGroup).getChildAt(0)
        assertEquals("100 points", UserTaps.words(card))
        UserTaps.tap(card)
        UserTaps.tap(ReaderScreens.inDialog(R.id.tv_buy)!!)
        assertEquals("Spend 100 points", UserTaps.words(ReaderScreens.inDialog(R.id.tv_jifen)!!))
        UserTaps.tap(ReaderScreens.inDialog(R.id.tv_ok)!!)

        // Paragraph 6 appearing means the whole chapter replaced the preview.
        waitFor { activity.pages.any { it.chapterIndex == 3 && it.getText().contains("Paragraph 6 of chapter 4") } }
        assertEquals(50L, server.state.userById(3001).gold)
        assertTrue(server.state.userById(3001).vip)
        val me = AccountScreens.fragment<MeFragment>(AccountScreens.open(MeFragment::class.java))
        // The test expects the bought card to run seven days from today's date, as shown on the Me
        // tab.
        waitFor { me.binding?.tvVipTime?.text == "${LocalDate.now().plusDays(7)} due" }
    }

    @Test
    fun theLockedChaptersTaskRowShowsThePointsNeededAndHeldAndLeadsToTheTasks() {
        UserSessionUtils.setUserOpenId("3001")
        val activity = open(4)
        waitFor { shown(activity).type == 0 }
        shownPage(activity).findViewById<BalanceAdequateView>(R.id.balanceAdequateView)!!.llShowTaskDialog.performClick()
        // Book 101's chapter 4 needs 10 points, and user 3001 holds 120 unless a test changes it.
        assertEquals("10 points needed", (ReaderScreens.inDialog(R.id.tv_need_point) as android.widget.TextView).text.toString())
        assertEquals("120", (ReaderScreens.inDialog(R.id.tv_my_point) as android.widget.TextView).text.toString())
        ReaderScreens.inDialog(R.id.tv_complet_task_earn_point)!!.performClick()
        assertEquals(com.jalvilia.page.task.ui.TaskActivity::class.java.name, ReaderScreens.nextStarted()!!.component!!.className)
    }

    private fun payPanel(activity: ReadActivity) = shownPage(activity).findViewById<BalanceAdequateView>(R.id.balanceAdequateView)!!

    @Test
    fun thePointsRowBuysTheChapterAtItsPriceAndShowsItWhole() {
        UserSessionUtils.setUserOpenId("3001")
        val activity = open(4, "103")
        waitFor { shown(activity).type == 0 }
        payPanel(activity).llSpendPoints.performClick()

        waitFor { activity.pages.any { it.chapterIndex == 3 && it.getText().contains("Paragraph 6 of chapter 4") } }
        // From user 3001's 120 points, book 103's chapter 4 takes 15, leaving 105. The pay panel
        // then hides.
        assertEquals(105L, server.state.userById(3001).gold)
        assertEquals(View.GONE, payPanel(activity).visibility)
    }

    @Test
    fun tooFewPointsAreRefusedTheChapterStaysLockedAndTheTasksAreOffered() {
        // User 3002 holds 40 points, and book 104's chapter 4 needs 50. The purchase is refused,
        // with no points taken and nothing unlocked.
        UserSessionUtils.setUserOpenId("3002")
        val activity = open(4, "104")
        waitFor { shown(activity).type == 0 }
        payPanel(activity).llSpendPoints.performClick()

        assertEquals("50 points needed", (ReaderScreens.inDialog(R.id.tv_need_point) as android.widget.TextView).text.toString())
        assertEquals(40L, server.state.userById(3002).gold)
        assertTrue(server.state.userById(3002).unlocked.isEmpty())
        assertEquals(View.VISIBLE, payPanel(activity).visibility)
        assertTrue(activity.pages.none { it.getText().contains("Paragraph 2 of chapter 4") })
    }

    @Test
    fun withAutoPayTickedTheNextVipChapterIsBoughtOnEntryAndTold() {
        // chapters[2] is made a VIP chapter costing 20. Opening at chapter 3 of book 104 then
        // shows the pay panel.
        server.state.book(104).chapters[2].apply { vip = true; gold = 20 }
        UserSessionUtils.setUserOpenId("3001")
        val activity = open(3, "104")
        waitFor { shown(activity).type == 0 }
        // Ticking auto-pay before buying makes the next VIP chapter be bought on entry.
        payPanel(activity).llAgreeAutoPay.performClick()
        payPanel(activity).llSpendPoints.performClick()
        waitFor { activity.pages.any { it.getText().contains("Paragraph 6 of chapter 3") } }

        while (shown(activity).chapterIndex == 2 && shown(activity).type == 0) {
            tapRightThird(shownPageView(activity))
        }
        waitFor { shown(activity).chapterIndex == 3 && shown(activity).type == 0 }
        assertTrue(activity.pages.any { it.getText().contains("Paragraph 6 of chapter 4") })
        // 120 - 20 for chapter 3 - 50 for chapter 4 bought on entry = 50. The toast names the
        // second purchase.
        assertEquals(50L, server.state.userById(3001).gold)
        assertEquals("50 points spent on Chapter 4", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBiggerFontCutsTheChapterIntoMorePagesAndIsKept() {
        val activity = open(2)
        waitFor { shown(activity).type == 0 }
        val before = activity.pages.count { it.chapterIndex == 1 && it.type == 0 }

        // A tap in the middle of the page opens the menu instead of turning.
        tap(shownPageView(activity), shownPageView(activity).width / 2f)
        assertEquals(View.VISIBLE, activity.menuView.visibility)
        activity.findViewById<View>(R.id.tv_setting)!!.performClick()
        activity.fontSettingMenu.fontPlusIcon.performClick()
        waitFor { shown(activity).type == 0 && activity.pages.count { it.chapterIndex == 1 && it.type == 0 } > before }

        // One press of font plus must give size 22. The reader stays on the chapter's first page.
        assertEquals(22, ReadSettingUtil.getFontSize())
        assertEquals(0, shown(activity).pageIndex)

        // scrolled instead of turned: the same pages in a list
        activity.fontSettingMenu.verticalLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.verticalList.visibility)
        assertEquals(View.GONE, activity.viewPager.visibility)
        assertTrue(activity.verticalList.childCount > 0)

        val pages = activity.pages.count { it.chapterIndex == 1 }
        // The first activity is destroyed before reopening, so tearDown destroys only the new
        // controller. The reopened reader must keep the scrolled layout and the same page count,
        // which shows that both settings were stored.
        controller.pause().stop().destroy()
        val reopened = open(2)
        waitFor { reopened.pages.any { it.type == 0 } }
        assertEquals(View.VISIBLE, reopened.verticalList.visibility)
        assertEquals(pages, reopened.pages.count { it.chapterIndex == 1 })
    }

    @Test
    fun theRightQuizAnswerEarnsItsPointsOnce() {
        UserSessionUtils.setUserOpenId("3001")
        val activity = open(1, "102")
        waitFor { shown(activity).type == 0 }
        // Finds book 102 chapter 1's quiz card by type 3 and shows it without animation.
        val quiz = activity.pages.indexOfFirst { it.type == 3 }
        activity.viewPager.setCurrentItem(quiz, false)
        shadowOf(Looper.getMainLooper()).idle()
        val answers = shownPage(activity).findViewById<AnswerView>(R.id.answerView)!!.recyclerView

        // Row 1 is the right answer here: user 3001 goes from 120 to 125 points, and question 501
        // is recorded.
        answers.getChildAt(1).performClick()
        waitFor { server.state.userById(3001).answered.contains(501) }
        assertEquals(125, server.state.userById(3001).gold)

        // the card is answered: the other rows no longer answer
        answers.getChildAt(1).performClick()
        answers.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(125, server.state.userById(3001).gold)
    }

    @Test
    fun aTranslationRatingIsKeptAndPaidOnce() {
        UserSessionUtils.setUserOpenId("3001")
        val activity = open(2, "102")
        waitFor { shown(activity).type == 0 }
        activity.viewPager.setCurrentItem(activity.pages.indexOfFirst { it.type == 4 }, false)
        shadowOf(Looper.getMainLooper()).idle()
        val scores = inPages<CommentView>(activity, R.id.commentView).recyclerView

        // The fourth row stores a score of 4 for rating id 601 and pays 3 points, from 120 to 123.
        scores.getChildAt(3).performClick()
        waitFor { server.state.userById(3001).translateScores[601] == 4 }
        assertEquals(123, server.state.userById(3001).gold)
    }

    @Test
    fun theEndOfTheBookRecommendsOtherBooksAndChangesThem() {
        val activity = open(4)
        waitFor { shown(activity).type == 0 }
        // The end page (type 5) follows the last chapter of book 101.
        activity.viewPager.setCurrentItem(activity.pages.indexOfFirst { it.type == 5 }, false)
        shadowOf(Looper.getMainLooper()).idle()
        val recommend = inPages<BookOverRecommend>(activity, R.id.bookOverRecommend)
        // Two recommendations (books 102 and 103) come first. The change button replaces them with
        // one, book 104.
        waitFor { recommend.recyclerView.childCount == 2 }
        assertEquals(listOf(102L, 103L), recommend.novelList.map { it.getNovelId() })

        recommend.rlChange.performClick()
        waitFor { recommend.novelList.size == 1 }
        assertEquals(104L, recommend.novelList[0].getNovelId())
    }

    @Test
    fun theRewardVideoCardOffersItsTaskAndTellsWhenNoVideoIsThere() {
        val activity = open(1, "103")
        waitFor { shown(activity).type == 0 }
        // The reward video card of book 103 chapter 1 is found by type 6.
        activity.viewPager.setCurrentItem(activity.pages.indexOfFirst { it.type == 6 }, false)
        shadowOf(Looper.getMainLooper()).idle()
        val card = inPages<HorizontalAdVideoView>(activity, R.id.adVideoView)
        assertEquals("Watch a video to earn 10 points", card.infoText.text.toString())

        // With no video to play, a dialog with an OK button appears and the reader stays on
        // chapter index 0.
        card.watchAdButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok) != null }
        assertEquals(0, shown(activity).chapterIndex)
    }

    @Test
    fun aChapterOpenToCorrectionsShowsTheRuleTipOnce() {
        val tip = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getString(R.string.participate_error_correction_get_reward_rule)
        // Counts shown dialogs whose views contain the rule text. Opening chapter 3 in a new
        // activity must not add a second, so the tip is remembered across activities.
        fun tipsShown() = ShadowDialog.getShownDialogs().count { tip in ReaderScreens.texts(it.window!!.decorView) }
        val first = open(2)
        waitFor { shown(first).type == 0 && tipsShown() == 1 }
        controller.pause().stop().destroy()
        val again = open(3)
        waitFor { shown(again).type == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tipsShown())
    }
}
