package com.jalvilia.page.task

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.net.request.SignInListRequest
import com.jalvilia.net.request.SignInSuccessfullyRequest
import com.jalvilia.page.task.net.GetAppPopupListRequest
import com.jalvilia.page.task.net.ClosePopupOperateRequest
import com.jalvilia.page.task.net.SaveReceiveRewardRequest
import com.jalvilia.page.task.net.TaskCenterBoxListRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import testsupport.ReaderServer

/** The task centre's server rules, through ApiEngine: sign-in once a day, a gift box claimed once, a popup closed for good. */
@RunWith(RobolectricTestRunner::class)
class TaskCenterServerTest {
    private lateinit var server: StubServer
    private val api get() = ApiEngine.apiService

    @Before
    fun setUp() = runBlocking {
        server = ReaderServer.start()
        UserSessionUtils.setUserOpenId(api.emailLogin(EmailLoginReq("reader@example.com", "secret123")).responseData!!.userid)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signInOncePaysTheFirstDayAndASecondIsRefused() = runBlocking {
        assertEquals(0, api.getSignInList(SignInListRequest()).responseData!!.signInToday)

        assertEquals("10", api.signIn(SignInSuccessfullyRequest()).responseData!!.signGold)
        val list = api.getSignInList(SignInListRequest()).responseData!!
        assertEquals(1, list.signInToday)
        assertEquals(1, list.continuousCumulateDays)
        assertEquals("130", list.balanceGold)

        assertNull(api.signIn(SignInSuccessfullyRequest()).responseData)
        assertEquals("130", api.getSignInList(SignInListRequest()).responseData!!.balanceGold)
    }

    @Test
    fun aGiftBoxIsClaimedOnce() = runBlocking {
        api.saveReceiveReward(SaveReceiveRewardRequest("r1")).responseData!!
        assertTrue(api.getTaskCenterBoxList(TaskCenterBoxListRequest()).responseData!!.boxList.first { it.rewardId == "r1" }.isOpen)
        assertNull(api.saveReceiveReward(SaveReceiveRewardRequest("r1")).responseData)
        assertEquals("150", api.getSignInList(SignInListRequest()).responseData!!.balanceGold)
    }

    @Test
    fun aClosedPopupIsNotListedAgain() = runBlocking {
        assertEquals("p1", api.getAppPopupList(GetAppPopupListRequest()).responseData!!.single().popid)
        api.closePopupOperate(ClosePopupOperateRequest("p1"))
        assertTrue(api.getAppPopupList(GetAppPopupListRequest()).responseData!!.isEmpty())
    }
}
