/*
 * Opens TaskActivity under Robolectric against a StubServer and checks two things: the rows of the
 * srv_taskcenter list, and what the server recorded for user 3001. The server records sign-ins,
 * gold, claimed boxes, closed popups and the read challenge. setUp logs in through ApiEngine's
 * emailLogin and stores the returned user id, so later requests are made as that user. Rows fill
 * from several asynchronous answers, so each test waits with settle, ReaderScreens.idleUntil or
 * the row helper before reading views. The gold asserts follow the server's seeded numbers: 120 at
 * the start, 130 after a sign-in, 150 after box b1, and 400 in the last test once b2 and b3 are
 * claimed.
 */
package com.jalvilia.page.task

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.AdTesting
import com.belsavan.ad.reward.RewardAdUtil
import com.example.mvvm.utils.MainConstant
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.page.AccountScreens
import com.jalvilia.page.me.MeFragment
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.ReaderStart
import testsupport.UserTaps

/** The task centre as TaskActivity opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class TaskActivityTest {
    /**
     * A new server for each test, so users' sign-ins, boxes and popups never carry over between
     * tests.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() = runBlocking {
        server = ReaderServer.start()
        // The login runs inside runBlocking, so the open id is stored before any test body starts.
        UserSessionUtils.setUserOpenId(ApiEngine.apiService.emailLogin(EmailLoginReq("reader@example.com", "secret123")).responseData!!.userid)
    }

    @After
    fun tearDown() {
        // Reset before stopping, so a test that makes reward videos close unrewarded does not
        // change the next test.
        AdTesting.setClosesUnrewarded(false)
        server.stop()
    }

    /**
     * Twenty rounds of a 50 ms real sleep followed by a main looper idle, about one second in all,
     * let answers produced on other threads post to the main thread and run.
     */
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
        // The balance row reads the label plus the server's seeded 120 gold.
        assertEquals(activity.getString(R.string.my_balance_gold_coins) + " 120", UserTaps.words(list.findViewById(R.id.ll_my_gold)))

        // The reward video is closed without a reward, and the sign-in goes on to the server.
        AdTesting.setClosesUnrewarded(true)
        // The reward ad is shown from the activity RewardAdUtil holds, so that activity is set
        // before the tap.
        RewardAdUtil.getInstance().currentActivity = activity
        UserTaps.tap(list.findViewById<android.view.View>(R.id.rl_btn)!!)
        // Advancing the main looper two seconds runs delayed posts such as the ad's close; settle
        // then lets the sign-in answer arrive.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        settle()

        // The sign-in is recorded as one signed day even though the video paid no reward.
        assertEquals(1, server.state.userById(3001).signedDays.size)
        // 120 seeded gold plus the 10 for signing in gives "130"; the row then offers 20 gold for
        // tomorrow.
        assertEquals("130", list.findViewById<TextView>(R.id.tv_my_gold)!!.text.toString())
        assertEquals(activity.getString(R.string.get_coins_free_tomorrow, "20"),
            list.findViewById<TextView>(R.id.tv_check)!!.text.toString())

        // Signed today: a second tap asks the server nothing.
        UserTaps.tap(list.findViewById<android.view.View>(R.id.rl_btn)!!)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        settle()
        // Still one signed day, so the second tap sent no sign-in request.
        assertEquals(1, server.state.userById(3001).signedDays.size)
    }

    @Test
    fun theTitlesVideoRewardShowsItsGoldOnlyOnceTheServerHasItReady() {
        val page = Robolectric.buildActivity(TaskActivity::class.java).setup()
        settle()
        assertEquals("Complete tasks", UserTaps.words(page.get().findViewById(R.id.title_tv_title)!!))
        val gold = page.get().findViewById<TextView>(R.id.title_tv_right_text_count_down)!!
        // The count-down text stays hidden while the server still reports a wait for this user.
        assertFalse(gold.isShown)

        // the wait the server counts from the user's first look is over
        server.state.sky.videoRewardNext[3001L] = 0L
        // Pausing and resuming makes the page ask the server again, now that the wait is over.
        page.pause().resume()
        assertTrue(ReaderScreens.idleUntil { gold.isShown })
        // The view shows the server's reward gold after a "+" sign.
        assertEquals("+" + server.state.sky.videoRewardGold, gold.text.toString())
        // back button, title and reward stand apart, in this order
        val title = page.get().findViewById<TextView>(R.id.title_tv_title)!!
        assertTrue(title.text.isNotBlank())
        val back = UserTaps.onScreen(page.get().findViewById(R.id.title_iv_left_image))
        val middle = UserTaps.onScreen(title)
        val reward = UserTaps.onScreen(gold)
        assertTrue("$back $middle $reward", !back.isEmpty && !middle.isEmpty && !reward.isEmpty)
        // Each view's on-screen rectangle must be non-empty, and their right and left edges must
        // not overlap, going back, title, reward from left to right.
        assertTrue("$back $middle $reward", back.right <= middle.left && middle.right <= reward.left)
    }

    @Test
    fun fromTheMeTabTheSignInRowShowsItsDaysAndATapWithNoVideoSaysSo() {
        AccountScreens.online()
        val me = AccountScreens.fragment<MeFragment>(AccountScreens.open(MeFragment::class.java)).binding!!
        AccountScreens.until { (me.rcvHome.adapter?.itemCount ?: 0) > 0 }
        // The Me tab's menu row is found by its "app_task" menucode in the server's menu, so the
        // row's position follows the server's order.
        AccountScreens.row(me.rcvHome, server.state.meMenu.indexOfFirst { it["menucode"] == "app_task" }).performClick()
        // the answers come before the list is first laid out
        val task = Robolectric.buildActivity(TaskActivity::class.java, ReaderStart.nextStarted()).create().start().resume()
        settle()
        val activity = task.visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        // A new user has no sign-ins, so the day count reads 0.
        assertTrue(ReaderScreens.idleUntil { list.findViewById<TextView>(R.id.tv_check_day)?.text.toString() == "Checked in for 0 days" })

        UserTaps.tap(list.findViewById<android.view.View>(R.id.rl_btn)!!)
        // Advancing past AD_LOADING_TIME by one second lets the ad wait run out, after which the
        // page reports that no video is available.
        ShadowLooper.idleMainLooper(MainConstant.AD_LOADING_TIME + 1000L, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(activity.getString(R.string.insufficient_video_resources), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBoxReceivedIsOpenedOnTheServerAndInItsRow() {
        TaskActivity.start(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        // follow builds the activity that TaskActivity.start launched from the plain host
        // activity.
        val activity = ReaderStart.follow()
        val list = activity.findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        var gifts: RecyclerView? = null
        assertTrue(ReaderScreens.idleUntil {
            // The scroll is repeated on each poll because row 4 is bound only once it is on
            // screen, and rv_gift exists only after that.
            list.scrollToPosition(4)
            gifts = list.findViewById(R.id.rv_gift)
            (gifts?.childCount ?: 0) == 3
        })
        val first = gifts!!.getChildAt(0)
        UserTaps.tap(first.findViewById<android.view.View>(R.id.rl_gift_box))

        // Tapping the first box makes the server record b1 as claimed.
        assertTrue(ReaderScreens.idleUntil { server.state.userById(3001).claimedBoxes.contains("b1") })
        assertTrue(ReaderScreens.idleUntil {
            // Once opened, the box's gold text turns color979797, so the row shows the opened
            // state.
            gifts!!.getChildAt(0).findViewById<TextView>(R.id.tv_gift_gold).currentTextColor == activity.getColor(R.color.color979797)
        })
        // 120 seeded gold plus this box's 30 gives 150.
        assertEquals(150L, server.state.userById(3001).gold)

        // an opened box is claimed once: a second tap asks the server nothing
        com.jalvilia.util.ClickThrottleUtils.lastTime = 0
        UserTaps.tap(gifts!!.getChildAt(0).findViewById<android.view.View>(R.id.rl_gift_box))
        shadowOf(Looper.getMainLooper()).idle()
        // Gold stays 150, so no second claim reached the server.
        assertEquals(150L, server.state.userById(3001).gold)
    }

    @Test
    fun aClosedPopupIsHiddenAndKeptClosedOnTheServer() {
        // The popup image points at an app drawable through an android.resource URI, so it loads
        // without any network.
        server.state.tasks.popups[0]["popcontent"] = "android.resource://com.pointsculture.finovel/" + R.drawable.icon_check_in
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
        val overlay = activity.findViewById<android.view.View>(R.id.rl_dialog_bg)!!
        // The popup overlay appears only after the popup answer arrives and its image loads.
        assertTrue(ReaderScreens.idleUntil { overlay.isShown })

        UserTaps.tap(activity.findViewById<android.view.View>(R.id.iv_dialog_close)!!)
        // Closing the popup makes the server keep "p1" as closed for this user, and it must be the
        // only entry.
        assertTrue(ReaderScreens.idleUntil { server.state.userById(3001).closedPopups == listOf("p1") })
        // The overlay hides on close.
        assertFalse(overlay.isShown)
    }

    @Test
    fun aPullToRefreshWhileLoggedOutEnds() {
        // An empty open id leaves the page logged out.
        UserSessionUtils.setUserOpenId("")
        val activity = Robolectric.buildActivity(TaskActivity::class.java).setup().visible().get()
        settle()
        val refresh = activity.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srl_taskcenter)!!
        refresh.autoRefresh()
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        settle()
        // The refresh must end in RefreshState.None and not stay in the refreshing state when no
        // user is logged in.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, refresh.state)
    }

    /** The row at [position] of the task centre, once [ready] holds under it. */
    private fun row(list: RecyclerView, position: Int, ready: (android.view.View) -> Boolean): android.view.View {
        var row: android.view.View? = null
        // Scrolling on every poll gets the row bound; the loop ends only when the row exists and
        // ready returns true for it.
        assertTrue(ReaderScreens.idleUntil {
            list.scrollToPosition(position)
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row?.let(ready) == true
        })
        // idleUntil has just passed, so row holds the view for which ready held.
        return row!!
    }

    @Test
    fun theTrialRowCountsDownToTheEndOfDayAndShowsItsRules() {
        val list = Robolectric.buildActivity(TaskActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        // Row 3 is the trial row; waiting for the seconds text means the countdown has started.
        val trial = row(list, 3) { it.findViewById<TextView>(R.id.tv_countdown_sec).text.isNotEmpty() }
        assertTrue(ReaderScreens.texts(trial).containsAll(listOf("Puzzle game", "06-01-06-07")))
        val shown = { listOf(R.id.tv_countdown_hour, R.id.tv_countdown_min, R.id.tv_countdown_sec).map { trial.findViewById<TextView>(it).text.toString() } }
        val before = shown()
        // Hours, minutes and seconds each show two digits.
        assertTrue(before.toString(), before.all { it.length == 2 })
        // The values change over time, so the countdown is ticking.
        assertTrue(ReaderScreens.idleUntil { shown() != before })

        UserTaps.tap(trial.findViewById<android.view.View>(R.id.tv_rule))
        // The rules dialog holds a WebView loaded through loadDataWithBaseURL, so the shadow's
        // last data holds the rules text.
        val rules = ReaderScreens.inDialog(R.id.v_webview) as android.webkit.WebView
        assertTrue(shadowOf(rules).lastLoadDataWithBaseURL.data.contains("Top players share the prize."))
    }

    @Test
    fun joiningTheReadChallengeIsKeptOnTheServerAndShowsWhatItPays() {
        val list = Robolectric.buildActivity(TaskActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        settle() // the answers come before the row is first shown
        // Row 5 holds the daily tasks; the read-and-earn view shows only once its answer has been
        // bound.
        val daily = row(list, 5) { it.findViewById<android.view.View>(R.id.readEarnPointView).isShown }
        assertTrue(ReaderScreens.texts(daily).containsAll(listOf("Read 10 minutes", "Watch a video")))
        UserTaps.tap(daily.findViewById<android.view.View>(R.id.readEarnPointView).findViewById<android.view.View>(R.id.tv_task_item_do))
        // Joining is kept on the server as the user's readChallenge flag.
        assertTrue(ReaderScreens.idleUntil { server.state.userById(3001).readChallenge })
        // The dialog that opens after joining shows the reward as "≈300".
        assertEquals("≈300", (ReaderScreens.inDialog(R.id.tv_daily_chall) as TextView).text.toString())
    }

    @Test
    fun theServersBannerShowsAPlainPictureAndOpensItsLink() {
        // The activity is not made visible yet, so the banner answer can arrive before the list
        // first binds.
        val task = Robolectric.buildActivity(TaskActivity::class.java).create().start().resume()
        // the answers come before the banner row is first bound
        val centre = task.get().supportFragmentManager.fragments.filterIsInstance<TaskCenterFragment>().single()
        // Waits on the fragment's bannerDelegate, since the banner row cannot show until the
        // banners are loaded.
        assertTrue(ReaderScreens.idleUntil { centre.bannerDelegate.banners.isNotEmpty() })
        val list = task.visible().get().findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        // Row 1 is the banner; waiting for a drawable means the picture has loaded.
        val banner = row(list, 1) { it.findViewById<android.widget.ImageView>(R.id.banner_image)?.drawable != null }
        // The banner's realCount equals the number of banners the server sent.
        assertEquals(server.state.tasks.banners.size, banner.findViewById<com.youth.banner.Banner<*, *>>(R.id.bannerView).realCount)
        UserTaps.tap(banner.findViewById(R.id.banner_image))
        val page = ReaderScreens.nextStarted()!!
        assertEquals(com.jalvilia.page.h5.H5Activity::class.java.name, page.component!!.className)
        // The banner's jumpurl is passed to H5Activity as originalUrl.
        assertEquals(server.state.tasks.banners[0]["jumpurl"], page.getStringExtra("originalUrl"))
    }

    @Test
    fun theNewAndTimeLimitedTasksShowInTheirRow() {
        val list = Robolectric.buildActivity(TaskActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        // Row 2 lists the new and time-limited tasks; waiting for two known titles means the row
        // is bound.
        val section = row(list, 2) { ReaderScreens.texts(it).containsAll(listOf("Weekend reading", "Sign in")) }
        assertTrue(ReaderScreens.texts(section).toString(), ReaderScreens.texts(section).containsAll(listOf("Sign in", "Read a chapter", "Add a book")))
    }

    @Test
    fun theRankBoxAfterItsDialogAndTheMultipleBoxAreClaimedOnTheServer() {
        val list = Robolectric.buildActivity(TaskActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.srv_taskcenter)!!
        // Row 4 holds the three boxes; the rv_gift list inside it is used for every tap below.
        val gifts = row(list, 4) { (it.findViewById<RecyclerView>(R.id.rv_gift)?.childCount ?: 0) == 3 }.findViewById<RecyclerView>(R.id.rv_gift)
        UserTaps.tap(gifts.getChildAt(1).findViewById<android.view.View>(R.id.rl_gift_box))
        // The second box, the rank box, is claimed only after the dialog's ll_do_it button is
        // tapped.
        UserTaps.tap(ReaderScreens.inDialog(R.id.ll_do_it)!!)
        assertTrue(ReaderScreens.idleUntil { server.state.userById(3001).claimedBoxes.contains("b2") })

        // The throttle is cleared again so the tap on the third box is not dropped as too soon
        // after the last one.
        com.jalvilia.util.ClickThrottleUtils.lastTime = 0
        UserTaps.tap(gifts.getChildAt(2).findViewById<android.view.View>(R.id.rl_gift_box))
        // the server's thread marks the box claimed, then adds its gold
        assertTrue(ReaderScreens.idleUntil { server.state.userById(3001).let { it.claimedBoxes.contains("b3") && it.gold == 400L } })
    }
}
