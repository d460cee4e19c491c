package com.jalvilia.page.me

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.AccountScreens.fragment
import com.jalvilia.page.AccountScreens.idle
import com.jalvilia.page.AccountScreens.online
import com.jalvilia.page.AccountScreens.open
import com.jalvilia.page.AccountScreens.row
import com.jalvilia.page.AccountScreens.start
import com.jalvilia.page.AccountScreens.until
import com.jalvilia.page.languageSelect.LanguageSelectActivity
import com.jalvilia.page.login.GoogleFacebook
import com.jalvilia.page.myComment.MyCommentActivity
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import testsupport.ReaderServer
import java.io.File

/** The Me tab, the settings and the language page, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MeAndSettingsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
        online()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun signedInTheMeTabShowsTheUserTheMenuTheNoticesAndTheTaskIcon() {
        UserSessionUtils.setUserOpenId("3001")
        server.state.userById(3001).earned.putAll(mapOf("2026-01-01" to 30L, java.time.LocalDate.now().toString() to 10L))
        val page = open(MeFragment::class.java)
        val me = fragment<MeFragment>(page).binding!!
        until { me.tvNickname.text == "Reader" && me.ivTaskIcon.visibility == View.VISIBLE }
        // the header: the user's code and the points earned in all and today
        assertEquals(listOf("3001", "40", "10"), listOf(me.tvGgc, me.tvTotalGold, me.tvTodayGold).map { it.text.toString() })
        assertEquals(View.GONE, me.llLoggedOut.visibility)
        assertEquals(View.VISIBLE, me.llNotice.visibility)
        assertEquals(server.state.meMenu.size, me.rcvHome.adapter!!.itemCount)
        assertEquals("My comments", row(me.rcvHome, 0).findViewById<TextView>(R.id.tv_mune).text)

        row(me.rcvHome, 0).performClick()
        assertEquals(MyCommentActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWalletRowIsMarkedWhenTheBalanceChangedSinceTheWalletWasLastOpened() {
        UserSessionUtils.setUserOpenId("3001")
        MMKVUtils.putLong("WALLETCOUNT2", server.state.userById(3001).gold + 5)
        val me = fragment<MeFragment>(open(MeFragment::class.java))
        until { me.userInfo != null }
        idle()
        val wallet = row(me.binding!!.rcvHome, server.state.meMenu.indexOfFirst { it["menucode"] == "records" })
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.iv_mune_red_point).visibility)
    }

    @Test
    fun signedOutTheMeTabOffersTheLogin() {
        val page = open(MeFragment::class.java)
        val me = fragment<MeFragment>(page).binding!!
        until { me.llLoggedIn.visibility == View.GONE && me.rcvHome.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, me.llLoggedOut.visibility)
        me.tvLogin.performClick()
        assertEquals(GoogleFacebook::class.java.name, shadowOf(page).nextStartedActivity.getStringExtra("className"))
    }

    @Test
    fun theVersionRowShowsANewVersionOnlyWhenTheServersIsNewer() {
        server.state.appVersion["code"] = "1.1"
        assertEquals("New version", versionRow().findViewById<TextView>(R.id.tv_mune_right).text)
        assertEquals(View.VISIBLE, versionRow().findViewById<View>(R.id.iv_mune_dot).visibility)

        server.state.appVersion["code"] = "1.0"
        assertEquals("1.0", versionRow().findViewById<TextView>(R.id.tv_mune_right).text)
        assertEquals(View.GONE, versionRow().findViewById<View>(R.id.iv_mune_dot).visibility)
    }

    @Test
    fun theMeTabMarksTheVersionOnlyWhenTheServersIsNewer() {
        for ((code, badge) in listOf("1.0" to 0, "1.1" to -1)) {
            server.state.appVersion["code"] = code
            val me = fragment<MeFragment>(open(MeFragment::class.java))
            until { me.mViewModel.vmVersionInfo.value != null }
            assertEquals(badge, me.mVersionbadgeview!!.badgeNumber)
        }
    }

    @Test
    fun theSwitchRowIsSavedOnTheServerAndTheCacheRowEmptiesTheCache() {
        UserSessionUtils.setUserOpenId("3001")
        val page = settings()
        row(page.binding.recycler, rowOf("app_subscribe")).findViewById<ImageView>(R.id.iv_mune_right).performClick()
        until { server.state.userById(3001).subscribe == 1 }

        File(page.cacheDir, "page.bin").writeBytes(ByteArray(4096))
        val cache = row(page.binding.recycler, rowOf("app_clearcache"))
        cache.findViewById<View>(R.id.rl_mune).performClick()
        assertEquals(0, page.cacheDir.listFiles()!!.size)
        assertEquals("0 B", cache.findViewById<TextView>(R.id.tv_mune_right).text)
    }

    @Test
    fun theLanguageRowOpensTheReadingLanguagesWhichAreSavedOnTheServer() {
        UserSessionUtils.setUserOpenId("3001")
        val page = settings()
        row(page.binding.recycler, rowOf("app_language")).findViewById<View>(R.id.rl_mune).performClick()
        val languages = start(LanguageSelectActivity::class.java, shadowOf(page).nextStartedActivity)
        until { languages.binding.rv.adapter!!.itemCount == server.state.home.languages.size }
        // the reader reads English (ticked); Spanish is ticked too
        row(languages.binding.rv, server.state.home.languages.indexOfFirst { it["code"] == "es" }).performClick()
        languages.binding.tvSave.performClick()
        until { languages.isFinishing }
        assertEquals("en,es", server.state.userById(3001).languages)
    }

    private fun settings(): SettingActivity {
        val page = start(SettingActivity::class.java)
        until { page.binding.recycler.adapter?.itemCount == server.state.settingMenu.size && page.mViewModel.vmVersionInfo.value != null }
        idle()
        return page
    }

    private fun versionRow(): View = row(settings().binding.recycler, rowOf("app_appversion"))

    private fun rowOf(code: String) = server.state.settingMenu.indexOfFirst { it["menucode"] == code }
}
