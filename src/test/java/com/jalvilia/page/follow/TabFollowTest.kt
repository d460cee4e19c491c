package com.jalvilia.page.follow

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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import testsupport.ReaderServer
import testsupport.Screens

@RunWith(RobolectricTestRunner::class)
class TabFollowTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        UserSessionUtils.setUserOpenId("3001")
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
        assertTrue(Screens.idleUntil { follow.binding!!.tvTitle.text.toString() == "Read today: 2 min" })

        var shelf: BookRackFragment? = null
        assertTrue(Screens.idleUntil {
            shelf = follow.childFragmentManager.fragments.filterIsInstance<BookRackFragment>().firstOrNull()
            shelf?.binding?.rvBookRack?.models?.isNotEmpty() == true
        })
        assertEquals(listOf(101L), shelf!!.binding!!.rvBookRack.models!!.map { (it as NovelBean).novelId })

        follow.binding!!.viewPager.currentItem = 1
        var authors: AuthorFollowFragment? = null
        assertTrue(Screens.idleUntil {
            authors = follow.childFragmentManager.fragments.filterIsInstance<AuthorFollowFragment>().firstOrNull()
            authors?.binding?.rvAuthor?.models?.isNotEmpty() == true
        })
        assertEquals(listOf("Ines Varga"), authors!!.binding!!.rvAuthor.models!!.map { (it as AuthorFollow).penName })

        val started = shadowOf(follow.requireActivity())
        follow.binding!!.ivThird.performClick()
        assertEquals(ViewHistoryActivity::class.java.name, started.nextStartedActivity.component!!.className)
        follow.binding!!.ivSecond.performClick()
        val home = started.nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        follow.binding!!.llSecond.performClick()
        assertEquals(TaskActivity::class.java.name, started.nextStartedActivity.component!!.className)
    }
}
