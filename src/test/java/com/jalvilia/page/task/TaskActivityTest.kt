package com.jalvilia.page.task

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.AdTesting
import com.belsavan.ad.reward.RewardAdUtil
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.page.task.ui.TaskActivity
import com.pointsculture.finovel.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.ReaderStart

/** The task centre as TaskActivity opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() = runBlocking {
        server = ReaderServer.start()
        UserSessionUtils.setUserOpenId(ApiEngine.apiService.emailLogin(EmailLoginReq("reader@example.com", "secret123")).responseData!!.userid)
    }

    @After
    fun tearDown() {
        AdTesting.setClosesUnrewarded(false)
        server.stop()
    }

    private fun settle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun signingInOnceMarksTodaySignedAndTheRowShowsIt() {
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        assertEquals("120", list.findViewById<TextView>(R.id.tv_my_gold)!!.text.toString())

        // The reward video is closed without a reward, and the sign-in goes on to the server.
        AdTesting.setClosesUnrewarded(true)
        RewardAdUtil.getInstance().currentActivity = activity
        list.findViewById<android.view.View>(R.id.rl_btn)!!.performClick()
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        settle()

        assertEquals(1, server.state.userById(3001).signedDays.size)
        assertEquals("130", list.findViewById<TextView>(R.id.tv_my_gold)!!.text.toString())
        assertEquals(activity.getString(R.string.get_coins_free_tomorrow, "20"),
            list.findViewById<TextView>(R.id.tv_check)!!.text.toString())

        // Signed today: a second tap asks the server nothing.
        list.findViewById<android.view.View>(R.id.rl_btn)!!.performClick()
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        settle()
        assertEquals(1, server.state.userById(3001).signedDays.size)
    }

    @Test
    fun aBoxReceivedIsOpenedOnTheServerAndInItsRow() {
        TaskActivity.start(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        val activity = ReaderStart.follow()
        val list = activity.findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        var gifts: RecyclerView? = null
        assertTrue(ReaderScreens.idleUntil {
            list.scrollToPosition(4)
            gifts = list.findViewById(R.id.rv_gift)
            (gifts?.childCount ?: 0) == 3
        })
        val first = gifts!!.getChildAt(0)
        first.findViewById<android.view.View>(R.id.rl_gift_box).performClick()

        assertTrue(ReaderScreens.idleUntil { server.state.userById(3001).claimedBoxes.contains("b1") })
        assertTrue(ReaderScreens.idleUntil {
            gifts!!.getChildAt(0).findViewById<TextView>(R.id.tv_gift_gold).currentTextColor == activity.getColor(R.color.color979797)
        })
        assertEquals(150L, server.state.userById(3001).gold)

        // an opened box is claimed once: a second tap asks the server nothing
        com.jalvilia.util.ClickThrottleUtils.lastTime = 0
        gifts!!.getChildAt(0).findViewById<android.view.View>(R.id.rl_gift_box).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(150L, server.state.userById(3001).gold)
    }

    @Test
    fun aClosedPopupIsHiddenAndKeptClosedOnTheServer() {
        server.state.tasks.popups[0]["popcontent"] = "android.resource://com.pointsculture.finovel/" + R.drawable.icon_check_in
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        val overlay = activity.findViewById<android.view.View>(R.id.rl_dialog_bg)!!
        assertTrue(ReaderScreens.idleUntil { overlay.isShown })

        activity.findViewById<android.view.View>(R.id.iv_dialog_close)!!.performClick()
        assertTrue(ReaderScreens.idleUntil { server.state.userById(3001).closedPopups == listOf("p1") })
        assertFalse(overlay.isShown)
    }
}
