package com.jalvilia.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.mvvm.mmkv.MMKVUtils
import com.pointsculture.finovel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import popup.PopupBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RequestPolicyDialogTest {
    @Test
    fun withdrawingConsentIsOfferedOnlyAfterTheCountdownAndThenStopsPhotoCollection() {
        MMKVUtils.putBoolean("agree_collect_photo", true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var refused = 0
        PopupBuilder.Builder(activity).asCustom(RequestPolicyDialog(activity) { refused++ }).show()
        shadowOf(Looper.getMainLooper()).idle()
        val ok = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ok)!!
        assertFalse(ok.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(ok.isEnabled)
        assertEquals("Agree", ok.text.toString())
        ok.performClick()
        assertEquals(1, refused)
        assertFalse(MMKVUtils.getBoolean("agree_collect_photo", true))
    }
}
