package com.jalvilia.dialog

import android.os.Looper
import android.widget.TextView
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.me.UserInfoActivity
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.UserTaps
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class RequestPolicyDialogTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theProfilesPhotoRowAsksConsentOnlyAfterTheCountdownThenOffersThePhotoChoice() {
        // Signs in as user 3001 before the profile page opens.
        UserSessionUtils.setUserOpenId("3001")
        val page = ReaderScreens.open(UserInfoActivity::class.java)
        UserTaps.tap(page.binding.connectDataRow)
        val ok = ReaderScreens.inDialog(R.id.tv_ok) as TextView
        // The button starts disabled while the countdown runs.
        assertFalse(ok.isEnabled)
        // Advances the looper's clock by 5 s, not the test's, so the countdown ends without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(ok.isEnabled)
        assertEquals("Agree", ok.text.toString())
        ok.performClick()
        // The default here is true, so reading false shows the click stored the choice.
        assertFalse(MMKVUtils.getBoolean("agree_collect_photo", true))
        // After agreeing, the photo choice dialog shows its take-photo option.
        assertNotNull(ReaderScreens.inDialog(R.id.tv_take_photo))
    }
}
