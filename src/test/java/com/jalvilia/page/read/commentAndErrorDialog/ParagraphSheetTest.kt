/*
 * Robolectric tests of the paragraph sheet, a CommentAndErrorDialog, on a 360x720 dp screen. Each
 * test opens ReadActivity on chapter 1 of book 101 and turns to the page where a paragraph's badge
 * is drawn. It then taps that badge or long-presses a character to open the sheet. The tests check
 * comments, likes, reports, correction votes, submitted corrections and muting against both the
 * views and the server's state. page draws the BookView into a bitmap before each use because
 * badge tap areas are computed while drawing. tearDown destroys the activity and stops the server,
 * so every test must call open.
 */
package com.jalvilia.page.read.commentAndErrorDialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belsavan.ad.utils.ReadUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.GetNovelDetailInfoReq
import com.jalvilia.net.response.GetNovelDetailInfoResp
import com.jalvilia.page.AccountScreens
import com.jalvilia.page.common.HomeMoreActivity
import com.jalvilia.page.read.BookView
import com.jalvilia.page.read.ReadActivity
import com.jalvilia.page.read.errorRewarded.ErrorRewardedActivity
import com.pointsculture.finovel.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import server.State
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.UserTaps

/** A paragraph's comments, votes and corrections, opened from the reader of a seeded book on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ParagraphSheetTest {
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<ReadActivity>

    @Before
    fun setUp() {
        server = ReaderServer.start()
        // Horizontal mode puts pages in the pager that open and page search.
        ReadUtils.setHorizontal()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        server.stop()
    }

    /** Taps a comment row's report-or-delete button, which shows its picture. */
    private fun tapMenu(row: View) {
        val menu = row.findViewById<ImageView>(R.id.iv_comment_report_or_delete)
        // The assertion fails with a message before the tap if the button has no picture.
        assertNotNull("the row's menu button shows no picture", menu.drawable)
        UserTaps.tap(menu)
    }

    /** The reader on chapter 1 of book 101, turned to the first page where paragraph [index] ends (with its badge). */
    private fun open(index: Int = 1): ReadActivity {
        val detail: GetNovelDetailInfoResp = runBlocking {
            // responseData!! fails the test if the server sent no book detail.
            ApiEngine.apiService.getNovelDetailInfoReq(GetNovelDetailInfoReq("", "101")).responseData!!
        }
        val intent = ReadActivity.intent(ApplicationProvider.getApplicationContext(), detail.chapterList,
            detail.novelInfo, detail.chapterList.first { it.chapterNo == 1 }.novelChapterId)
        controller = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        // Waits until chapter index 0 has text pages before searching them.
        assertTrue(ReaderScreens.idleUntil { activity.pages.any { it.type == 0 && it.chapterIndex == 0 } })
        // paragraphIds holds one entry per line, parallel to correctionNums. A paragraph split
        // over pages shows up on several pages.
        val pages = activity.pages.withIndex().filter { it.value.chapterIndex == 0 && it.value.paragraphIds.contains(index) }
        // Prefers the first page where one of the paragraph's lines carries a count above 0, since
        // that is where the badge is drawn. Otherwise it falls back to the paragraph's first page.
        // Example: counts [0] on page 2 and [2] on page 3 pick page 3.
        val ends = pages.firstOrNull { p -> p.value.paragraphIds.indices.any { p.value.paragraphIds[it] == index && p.value.correctionNums[it] > 0 } }
        // Shown without animation so the current item changes at once.
        activity.viewPager.setCurrentItem((ends ?: pages.first()).index, false)
        assertTrue(ReaderScreens.idleUntil { page(activity) != null })
        return activity
    }

    /** The page shown, drawn as the screen draws it (its badges' tap areas are laid out in drawing). */
    private fun page(activity: ReadActivity): BookView? = find<BookView>(activity.viewPager) {
        // width > 0 restricts the search to a laid-out view. It returns null until the pager has
        // laid out the current page, which open's wait relies on.
        it is BookView && it.width > 0 && it.pageContent === activity.pages.getOrNull(activity.viewPager.currentItem)
    }?.also { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }

    /** The count the badge of paragraph [index] shows on the page. */
    private fun badge(activity: ReadActivity, index: Int): Int {
        val content = page(activity)!!.pageContent
        // A paragraph's lines may carry different counts, and the largest is the badge value. For
        // example, counts 0 and 2 give 2.
        return content.paragraphIds.indices.filter { content.paragraphIds[it] == index }.maxOf { content.correctionNums[it] }
    }

    /** Holds a character of paragraph [index] on the page shown: the reader's selection menu opens. */
    private fun hold(activity: ReadActivity, index: Int): AlertDialog {
        val view = page(activity)!!
        // Takes the second character of the paragraph's first line with more than two characters,
        // so the point is not at the line's first character.
        val char = view.pageContent.txtLines.first { it.paragraphIndex == index && it.charsData.size > 2 }.charsData[1]
        val x = (char.bottomLeftPosition.x + char.bottomRightPosition.x) / 2f
        // The point sits 2 px above the character's bottom edge and midway across, inside the
        // character.
        val y = char.bottomLeftPosition.y - 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The clock advances 600 ms while the finger is down so the long press fires before UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // The selection menu is expected to be the latest dialog; the cast fails otherwise.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Taps the badge of paragraph [index] on the page shown: the paragraph's sheet opens over the reader. */
    private fun tapBadge(activity: ReadActivity, index: Int): CommentAndErrorDialog {
        val view = page(activity)!!
        // commentAreas are filled during drawing, which page() has just done. first throws if the
        // paragraph has no badge on this page.
        val rect = view.commentAreas.first { it.paragraphId == index }.rect
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0))
        return shownSheet(activity)
    }

    private fun shownSheet(activity: ReadActivity): CommentAndErrorDialog {
        var sheet: CommentAndErrorDialog? = null
        // The sheet is searched in the activity's own view tree. It counts as shown only once its
        // tab titles are filled.
        assertTrue(ReaderScreens.idleUntil { sheet = find(activity.window.decorView) { it is CommentAndErrorDialog }; sheet?.tabTitles?.isNotEmpty() == true })
        return sheet!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(root: View, test: (View) -> Boolean): T? {
        // Depth-first, parent before children, and the first match wins. The unchecked cast means
        // a wrong T fails at the caller.
        if (test(root)) return root as T
        if (root is ViewGroup) for (i in 0 until root.childCount) find<T>(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Only rows attached to the RecyclerView are searched. first throws if none shows the text.
     */
    private fun row(sheet: View, text: String): View {
        val list = sheet.findViewById<RecyclerView>(R.id.rv_base)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_comment_content)?.text?.toString() == text }
    }

    private fun comments(sheet: View): List<String> {
        val list = sheet.findViewById<RecyclerView>(R.id.rv_base)
        // Rows without a comment text view, such as non-comment rows, are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_comment_content)?.text?.toString() }
    }

    @Test
    fun aCommentSentIsListedAndCountedThenDeleted() {
        ReaderScreens.signIn()
        val activity = open()
        // Paragraph 1 starts with a badge of 2: one comment and one correction vote, matching the
        // two tab titles.
        assertEquals(2, badge(activity, 1))
        val sheet = tapBadge(activity, 1)
        assertEquals(listOf("Comment(1)", "Vote(1)"), sheet.tabTitles)
        assertTrue(ReaderScreens.idleUntil { comments(sheet).contains("This line made me stop and read it twice.") })

        // the input under the list
        sheet.findViewById<View>(R.id.rl_comment).findViewById<View>(R.id.tv_comment_content).performClick()
        (ReaderScreens.inDialog(R.id.et_comment_content) as EditText).setText("Lovely turn of phrase.")
        ReaderScreens.inDialog(R.id.tv_send)!!.performClick()
        // the send's pull to refresh ends before the delete, or a late page would bring the comment back
        val refresh = sheet.findViewById<com.drake.brv.PageRefreshLayout>(R.id.prl_root)
        assertTrue(ReaderScreens.idleUntil { comments(sheet).contains("Lovely turn of phrase.") && refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None })
        // Sending raises both the Comment tab count and the page badge by one.
        assertEquals(listOf("Comment(2)", "Vote(1)"), sheet.tabTitles)
        assertEquals(3, badge(activity, 1))

        // deleted from its row's menu
        tapMenu(row(sheet, "Lovely turn of phrase."))
        // For the reader's own comment this menu item deletes it. Both counts drop back.
        ReaderScreens.inDialog(R.id.ll_comment_report)!!.performClick()
        assertTrue(ReaderScreens.idleUntil { !comments(sheet).contains("Lovely turn of phrase.") })
        assertEquals(listOf("Comment(1)", "Vote(1)"), sheet.tabTitles)
        assertEquals(2, badge(activity, 1))
    }

    @Test
    fun anotherReadersCommentIsLikedUnlikedAndReported() {
        // Adds a comment by user 3002 on paragraph 1 of chapter 1001, so the signed-in reader sees
        // another reader's comment.
        server.state.comments.add(State.Comment().apply {
            id = 4100; bookId = 101; chapterId = 1001; paragraphId = 1; userId = 3002; content = "Not my favourite line."; time = "2026-07-04 10:00"
        })
        ReaderScreens.signIn()
        val sheet = tapBadge(open(), 1)
        assertTrue(ReaderScreens.idleUntil { comments(sheet).contains("Not my favourite line.") })
        val comment = server.state.comments.first { it.id == 4100L }
        // Both lambdas find the row again on each call rather than holding on to one view.
        val like = { row(sheet, "Not my favourite line.").findViewById<View>(R.id.ll_give_a_like).performClick() }
        val count = { row(sheet, "Not my favourite line.").findViewById<TextView>(R.id.tv_goodCount).text.toString() }

        like()
        // The server's like list holds user 3001 after the first like and is empty after the
        // second.
        assertTrue(ReaderScreens.idleUntil { comment.likes == listOf(3001L) })
        assertEquals("1", count())
        like()
        assertTrue(ReaderScreens.idleUntil { comment.likes.isEmpty() })
        assertEquals("0", count())
        // a like again within 3 s only shows: no request (checked once the later report has reached the server)
        like()
        assertTrue(ReaderScreens.idleUntil { count() == "1" })

        tapMenu(row(sheet, "Not my favourite line."))
        ReaderScreens.inDialog(R.id.ll_comment_report)!!.performClick()
        // The report carries the comment id, report type "1" and the author's id.
        assertTrue(ReaderScreens.idleUntil { server.state.reports.any { it["contentId"] == "4100" && it["reportType"] == "1" && it["publisherId"] == "3002" } })
        // Checked once the report has reached the server: the third like sent no request, so likes
        // is still empty.
        assertTrue(comment.likes.isEmpty())
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun aVoteForACorrectionIsCounted() {
        ReaderScreens.signIn()
        val activity = open()
        val sheet = tapBadge(activity, 1)
        find<TextView>(sheet) { it is TextView && it.text == "Vote(1)" }!!.performClick()
        // The vote tab is a fragment in the activity's fragment manager. single() fails unless
        // there is exactly one.
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<ErrorRewardedVoteFragment>().single()
        val rows = tab.binding!!.recyclerView
        assertTrue(ReaderScreens.idleUntil { rows.childCount == 2 })
        // Row 1 shows the seeded correction's text.
        assertEquals("The Lantern Keeper, chapter 1. The second paragraph, with its typo mended.",
            rows.getChildAt(1).findViewById<TextView>(R.id.tv_vote_content).text.toString())

        // Row 1 is selected, then fifthTextView is clicked. The server records user 3001's vote,
        // and the row's count rises from 1 to 2.
        rows.getChildAt(1).findViewById<View>(R.id.ll_vote_item).performClick()
        tab.binding!!.fifthTextView.performClick()
        assertTrue(ReaderScreens.idleUntil { server.state.corrections.single().votes.contains(3001L) })
        assertTrue(ReaderScreens.idleUntil { rows.childCount == 2 && rows.getChildAt(1).findViewById<TextView>(R.id.tv_vote_num).text.toString() == "2" })
    }

    @Test
    fun aCorrectionFromTheSelectionMenuRaisesTheCount() {
        ReaderScreens.signIn()
        val activity = open()
        // Item 1 of the selection menu starts ErrorRewardedActivity. Robolectric does not launch
        // it, so its recorded intent is built into a new activity here.
        hold(activity, 1).listView.performItemClick(null, 1, 1)
        val screen = Robolectric.buildActivity(ErrorRewardedActivity::class.java, ReaderScreens.nextStarted()).setup().get()
        val tip = screen.findViewById<TextView>(R.id.tv_tip_improve_quality_content_next)
        // The reward tip must become visible and mention 10.
        assertTrue(ReaderScreens.idleUntil { tip.visibility == View.VISIBLE && tip.text.contains("10") })

        // the original copied unchanged is no correction
        screen.findViewById<View>(R.id.tv_copy_original).performClick()
        val edit = screen.findViewById<EditText>(R.id.et_you_content)
        screen.findViewById<View>(R.id.tv_submit_content).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Submitting the unchanged original keeps the screen open and adds no correction: the
        // seeded one stays the only one.
        assertTrue(!screen.isFinishing)
        assertEquals(1, server.state.corrections.size)

        edit.setText(edit.text.toString().replace("Paragraph 2", "The second paragraph"))
        // Resets the click throttle's last time so the second submit is not dropped for following
        // the first too closely.
        com.jalvilia.util.ClickThrottleUtils.lastTime = 0
        screen.findViewById<View>(R.id.tv_submit_content).performClick()
        assertTrue(ReaderScreens.idleUntil { screen.isFinishing })
        assertEquals(2, server.state.corrections.size)
        // The accepted correction raises paragraph 1's badge from 2 to 3.
        assertEquals(3, badge(activity, 1))
    }

    @Test
    fun theInputOpensNoEditorForASignedOutOrBannedReader() {
        // No signIn here, so the input must lead to HomeMoreActivity rather than the editor.
        val activity = open()
        val sheet = tapBadge(activity, 1)
        val input = sheet.findViewById<View>(R.id.rl_comment).findViewById<TextView>(R.id.tv_comment_content)
        input.performClick()
        assertEquals(HomeMoreActivity::class.java.name, ReaderScreens.nextStarted()!!.component!!.className)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.et_comment_content) != null })

        // commentBan is set to 2 on the server for user 3001 before signing in.
        server.state.userById(3001).commentBan = 2
        ReaderScreens.signIn()
        // The sheet is dismissed and opened again after signing in. The test expects the reopened
        // input to show the muted text and a mute tip instead of the editor.
        sheet.dismiss()
        val banned = tapBadge(activity, 1)
        val bannedInput = banned.findViewById<View>(R.id.rl_comment).findViewById<TextView>(R.id.tv_comment_content)
        assertTrue(ReaderScreens.idleUntil { bannedInput.text.toString() == "You are muted and cannot comment now" })
        bannedInput.performClick()
        assertEquals("You can no longer comment.", (ReaderScreens.inDialog(R.id.tv_mute_tip) as TextView).text.toString())
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.et_comment_content) != null })
    }

    @Test
    fun aParagraphWithoutRemarksOpensFromTheMenuEmptyWithNoVoteTabThenListsTwoCommentsSentInARow() {
        ReaderScreens.signIn()
        val activity = open(0)
        // Item 0 of the selection menu opens the sheet for paragraph 0 and the editor with it.
        hold(activity, 0).listView.performItemClick(null, 0, 0)
        val sheet = shownSheet(activity)
        assertEquals(listOf("Comment(0)"), sheet.tabTitles)
        // Only a shown tv_null counts, so a hidden empty view elsewhere cannot pass.
        assertTrue(ReaderScreens.idleUntil { find<TextView>(sheet) { it.id == R.id.tv_null && it.isShown }?.text == "No comments yet" })

        // the menu's Comment opens the editor
        (ReaderScreens.inDialog(R.id.et_comment_content) as EditText).setText("First thought.")
        ReaderScreens.inDialog(R.id.tv_send)!!.performClick()
        assertTrue(ReaderScreens.idleUntil { comments(sheet) == listOf("First thought.") })
        // the second, from the input under the list, is sent at once: its answer may come while the first one's reload still shows
        sheet.findViewById<View>(R.id.rl_comment).findViewById<View>(R.id.tv_comment_content).performClick()
        val editor = ShadowDialog.getLatestDialog()
        editor.findViewById<EditText>(R.id.et_comment_content).setText("Second thought.")
        editor.findViewById<View>(R.id.tv_send).performClick()
        // Waits for the tab count to reach 2. The list then shows the newer comment first.
        AccountScreens.until { sheet.tabTitles == listOf("Comment(2)") }
        assertTrue(ReaderScreens.idleUntil { comments(sheet) == listOf("Second thought.", "First thought.") })
    }
}

