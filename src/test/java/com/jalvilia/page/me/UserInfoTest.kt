/*
 * Drives the profile screen under Robolectric as reader 3001, against a stub server started fresh
 * for each test. Each test taps real views through the shared tap helper and reads rows with
 * words. It waits with until for the server state or the screen to catch up, then checks both.
 * Intents the screens launch are read back through Robolectric shadows instead of being run, and
 * the private find helper walks a dialog's view tree to reach the date picker and its OK button by
 * type.
 */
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import testsupport.ReaderServer
import testsupport.UserTaps.tap
import testsupport.UserTaps.words
import java.io.File

/** The profile: edits saved on the server and shown, the avatar upload, and logging out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class UserInfoTest {
    /**
     * A new server per test, so a sex or birthday saved by one test does not carry into the next;
     * it is stopped in tearDown.
     */
    private lateinit var server: StubServer
    private lateinit var page: UserInfoActivity

    @Before
    fun setUp() {
        server = ReaderServer.start()
        // The connection and the open id are set before start, so the profile the activity loads
        // as it starts is user 3001's.
        online()
        UserSessionUtils.setUserOpenId("3001")
        page = start(UserInfoActivity::class.java)
        // Every test begins only after the profile has arrived, so the rows already show server
        // values rather than placeholders.
        until { page.binding.nicknameText.text == "Reader" }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun genderAndBirthdayAreSavedOnTheServerAndShown() {
        // Before any edit, the row's texts read as its label followed by Not set.
        assertEquals("Gender Not set", words(page.binding.genderRow))
        tap(page.binding.genderRow)
        // Two dialog steps: the first picks Woman, the next picks the public option, and only
        // after both is the row checked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_public))
        until { words(page.binding.genderRow) == "Gender Woman" }
        // The server stores the choice as a code string, and Woman arrives as "2".
        assertEquals("2", server.state.userById(3001).sex)

        tap(page.binding.birthdayRow)
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // DatePicker months count from zero, so updateDate(2001, 2, 5) means 5 March and is saved
        // as 2001-03-05.
        find(picker, DatePicker::class.java).updateDate(2001, 2, 5)
        tap(find(picker, TextView::class.java) { it.text == "OK" })
        // The server is waited on first, then the row is read, so the label check sees the saved
        // value.
        until { server.state.userById(3001).birthday == "2001-03-05" }
        assertEquals("Birthday 2001-03-05", words(page.binding.birthdayRow))
    }

    @Test
    fun aPickedPictureBecomesTheAvatarOnTheServer() {
        val file = File(app.cacheDir, "avatar.png")
        // A real 4x4 PNG is written to the cache dir so the upload has an actual file to read at
        // realPath.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The upload method is called with a picked item that has only realPath set, skipping the
        // picture picker screen.
        page.upLoadPhoto(arrayListOf(LocalMedia().apply { realPath = file.path }))
        until { server.state.userById(3001).photo.isNotEmpty() }
        // The server keeps the avatar as a data URI, so the PNG arrives base64 encoded behind its
        // type.
        assertTrue(server.state.userById(3001).photo.startsWith("data:image/png;base64,"))
    }

    @Test
    fun logoutEndsTheSession() {
        assertEquals("Log out", words(page.binding.logoutText))
        tap(page.binding.logoutText)
        // The user id is cleared at once, with no wait, and the page is already finishing after
        // the tap.
        assertEquals("", UserSessionUtils.getUserID())
        assertTrue(page.isFinishing)
    }

    @Test
    fun fromTheMeTabTheIncomeAndVipCardAndTheProfilesNicknameAndCancelPagesOpenAndTheSignInsReportCancelled() {
        // The Me tab is hosted in its own activity, me; the fragment helper fetches the MeFragment
        // from that host, and shadowOf(me) reads what it started.
        val me = open(MeFragment::class.java)
        // Both the menu links and the user info arrive on separate loads, and each tap below needs
        // them in place.
        until { MyPageMenuUtil.getMenuLink("account_cancellation").isNotEmpty() && fragment<MeFragment>(me).userInfo != null }
        tap(fragment<MeFragment>(me).binding!!.llIncomeDetail)
        // Web pages get their target in the originalUrl extra, and the trailing ? is part of the
        // expected value.
        assertEquals("https://www.readerapp.example/income.html?", shadowOf(me).nextStartedActivity.getStringExtra("originalUrl"))
        assertEquals("Get VIP to read on Join VIP for more benefits Buy VIP", words(fragment<MeFragment>(me).binding!!.relativeLayout))
        tap(fragment<MeFragment>(me).binding!!.relativeLayout)
        assertEquals("https://www.readerapp.example/vipCard.html?", shadowOf(me).nextStartedActivity.getStringExtra("originalUrl"))
        tap(fragment<MeFragment>(me).binding!!.llUserInfo)
        // The profile is started from the intent the Me tab launched, so it is tested as opened
        // from there rather than as in setUp.
        val profile = start(UserInfoActivity::class.java, shadowOf(me).nextStartedActivity)
        until { profile.binding.nicknameText.text == "Reader" }
        assertEquals("Nickname Reader", words(profile.binding.nicknameRow))
        tap(profile.binding.nicknameRow)
        // The nickname page is started for a result, so its intent is read from
        // nextStartedActivityForResult, not nextStartedActivity.
        assertEquals("https://www.readerapp.example/nickname.html?", shadowOf(profile).nextStartedActivityForResult.intent.getStringExtra("originalUrl"))
        assertEquals("Deactivate account", words(profile.binding.cancelAccountRow))
        tap(profile.binding.cancelAccountRow)
        // The cancel page URL carries the current nickname as a query parameter.
        assertEquals("https://www.readerapp.example/cancelAccount.html?nickName=Reader&", shadowOf(profile).nextStartedActivity.getStringExtra("originalUrl"))

        assertEquals("Google account", words(profile.binding.googleRow))
        tap(profile.binding.googleRow)
        // The Google row starts the Google sign-in intent for a result, and nothing here answers
        // it, so no account gets linked.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(profile).nextStartedActivityForResult.intent.action)
        tap(profile.binding.facebookRow)
        // Neither sign-in completes, so neither the Google id nor the Facebook id is stored for
        // user 3001.
        assertEquals("", server.state.userById(3001).googleId + server.state.userById(3001).facebookId)
    }

    /**
     * Depth-first search for the first view of type that passes match, checking a view before its
     * children. A subtree without a match throws, and runCatching swallows that so the loop tries
     * the next child. runCatching is inline, so the return inside it leaves find itself once a
     * match is found. Only when no branch matches does the call throw NoSuchElementException.
     */
    private fun <V : View> find(root: View, type: Class<V>, match: (V) -> Boolean = { true }): V {
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)!!
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            runCatching { return find(root.getChildAt(i), type, match) }
        }
        throw NoSuchElementException(type.name)
    }
}
