/*
 * Opens the my-comments activity as reader 3001 against a fresh stub server and works each tab's
 * RecyclerView through its rows. The tab helper waits until the wanted fragment has a view, and
 * row waits until a position is bound. deleteFrom goes through the sheet that a row's delete
 * picture opens. Each test reads as taps followed by until checks on the server's comment list.
 * The paragraph tab is reached by setting the pager's current item and idling before its fragment
 * is looked up.
 */
package com.jalvilia.page.myComment

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.AccountScreens.idle
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.start
import com.jalvilia.page.AccountScreens.until
import com.jalvilia.page.myComment.fragment.book.MyBookCommentFragment
import com.jalvilia.page.myComment.fragment.paragraph.MyParagraphCommentFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer
import testsupport.UserTaps

/** My comments: the book and paragraph tabs list the user's comments from the server; like, delete and open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class MyCommentTest {
    private lateinit var server: StubServer
    private lateinit var page: MyCommentActivity

    @Before
    fun setUp() {
        server = ReaderServer.start()
        online()
        UserSessionUtils.setUserOpenId("3001")
        page = start(MyCommentActivity::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun bookCommentsAreLikedDeletedAndOpenTheirBook() {
        // The adapter's itemCount is the data size, which can run ahead of the rows actually
        // bound, hence the row helper below.
        val list = tab<MyBookCommentFragment>().binding!!.rvCommon
        until { list.adapter?.itemCount == 2 }
        // each row is as high as its content: both show at once
        row(list, 1)
        // Comment 5001 is the first book comment, and a like is stored as the reader's id 3001 in
        // its likes.
        UserTaps.tap(row(list, 0).findViewById(R.id.ll_give_a_like))
        until { server.state.comments.first { it.id == 5001L }.likes.contains(3001L) }

        UserTaps.tap(row(list, 0).findViewById(R.id.ll_book_info))
        // The book area opens that book's detail, with its id passed as a string extra.
        assertEquals("101", shadowOf(page).nextStartedActivity.getStringExtra("novelId"))

        deleteFrom(row(list, 0))
        until { list.adapter?.itemCount == 1 }
        // After the delete, the list drops to one row and 5001 is gone from the server as well.
        assertFalse(server.state.comments.any { it.id == 5001L })
    }

    @Test
    fun aParagraphCommentIsLikedAndOpensTheReaderAtItsParagraph() {
        // Moves the ViewPager to the paragraph tab; idle runs the main looper so that fragment
        // exists before tab() looks for it.
        page.binding.vpArticle.currentItem = 1
        idle()
        val list = tab<MyParagraphCommentFragment>().binding!!.rvCommon
        until { list.adapter?.itemCount == 1 }
        UserTaps.tap(row(list, 0).findViewById(R.id.ll_give_a_like))
        until { server.state.comments.first { it.id == 5101L }.likes.contains(3001L) }

        UserTaps.tap(row(list, 0).findViewById(R.id.ll_chapter))
        // The reader is started after the tap has returned, so the test peeks without consuming
        // until it appears, then takes it.
        until { shadowOf(page).peekNextStartedActivity() != null }
        val reader = shadowOf(page).nextStartedActivity
        // Chapter 1001 is passed as a long and paragraph 1 as an int; the defaults of 0 make a
        // missing extra fail.
        assertEquals(1001L, reader.getLongExtra("chapterId", 0))
        assertEquals(1, reader.getIntExtra("paragraphId", 0))
        // Opening the paragraph does not remove the comment.
        assertTrue(server.state.comments.any { it.id == 5101L })

        deleteFrom(row(list, 0))
        until { list.adapter?.itemCount == 0 }
        assertFalse(server.state.comments.any { it.id == 5101L })
    }

    /** The row at [position] of a list, once the list shows it. */
    private fun row(list: RecyclerView, position: Int): View {
        var row: View? = null
        // findViewHolderForAdapterPosition gives null until the position is laid out, so the
        // lookup is retried inside until and the first bound view is kept.
        until { row = list.findViewHolderForAdapterPosition(position)?.itemView; row != null }
        return row!!
    }

    /** Deletes a row's comment through its delete picture and the sheet's Delete. */
    private fun deleteFrom(row: View) {
        val delete = row.findViewById<ImageView>(R.id.iv_comment_report_or_delete)
        // The icon must be present before the tap, since a row without it offers the reader
        // nothing to tap.
        assertNotNull(delete.drawable)
        UserTaps.tap(delete)
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_comment_delete))
    }

    /**
     * Reified so the is-check can test for F. It waits for an F that already has its view, because
     * callers read its binding right away, then returns the first fragment of type F.
     */
    private inline fun <reified F : Fragment> tab(): F {
        until { page.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return page.supportFragmentManager.fragments.first { it is F } as F
    }
}
