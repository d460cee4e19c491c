/*
 * Drives the short-drama list and player through Robolectric against a StubServer that each test
 * starts and stops. Most tests reach the player through openPlayer, which replays the intent
 * ShortVideoActivity.open records, then read the current episode from the ShortPlayFragment inside
 * the player. The static LockShortDialog.isShowLockDialog flag is shared by every test, so
 * tearDown clears it, and a test that opens a second player clears it first. Background work is
 * awaited by looping the main looper, either through ReaderStart.idleUntil or through waitFor,
 * which also sleeps so other threads can post back.
 */
package com.jalvilia.page.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belsavan.ad.utils.SPUtils
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.drake.brv.utils.models
import com.example.mvvm.base.DataState
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.response.ShortVideoPlay
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.video.dialog.LockShortDialog
import com.pointsculture.finovel.R
import db.ShortVideoDbManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testsupport.ReaderServer
import testsupport.ReaderStart
import testsupport.UserTaps
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** The short-drama tab and player against the ShortPlay SDK stand-in and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
        // The flag is static, so a lock dialog from one test would otherwise still read as shown
        // in the next, where assertFalse checks it.
        LockShortDialog.isShowLockDialog = false
    }

    /** Opens the player on drama 9001 at [episode] as the list and deep links do, through ShortVideoActivity.open. */
    private fun openPlayer(episode: Long): ShortVideoActivity {
        // A plain Activity serves only as the context that open starts from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShortVideoActivity.open(host, 9001L, episode)
        // Robolectric records the start instead of launching it, so the player is built from that
        // recorded intent and carries exactly the extras open put in.
        val intent: Intent = shadowOf(host).nextStartedActivity
        val player = Robolectric.buildActivity(ShortVideoActivity::class.java, intent).setup().get()
        // Runs the work the player posted while starting, so the ShortPlayFragment and the lock
        // mask are in place before the caller looks.
        ShadowLooper.idleMainLooper()
        return player
    }

    /**
     * Fails with a cast error if the container is empty, so callers use it only once the player
     * has attached its fragment.
     */
    private fun ShortVideoActivity.playerPage() =
        supportFragmentManager.findFragmentById(R.id.video_item_player) as ShortPlayFragment

    private fun ShortVideoActivity.episode() = playerPage().currentIndex

    /** Asked again for episode 7, the player still keeps it behind the mask. */
    private fun assertEpisodeSevenLocked(player: ShortVideoActivity) {
        player.playerPage().startPlayIndex(7)
        ShadowLooper.idleMainLooper()
        // A locked episode does not become current, so the index stays on whatever was shown
        // before, and the mask stays up.
        assertNotEquals(7, player.episode())
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.fl_mask)!!.visibility)
    }

    /** Runs the main looper until [find] answers, for work that other threads hand back to it. */
    private fun <T> waitFor(find: () -> T?): T {
        // At most 100 rounds with a 50 ms sleep each, so about five seconds of wall-clock time
        // pass before the test fails.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    /**
     * The double-bang fails the test at once when the latest dialog lacks the view, rather than
     * handing back null.
     */
    private fun latestDialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun theHomeTabListsTheFeedTwoToARowAndATapOpensThePlayer() {
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        // Picks the tab by its label text, so it follows the string resource rather than the tab's
        // position.
        home.binding.llTab.children.first { (it as TextView).text == home.getString(R.string.tab_short) }.performClick()
        var shown: RecyclerView? = null
        assertTrue(ReaderStart.idleUntil {
            // The last lookup is kept in shown, so the list found inside the wait can be used
            // after it.
            shown = (home.supportFragmentManager.findFragmentByTag(ShortVideoFragment::class.java.name) as ShortVideoFragment?)?.binding?.rvBook
            (shown?.childCount ?: 0) > 0
        })
        val list = shown!!
        assertEquals(
            listOf("The Lantern Keeper", "Salt and Iron", "Second Shift", "Paper Crowns", "North of the River"),
            list.models!!.map { (it as ShortPlay).title })
        // Two spans put the feed two to a row: five titles fill three rows, the last one half
        // full.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("The Lantern Keeper", first.findViewById<TextView>(R.id.tv_bookname)!!.text.toString())

        first.findViewById<View>(R.id.ll_root)!!.performClick()
        val opened = ReaderStart.nextStarted()
        assertEquals(ShortVideoActivity::class.java.name, opened.component!!.className)
        // The first title's tap opens drama 9001, the same id openPlayer uses.
        assertEquals(9001L, opened.getLongExtra("playId", 0))
        val player = ReaderStart.open(opened) as ShortVideoActivity
        // The player attaches its fragment only after posted work runs, so the test waits for it
        // before reading the episode.
        assertTrue(ReaderStart.idleUntil { player.supportFragmentManager.findFragmentById(R.id.video_item_player) != null })
        assertEquals(1, player.episode())
    }

    @Test
    fun episodeThreeIsFreeAndPickedFromTheEpisodeList() {
        val player = openPlayer(1)
        assertEquals(1, player.episode())

        player.findViewById<View>(R.id.layout_bottom_video)!!.performClick()
        // The episode list opens in a dialog; the cell is found by its visible text, and the
        // text's parent view is the one clicked.
        val episode3 = waitFor { findText(latestDialogView(R.id.vp_video), "3") }
        (episode3.parent as View).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(3, player.episode())
        assertFalse(LockShortDialog.isShowLockDialog)
        // The episode picked is also written to the local store as the last one read for this
        // drama.
        assertEquals(3, ShortVideoDbManager.getInstance().getVideoById(9001L)!!.lastReadIndex)
    }

    @Test
    fun episodeSevenStaysLockedWhenTheRewardedVideoGivesNoReward() {
        // Sets the session user to 3001, the user the server knows, before the player opens.
        UserSessionUtils.setUserOpenId("3001")
        val player = openPlayer(7)
        assertTrue(LockShortDialog.isShowLockDialog)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.fl_mask)!!.visibility)

        latestDialogView(R.id.ll_reward_unlock).performClick()
        // Advances the looper clock by 16 seconds so delayed work from the rewarded-video attempt
        // runs to its end.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS)

        assertEpisodeSevenLocked(player)
        assertEquals(player.getString(R.string.insufficient_video_resources), ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun episodeSevenPlaysOnceAVipCardIsBoughtWithPoints() {
        // Starts the user at 150 points; the card costs 100, so 50 should remain after the
        // purchase.
        server.state.userById(3001).gold = 150
        UserSessionUtils.setUserOpenId("3001")
        val player = openPlayer(7)

        UserTaps.tap(latestDialogView(R.id.ll_vip_card))
        val cards = waitFor { ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.ll_cards) }
        // One card row per card class the server offers.
        assertEquals(server.state.cardClasses.size, cards.childCount)
        UserTaps.tap(latestDialogView(R.id.tv_buy))
        assertEquals("Spend 100 points", UserTaps.words(waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_jifen) }))
        UserTaps.tap(latestDialogView(R.id.tv_ok))

        // The mask hides only after the purchase comes back and the episode unlocks.
        waitFor { player.findViewById<View>(R.id.fl_mask)!!.takeIf { it.visibility == View.GONE } }
        assertEquals(50L, server.state.userById(3001).gold)
        assertTrue(server.state.userById(3001).vip)
        assertEquals(7, player.episode())
        // the card holds for the episodes past the one unlocked, and in a new start of the player
        pickEpisode(player, "8")
        pickEpisode(player, "9")
        player.finish()
        // The finished player's lock dialog left the static flag set, so it is cleared before the
        // next player opens.
        LockShortDialog.isShowLockDialog = false
        pickEpisode(openPlayer(1), "10")
    }

    /** Picks [episode] from the episode list and checks that it plays with no lock shown. */
    private fun pickEpisode(player: ShortVideoActivity, episode: String) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the last list has closed
        Thread.sleep(700) // past the list button's double-tap guard, which reads the wall clock
        UserTaps.tap(player.findViewById(R.id.layout_bottom_video))
        // findText checks only the TextView's own visibility, so isShown is needed here to skip a
        // cell on a list page that is still hidden.
        UserTaps.tap(waitFor { (findText(latestDialogView(R.id.vp_video), episode)?.parent as View?)?.takeIf { it.isShown } })
        ShadowLooper.idleMainLooper()
        assertEquals(episode.toInt(), player.episode())
        assertFalse(LockShortDialog.isShowLockDialog)
        assertEquals(View.GONE, player.findViewById<View>(R.id.fl_mask)!!.visibility)
    }

    /** Past the free five, an episode plays when the store has it unlocked or for a VIP whose time has not run out. */
    @Test
    fun episodeSevenPlaysWhenUnlockedOrForAVip() {
        // The two saved records differ only in their last argument, 7 here and 5 below; with 7,
        // episode 7 plays with no user signed in.
        ShortVideoDbManager.getInstance().saveVideoPlay(ShortVideoPlay(9001L, "", 12, 1, "", "", 7, 7))
        assertEquals(7, openPlayer(7).episode())
        // With 5, the record alone no longer opens episode 7, so the checks below depend on the
        // VIP state.
        ShortVideoDbManager.getInstance().saveVideoPlay(ShortVideoPlay(9001L, "", 12, 1, "", "", 7, 5))

        UserSessionUtils.setUserOpenId("3001")
        // Both the server's VIP end date and the locally saved VIP time are moved into the past,
        // so neither one can unlock.
        server.state.userById(3001).vipUntil = LocalDate.now().minusDays(1).toString()
        SPUtils.putString("key_viptime", (System.currentTimeMillis() - 60_000).toString())
        assertNotEquals(7, openPlayer(7).episode())

        server.state.userById(3001).vipUntil = LocalDate.now().toString()
        // With both moved forward, the same episode plays, and this is the only thing that changed
        // since the previous open.
        SPUtils.putString("key_viptime", (System.currentTimeMillis() + 60_000).toString())
        assertEquals(7, openPlayer(7).episode())

        // signed out, the saved card counts for no one
        UserSessionUtils.clearUserIdentity()
        // key_viptime still lies in the future, yet episode 7 stays locked once the identity is
        // cleared.
        assertNotEquals(7, openPlayer(7).episode())
    }

    /** An empty further page ends paging and keeps the list on screen. */
    @Test
    fun anEmptyFurtherPageKeepsTheList() {
        val vm = ShortVideoVM()
        // Runs with no screen: initData loads the first page, and each idle lets its result land
        // before the next call.
        vm.initData()
        ShadowLooper.idleMainLooper()
        vm.loadMore()
        ShadowLooper.idleMainLooper()

        assertEquals(DataState.ShowContent, vm.dataState)
        // The five items are the first page's; the empty further page adds none and does not clear
        // them.
        assertEquals(5, vm.vmRecentlyList.value!!.size)
        assertFalse(vm.isLoadMoreStatus)
    }

    private fun findText(view: View, text: String): View? {
        // Only the TextView's own visibility is checked, so a visible text inside a hidden parent
        // still matches.
        if (view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE) return view
        if (view is android.view.ViewGroup) {
            // The search is depth-first in child order, and the first match is returned, so
            // duplicated text resolves to the earliest one in the tree.
            for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        }
        return null
    }
}
