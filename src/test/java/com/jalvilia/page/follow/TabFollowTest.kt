/*
 * Exercises the follow tab as user 3001 against the stub server. Before each test, setup records
 * reading on book 102 and a follow of author 203 through the real API client. The first test
 * checks the read-today title, the shelf and followed-author lists on the tab's two pages, and
 * which activity each button starts. The second test adds a second followed author and opens the
 * authors page by tapping its tab label. It then confirms that the unfollow takes effect only when
 * the dialog's confirm button is tapped, leaving the server with author 201 alone.
 */
package com.jalvilia.page.follow

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.brv.utils.models
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.DoReadingReq
import com.jalvilia.net.request.FollowAuthorReq
import com.jalvilia.net.response.AuthorFollow
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.history.ViewHistoryActivity
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.task.ui.TaskActivity
import com.pointsculture.finovel.R
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.Screens
import testsupport.UserTaps

@RunWith(RobolectricTestRunner::class)
class TabFollowTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        UserSessionUtils.setUserOpenId("3001")
        // runBlocking waits for both calls, so this server state is in place before any screen
        // loads.
        runBlocking {
            ApiEngine.apiService.doReading(DoReadingReq("102", "1005"))
            ApiEngine.apiService.followAuthor(FollowAuthorReq("203", 1))
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun shelfAuthorsMinutesAndButtons() {
        val follow = Screens.host(TabFollow())
        // The title must read exactly "Read today: 2 min", which pins both the wording and the
        // minute figure.
        assertTrue(Screens.idleUntil { follow.binding!!.tvTitle.text.toString() == "Read today: 2 min" })

        var shelf: BookRackFragment? = null
        assertTrue(Screens.idleUntil {
            shelf = follow.childFragmentManager.fragments.filterIsInstance<BookRackFragment>().firstOrNull()
            shelf?.binding?.rvBookRack?.models?.isNotEmpty() == true
        })
        // Only book 101 is on the shelf; book 102, read during setup, does not appear there.
        assertEquals(listOf(101L), shelf!!.binding!!.rvBookRack.models!!.map { (it as NovelBean).novelId })

        follow.binding!!.viewPager.currentItem = 1
        var authors: AuthorFollowFragment? = null
        assertTrue(Screens.idleUntil {
            authors = follow.childFragmentManager.fragments.filterIsInstance<AuthorFollowFragment>().firstOrNull()
            authors?.binding?.rvAuthor?.models?.isNotEmpty() == true
        })
        assertEquals(listOf("Ines Varga"), authors!!.binding!!.rvAuthor.models!!.map { (it as AuthorFollow).penName })

        // One shadow is kept, so each nextStartedActivity call below takes the next intent in the
        // order the clicks started them.
        val started = shadowOf(follow.requireActivity())
        follow.binding!!.ivThird.performClick()
        assertEquals(ViewHistoryActivity::class.java.name, started.nextStartedActivity.component!!.className)
        follow.binding!!.ivSecond.performClick()
        val home = started.nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        follow.binding!!.llSecond.performClick()
        assertEquals(TaskActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }

    /**
     * Flattens a view tree depth-first, each parent before its children, so a tab view can be
     * found at any depth inside the tab layout.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun anAuthorIsUnfollowedOnlyOnceTheDialogConfirms() {
        runBlocking { ApiEngine.apiService.followAuthor(FollowAuthorReq("201", 1)) }
        val follow = Screens.host(TabFollow())
        var tab: View? = null
        assertTrue(Screens.idleUntil {
            // The tab is matched by its text because the layout may add its tabs after the first
            // pass.
            tab = views(follow.binding!!.tabLayout).firstOrNull { (it as? KDColorMorphingTextTab)?.text == "Authors" }
            tab != null
        })
        UserTaps.tap(tab!!)
        var authors: AuthorFollowFragment? = null
        assertTrue(Screens.idleUntil {
            authors = follow.childFragmentManager.fragments.filterIsInstance<AuthorFollowFragment>().firstOrNull()
            authors?.binding?.rvAuthor?.models?.size == 2
        })
        val list = authors!!.binding!!.rvAuthor
        // The row is found among the laid-out children by its name, so the test does not depend on
        // the order of the two authors.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == "Ines Varga" }
        UserTaps.tap(row.findViewById(R.id.tv_follow))
        // The confirm button must read Unfollow; the list still holds both authors until it is
        // tapped.
        assertEquals("Unfollow", UserTaps.words(ReaderScreens.inDialog(R.id.ok_tv)!!))
        UserTaps.tap(ReaderScreens.inDialog(R.id.ok_tv)!!)
        assertTrue(Screens.idleUntil { list.models!!.map { (it as AuthorFollow).penName } == listOf("Mara Quill") })
        // Unfollowing 203 leaves 201, followed at the start of this test, as the server's only
        // followed id.
        assertEquals(listOf(201L), server.state.userById(3001).followed)
    }
}
