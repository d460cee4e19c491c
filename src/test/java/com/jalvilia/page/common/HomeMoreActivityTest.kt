package com.jalvilia.page.common

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.pointsculture.finovel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeMoreActivityTest {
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
}
