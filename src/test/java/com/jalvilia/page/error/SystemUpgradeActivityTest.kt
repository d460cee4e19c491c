/*
 * Checks that the upgrade notice shows its message with the markup removed and its time exactly as
 * given, and that it ignores back. It also checks that its button finishes the activity and posts
 * exactly one event under the close_all_process bus key.
 */
package com.jalvilia.page.error

import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pointsculture.finovel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemUpgradeActivityTest {
    @Test
    fun showsTheNoticeIgnoresBackAndItsButtonClosesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        SystemUpgradeActivity.launch(app, "<b>Upgrading</b> the servers", "until 12:00")
        // launch starts from the application context, so the intent is read from the application's
        // shadow and not from an activity's.
        val notice = Robolectric.buildActivity(SystemUpgradeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Upgrading the servers", notice.findViewById<TextView>(R.id.tv_update_msg)!!.text.toString())
        assertEquals("until 12:00", notice.findViewById<TextView>(R.id.tv_update_time)!!.text.toString())
        notice.onBackPressed()
        assertFalse(notice.isFinishing)
        val closed = mutableListOf<Any>()
        // The observer is added just before the click, so only what the button posts is counted;
        // idling the main looper below lets that event be delivered.
        LiveEventBus.get<Any>("close_all_process").observeForever { closed.add(it) }
        notice.findViewById<android.view.View>(R.id.ll_ok_finsh)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(notice.isFinishing)
        assertEquals(1, closed.size)
    }
}
