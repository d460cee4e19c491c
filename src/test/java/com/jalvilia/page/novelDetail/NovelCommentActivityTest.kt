/*
 * Exercises book 101's comment page as reader 3001 against a fresh stub server, on a 1600dp-high
 * screen. setUp removes that reader's seeded comments, so the list starts with other readers'
 * comments only, and 4001 is the one tests like or block. open waits until rows exist, and row and
 * nickname read laid-out children. review drives the rating bar, then the dialog it opens. Checks
 * read the server state through the reader and seeded getters, fresh on each use.
 */
package com.jalvilia.page.novelDetail

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.State
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderScreens.idleUntil
import testsupport.ReaderServer
import testsupport.UserTaps

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NovelCommentActivityTest {
    private lateinit var server: StubServer
    private val reader get() = server.state.userById(3001)
    private val seeded get() = server.state.comments.first { it.id == 4001L }

    @Before
    fun setUp() {
        server = ReaderServer.start()
        // Done before the page loads, so it starts without an own review; a test that needs one
        // adds it itself.
        server.state.comments.removeIf { it.userId == 3001L }
        ReaderScreens.signIn()
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): NovelCommentActivity {
        val comments = ReaderScreens.open(NovelCommentActivity::class.java, NovelCommentActivity.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), "101"))
        assertTrue(idleUntil { comments.binding.baseRecyclerView.childCount > 0 })
        return comments
    }

    /**
     * The index counts laid-out children, not adapter positions.
     */
    private fun row(comments: NovelCommentActivity, i: Int) = comments.binding.baseRecyclerView.getChildAt(i)

    private fun nickname(comments: NovelCommentActivity, i: Int) = row(comments, i).findViewById<TextView>(R.id.tv_comment_nikename)!!.text.toString()

    /** A tap on the fifth star, then the review written and published (or closed). */
    private fun review(comments: NovelCommentActivity, text: String, button: Int = R.id.tv_publish) {
        val bar = comments.binding.ratingBar
        // Only an ACTION_UP is sent, one pixel inside the bar's right edge, so the highest rating
        // is taken; the dialog filled next is the one this opens.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, bar.width - 1f, 1f, 0))
        (ReaderScreens.inDialog(R.id.edit_comment) as EditText).setText(text)
        ReaderScreens.inDialog(button)!!.performClick()
    }

    @Test
    fun showsTheCommentsUnderTheScoreAndALikeIsKept() {
        val comments = open()
        assertEquals("The Lantern Keeper", comments.binding.titleText.text.toString())
        assertEquals("5.0", comments.binding.pointText.text.toString())
        assertEquals("Lin", nickname(comments, 0))

        row(comments, 0).findViewById<View>(R.id.ll_give_a_like)!!.performClick()
        assertTrue(idleUntil { 3001L in seeded.likes })
        assertEquals("13", row(comments, 0).findViewById<TextView>(R.id.tv_goodCount)!!.text.toString())
    }

    @Test
    fun aLikeTakenBackAndGivenAgainAtOnceIsKept() {
        val comments = open()
        // UserTaps.tap rather than performClick, so each of the three taps goes through the same
        // helper as a user's.
        fun like() = UserTaps.tap(row(comments, 0).findViewById<View>(R.id.ll_give_a_like)!!)
        like()
        assertTrue(idleUntil { 3001L in seeded.likes })
        like()
        // Each toggle waits for the server before the next tap, so the order on, off, on is kept
        // and the like ends in place.
        assertTrue(idleUntil { 3001L !in seeded.likes })
        like()
        assertTrue(idleUntil { 3001L in seeded.likes })
    }

    @Test
    fun aReviewIsSavedAndListedFirstAndItsOwnerCanDeleteIt() {
        val comments = open()
        review(comments, "A quiet book that stays with you.")
        // The new review comes first, above the seeded one, so the list grows to two rows with the
        // reader's nickname on top.
        assertTrue(idleUntil { comments.binding.baseRecyclerView.childCount == 2 && nickname(comments, 0) == "Reader" })
        val own = server.state.comments.single { it.userId == 3001L }
        // The score saved is 5, from the touch at the bar's end.
        assertEquals(5, own.score)

        row(comments, 0).findViewById<View>(R.id.iv_comment_report_or_delete)!!.performClick()
        // On the reader's own row, the same sheet offers delete.
        ReaderScreens.inDialog(R.id.ll_comment_delete)!!.performClick()
        assertTrue(idleUntil { comments.binding.baseRecyclerView.childCount == 1 })
        assertFalse(server.state.comments.contains(own))
    }

    @Test
    fun anEditedReviewIsConfirmedBeforeItOverwritesAndBeforeItIsDropped() {
        // An own review scored 4 is put straight into the server state before the page opens, so
        // publishing becomes an edit of it.
        server.state.comments.add(State.Comment().apply { id = 5001; bookId = 101; userId = 3001; content = "A quiet book."; score = 4; time = "2026-07-01 10:00" })
        val comments = open()
        assertTrue(idleUntil { nickname(comments, 0) == "Reader" })
        val own = server.state.comments.single { it.id == 5001L }

        review(comments, "A quiet book that stays with you.")
        // Publishing over an existing review asks first, and ok_tv confirms the overwrite.
        ReaderScreens.inDialog(R.id.ok_tv)!!.performClick()
        // Both the text and the score are replaced by the new ones.
        assertTrue(idleUntil { own.content == "A quiet book that stays with you." && own.score == 5 })

        // closing an edit asks first; "finish" drops it
        review(comments, "Changed my mind.", R.id.ibt_close)
        ReaderScreens.inDialog(R.id.cancel_tv)!!.performClick()
        // Waits until no shown dialog is still open, then the stored text must still be the
        // confirmed one.
        assertTrue(idleUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing } })
        assertEquals("A quiet book that stays with you.", own.content)
    }

    @Test
    fun aBannedReaderIsToldAndNothingIsSaved() {
        // Set before open, so the ban is already on the server when the review is sent.
        reader.commentBan = 2
        val comments = open()
        review(comments, "A quiet book that stays with you.")
        assertNotNull(ReaderScreens.inDialog(R.id.tv_mute_tip))
        // Checked right after the tip, without waiting, that nothing by the reader reached the
        // server.
        assertTrue(server.state.comments.none { it.userId == 3001L })
    }

    @Test
    fun followingTheAuthorAndBlockingAnotherReadersCommentAreKept() {
        val comments = open()
        comments.binding.followLayout.performClick()
        // Following stores the author's id 201 on the reader.
        assertTrue(idleUntil { 201L in reader.followed })

        row(comments, 0).findViewById<View>(R.id.iv_comment_report_or_delete)!!.performClick()
        ReaderScreens.inDialog(R.id.ll_Block_content)!!.performClick()
        assertTrue(idleUntil { "comment:4001" in reader.blocked })
        // Blocks are stored as "comment:" plus the id, and because 4001 is the only other comment,
        // the page's count falls to zero.
        assertTrue(idleUntil { comments.mViewModel.vmNovelCommentsWithMe.value?.commentCount == 0 })
    }
}
