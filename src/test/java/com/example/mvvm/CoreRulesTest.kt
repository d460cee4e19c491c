/*
 * Checks rules shared across the app: every event-bus facade reaches the same observers, the
 * preference wrappers read each other's values across types, and the click throttle holds repeats
 * only per view and interval.
 */
package com.example.mvvm

import androidx.lifecycle.Observer
import com.belsavan.ad.utils.SPUtils
import com.example.mvvm.bus.Bus
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.util.ClickThrottleUtils
import com.jeremyliao.liveeventbus.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /** A key posted through one facade reaches observers of every other. */
    @Test
    fun everyBusFacadeSharesOneStore() {
        // Seven facades, each mapping a key to an observable of that key.
        val posters: List<(String) -> Observable<String>> = listOf(
            { k -> Bus.with(k, String::class.java) },
            { k -> EventTracker.EventBus.get(k, String::class.java) },
            { k -> eventbus.BusChannels.of(k, String::class.java) },
            { k -> messagebus.MessageBus.get(k, String::class.java) },
            { k -> bus.LiveDataBus.getLiveEvent(k) },
            { k -> livebus.LiveDataBus.getLiveData(k) },
            { k -> com.jalvilia.page.read.EventBus.event(k) },
        )
        posters.forEachIndexed { i, post ->
            val seen = mutableListOf<String>()
            // A new key for each round, so no value from an earlier round is already stored under
            // it.
            val key = "key$i"
            // Every facade observes the key, so one post reaching all of them lands in the list
            // seven times.
            posters.forEach { observe -> observe(key).observeForever(Observer { seen.add(it) }) }
            post(key).post("v$i")
            // Delivery runs on the main looper, which has to be idled before the list is checked.
            ShadowLooper.idleMainLooper()
            // For round 0 this expects seven copies of v0, whichever facade posted.
            assertEquals(List(posters.size) { "v$i" }, seen)
        }
    }

    /** The wrappers share one store, and a number written reads back as text and the other way round. */
    @Test
    fun preferenceWrappersShareOneStore() {
        SPUtils.putString("HomeReadSizeKey", "22")
        // The text "22" reads back as the number 22, so the default of 18 is not used.
        assertEquals(22, MMKVUtils.getInt("HomeReadSizeKey", 18))
        MMKVUtils.putLong("WALLETCOUNT2", 7L)
        assertEquals(7L, SPUtils.getLong("WALLETCOUNT2", 0L))

        UserSessionUtils.setUserOpenId("3001")
        assertEquals("3001", UserSessionUtils.getUserOpenId())
        // Setting the open id also fills the UserID key, where the text "3001" reads back as 3001.
        assertEquals(3001, SPUtils.getInt("UserID", 0))
        UserSessionUtils.clearUserIdentity()
        // After clearing, the id reads back as an empty string rather than null.
        assertEquals("", UserSessionUtils.getUserID())
    }

    @Test
    fun throttleHoldsOnlyTheSameViewWithinItsInterval() {
        // The first click on view 1 passes; a second within 60 s is held.
        assertFalse(ClickThrottleUtils.isFastClick(1, 60_000))
        assertTrue(ClickThrottleUtils.isFastClick(1, 60_000))
        // With an interval of 0, any elapsed time is long enough, so the click passes.
        assertFalse(ClickThrottleUtils.isFastClick(1, 0))
        // View 2 has its own history, so view 1's recent click does not hold it.
        assertFalse(ClickThrottleUtils.isFastClick(2, 60_000))
    }
}
