package com.jalvilia.page.myComment

import android.view.View
import androidx.fragment.app.Fragment
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.AccountScreens.idle
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.row
import com.jalvilia.page.AccountScreens.start
import com.jalvilia.page.AccountScreens.until
import com.jalvilia.page.myComment.fragment.book.MyBookCommentFragment
import com.jalvilia.page.myComment.fragment.paragraph.MyParagraphCommentFragment
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer

/** My comments: the book and paragraph tabs list the user's comments from the server; like, delete and open. */
@RunWith(RobolectricTestRunner::class)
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
        val list = tab<MyBookCommentFragment>().binding!!.rvCommon
        until { list.adapter?.itemCount == 2 }
        row(list, 0).findViewById<View>(R.id.ll_give_a_like).performClick()
        until { server.state.comments.first { it.id == 5001L }.likes.contains(3001L) }

        row(list, 0).findViewById<View>(R.id.ll_book_info).performClick()
        assertEquals("101", shadowOf(page).nextStartedActivity.getStringExtra("novelId"))

        row(list, 0).findViewById<View>(R.id.iv_comment_report_or_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_comment_delete).performClick()
        until { list.adapter?.itemCount == 1 }
        assertFalse(server.state.comments.any { it.id == 5001L })
    }

    @Test
    fun aParagraphCommentIsLikedAndOpensTheReaderAtItsParagraph() {
        page.binding.vpArticle.currentItem = 1
        idle()
        val list = tab<MyParagraphCommentFragment>().binding!!.rvCommon
        until { list.adapter?.itemCount == 1 }
        row(list, 0).findViewById<View>(R.id.ll_give_a_like).performClick()
        until { server.state.comments.first { it.id == 5101L }.likes.contains(3001L) }

        row(list, 0).findViewById<View>(R.id.ll_chapter).performClick()
        until { shadowOf(page).peekNextStartedActivity() != null }
        val reader = shadowOf(page).nextStartedActivity
        assertEquals(1001L, reader.getLongExtra("chapterId", 0))
        assertEquals(1, reader.getIntExtra("paragraphId", 0))
        assertTrue(server.state.comments.any { it.id == 5101L })

        row(list, 0).findViewById<View>(R.id.iv_comment_report_or_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_comment_delete).performClick()
        until { list.adapter?.itemCount == 0 }
        assertFalse(server.state.comments.any { it.id == 5101L })
    }

    private inline fun <reified F : Fragment> tab(): F {
        until { page.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return page.supportFragmentManager.fragments.first { it is F } as F
    }
}
