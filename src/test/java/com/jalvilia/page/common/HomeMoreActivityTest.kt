/*
 * Checks that the fragment-hosting activity puts the fragment named in its intent into its content
 * frame, with the intent's extras as the fragment's arguments. It also checks that back finishes
 * the activity while one fragment shows, and that after a recreate a single back press pops only
 * one back-stack entry. A local empty fragment is used, so nothing app-specific is drawn.
 */
package com.jalvilia.page.common

import android.os.Looper.getMainLooper
import android.view.KeyEvent
import androidx.fragment.app.Fragment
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
class HomeMoreActivityTest {
    /**
     * Public, nested and with a no-argument constructor, as the fragment manager needs in order to
     * build it from its class name.
     */
    class ShownFragment : Fragment()

    @Test
    fun showsTheFragmentNamedWithTheExtrasAsItsArgumentsAndBackCloses() {
        val intent = HomeMoreActivity.getIntentByEmail(RuntimeEnvironment.getApplication(), ShownFragment::class.java.name, "reader@example.com")
        val host = Robolectric.buildActivity(HomeMoreActivity::class.java, intent).setup().get()
        val shown = host.supportFragmentManager.findFragmentById(R.id.content_frame)
        assertTrue(shown is ShownFragment)
        assertEquals("reader@example.com", shown!!.requireArguments().getString("email"))
        host.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(host.isFinishing)
    }

    @Test
    fun oneBackPressAfterARotationPopsOneFragmentOnly() {
        val intent = HomeMoreActivity.getIntent(RuntimeEnvironment.getApplication(), ShownFragment::class.java.name)
        // After recreate and an idle main looper the back stack is expected to hold 2 entries,
        // which sets up the single-pop check below.
        val host = Robolectric.buildActivity(HomeMoreActivity::class.java, intent).setup().recreate().get()
        shadowOf(getMainLooper()).idle()
        assertEquals(2, host.supportFragmentManager.backStackEntryCount)
        // Down and up are both dispatched so the activity sees a whole key press; one press must
        // take the count from 2 to 1 and leave the activity open.
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(getMainLooper()).idle()
        assertEquals(1, host.supportFragmentManager.backStackEntryCount)
        assertTrue(host.supportFragmentManager.findFragmentById(R.id.content_frame) is ShownFragment)
        assertFalse(host.isFinishing)
    }
}
