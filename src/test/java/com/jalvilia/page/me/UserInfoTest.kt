package com.jalvilia.page.me

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.AccountScreens.app
import com.jalvilia.page.AccountScreens.fragment
import com.jalvilia.page.AccountScreens.open
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.start
import com.jalvilia.page.AccountScreens.until
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.jalvilia.util.MyPageMenuUtil
import com.luck.picture.lib.entity.LocalMedia
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer
import java.io.File

/** The profile: edits saved on the server and shown, the avatar upload, and logging out. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    private lateinit var server: StubServer
    private lateinit var page: UserInfoActivity

    @Before
    fun setUp() {
        server = ReaderServer.start()
        online()
        UserSessionUtils.setUserOpenId("3001")
        page = start(UserInfoActivity::class.java)
        until { page.binding.nicknameText.text == "Reader" }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun genderAndBirthdayAreSavedOnTheServerAndShown() {
        page.binding.genderRow.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_woman).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_public).performClick()
        until { page.binding.genderText.text == "Woman" }
        assertEquals("2", server.state.userById(3001).sex)

        page.binding.birthdayRow.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        find(picker, DatePicker::class.java).updateDate(2001, 2, 5)
        find(picker, TextView::class.java) { it.text == "OK" }.performClick()
        until { server.state.userById(3001).birthday == "2001-03-05" }
        assertEquals("2001-03-05", page.binding.birthdayText.text)
    }

    @Test
    fun aPickedPictureBecomesTheAvatarOnTheServer() {
        val file = File(app.cacheDir, "avatar.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        page.upLoadPhoto(arrayListOf(LocalMedia().apply { realPath = file.path }))
        until { server.state.userById(3001).photo.isNotEmpty() }
        assertTrue(server.state.userById(3001).photo.startsWith("data:image/png;base64,"))
    }

    @Test
    fun logoutEndsTheSession() {
        page.binding.logoutText.performClick()
        assertEquals("", UserSessionUtils.getUserID())
        assertTrue(page.isFinishing)
    }

    @Test
    fun fromTheMeTabTheVipCardAndTheProfilesNicknameAndCancelPagesOpenAndTheSignInsReportCancelled() {
        val me = open(MeFragment::class.java)
        until { MyPageMenuUtil.getMenuLink("account_cancellation").isNotEmpty() && fragment<MeFragment>(me).userInfo != null }
        fragment<MeFragment>(me).binding!!.relativeLayout.performClick()
        assertEquals("https://www.readerapp.example/vipCard.html?", shadowOf(me).nextStartedActivity.getStringExtra("originalUrl"))
        fragment<MeFragment>(me).binding!!.llUserInfo.performClick()
        val profile = start(UserInfoActivity::class.java, shadowOf(me).nextStartedActivity)
        until { profile.binding.nicknameText.text == "Reader" }
        profile.binding.nicknameRow.performClick()
        assertEquals("https://www.readerapp.example/nickname.html?", shadowOf(profile).nextStartedActivityForResult.intent.getStringExtra("originalUrl"))
        profile.binding.cancelAccountRow.performClick()
        assertEquals("https://www.readerapp.example/cancelAccount.html?nickName=Reader&", shadowOf(profile).nextStartedActivity.getStringExtra("originalUrl"))

        profile.binding.googleRow.performClick()
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(profile).nextStartedActivityForResult.intent.action)
        profile.binding.facebookRow.performClick()
        assertEquals("", server.state.userById(3001).googleId + server.state.userById(3001).facebookId)
    }

    private fun <V : View> find(root: View, type: Class<V>, match: (V) -> Boolean = { true }): V {
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)!!
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            runCatching { return find(root.getChildAt(i), type, match) }
        }
        throw NoSuchElementException(type.name)
    }
}
