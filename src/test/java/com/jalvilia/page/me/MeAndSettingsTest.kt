/*
 * Tests the Me tab, the settings page and the reading-language page after online(), with the user
 * chosen through UserSessionUtils before each page opens. Screens are opened with
 * AccountScreens.open or start and waited on with until and idle. Rows come from shownRow. The
 * rows are built from server.state.meMenu and settingMenu, so tests look up row indices by
 * menucode instead of fixing them. Results are checked against server state, started intents,
 * cacheDir and the views.
 */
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
import com.jalvilia.page.AccountScreens.shownRow
import com.jalvilia.page.AccountScreens.start
import com.jalvilia.page.AccountScreens.until
import com.jalvilia.page.languageSelect.LanguageSelectActivity
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.history.ViewHistoryActivity
import com.jalvilia.page.myComment.MyCommentActivity
import com.jalvilia.page.readPreferences.ReadPreferenceInfoActivity
import com.jalvilia.page.task.ui.TaskActivity
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import testsupport.ReaderServer
import testsupport.UserTaps.assertShown
import testsupport.UserTaps.tap
import testsupport.UserTaps.words
import java.io.File
import java.util.concurrent.TimeUnit

/** The Me tab, the settings and the language page, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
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
    fun signedInTheMeTabShowsTheUserAndTheNoticesAndEachMenuRowOpensItsPage() {
        UserSessionUtils.setUserOpenId("3001")
        // Two earned entries: 30 on an earlier day and 10 today, so the header must show a balance
        // of 40 and 10 for today.
        server.state.userById(3001).earned.putAll(mapOf("2026-01-01" to 30L, java.time.LocalDate.now().toString() to 10L))
        val page = open(MeFragment::class.java)
        val me = fragment<MeFragment>(page).binding!!
        until { me.tvNickname.text == "Reader" && me.ivTaskIcon.visibility == View.VISIBLE }
        // the floating task icon shows a plain picture and opens the task centre (the server's type 16)
        assertNotNull(me.ivTaskIcon.background)
        tap(me.ivTaskIcon)
        assertEquals(TaskActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // the header: the user's code and the points earned in all and today, each with its caption
        assertEquals("Reader ID 3001", words(me.llUserInfo))
        // 40 is the sum of both entries (30 + 10), while today's figure counts only today's entry.
        assertEquals("Balance 40 Points earned 10 Today's points", words(me.llIncomeDetail))
        assertEquals(View.GONE, me.llLoggedOut.visibility)
        assertEquals(View.VISIBLE, me.llNotice.visibility)
        // One row per server menu item, in the server's order, which the loop below relies on when
        // it pairs index i with item i.
        assertEquals(server.state.meMenu.size, me.rcvHome.adapter!!.itemCount)

        // Maps each menucode to the page its row must open. getValue throws for any code not
        // listed here, so an unmapped server item fails the test.
        val pages = mapOf(
            "app_my_book_review" to MyCommentActivity::class.java, "app_reading_preference" to ReadPreferenceInfoActivity::class.java,
            "app_savedhistory" to ViewHistoryActivity::class.java, "app_language" to LanguageSelectActivity::class.java,
            "records" to H5Activity::class.java, "app_task" to TaskActivity::class.java,
            "app_setting" to SettingActivity::class.java, "app_common_problems" to H5Activity::class.java,
        )
        server.state.meMenu.forEachIndexed { i, item ->
            val row = shownRow(me.rcvHome, i)
            assertEquals(item["menuname"], words(row))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the menu drops a tap sooner than 1 s after the last
            tap(row)
            val next = shadowOf(page).nextStartedActivity
            // The menu name is the assert message, so a failure names the row that opened the
            // wrong page.
            assertEquals(item["menuname"], pages.getValue(item["menucode"]!!).name, next.component!!.className)
            // Only rows with a non-empty linkurl must pass that URL on as originalUrl.
            if (item["linkurl"]!!.isNotEmpty()) assertEquals(item["linkurl"], next.getStringExtra("originalUrl"))
        }
    }

    @Test
    fun theMeTabLogsOutARestrictedUserWhoseSessionWasSaved() {
        // User 3003's session is saved before the Me tab opens. The tab is expected to clear the
        // user ID and show the logged-out view.
        UserSessionUtils.setUserOpenId("3003")
        val me = fragment<MeFragment>(open(MeFragment::class.java)).binding!!
        until { UserSessionUtils.getUserID() == "" && me.llLoggedOut.visibility == View.VISIBLE }
        assertEquals(View.GONE, me.llLoggedIn.visibility)
    }

    @Test
    fun theWalletRowIsMarkedWhenTheBalanceChangedSinceTheWalletWasLastOpened() {
        UserSessionUtils.setUserOpenId("3001")
        // The stored wallet count differs from the current gold by 5, which must make the wallet
        // row show its red point.
        MMKVUtils.putLong("WALLETCOUNT2", server.state.userById(3001).gold + 5)
        val me = fragment<MeFragment>(open(MeFragment::class.java))
        until { me.userInfo != null }
        idle()
        val wallet = shownRow(me.binding!!.rcvHome, server.state.meMenu.indexOfFirst { it["menucode"] == "records" })
        assertShown(wallet.findViewById(R.id.iv_mune_red_point))
    }

    @Test
    fun theVersionRowShowsANewVersionOnlyWhenTheServersIsNewer() {
        server.state.appVersion["code"] = "1.1"
        // versionRow calls settings() each time, so every assert starts a new SettingActivity that
        // reads the server's version as it is set at that moment.
        assertEquals("New version", versionRow().findViewById<TextView>(R.id.tv_mune_right).text)
        assertEquals(View.VISIBLE, versionRow().findViewById<View>(R.id.iv_mune_dot).visibility)

        server.state.appVersion["code"] = "1.0"
        // When the server also reports "1.0", the row shows that version text and no dot.
        assertEquals("1.0", versionRow().findViewById<TextView>(R.id.tv_mune_right).text)
        assertEquals(View.GONE, versionRow().findViewById<View>(R.id.iv_mune_dot).visibility)
    }

    @Test
    fun theMeTabMarksTheVersionOnlyWhenTheServersIsNewer() {
        // Pairs each server version with the badgeNumber the Me tab must end with: "1.0" gives 0
        // and "1.1" gives -1.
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
        // Tapping the switch icon must set subscribe to 1 on the server for user 3001.
        tap(shownRow(page.binding.recycler, rowOf("app_subscribe")).findViewById<ImageView>(R.id.iv_mune_right))
        until { server.state.userById(3001).subscribe == 1 }

        // Writes a 4096-byte file so there is something to clear. After the tap, cacheDir must be
        // empty and the row must read "0 B".
        File(page.cacheDir, "page.bin").writeBytes(ByteArray(4096))
        val cache = shownRow(page.binding.recycler, rowOf("app_clearcache"))
        tap(cache.findViewById(R.id.rl_mune))
        assertEquals(0, page.cacheDir.listFiles()!!.size)
        assertEquals("0 B", cache.findViewById<TextView>(R.id.tv_mune_right).text)
    }

    @Test
    fun theLanguageRowOpensTheReadingLanguagesWhichAreSavedOnTheServer() {
        UserSessionUtils.setUserOpenId("3001")
        val page = settings()
        tap(shownRow(page.binding.recycler, rowOf("app_language")).findViewById(R.id.rl_mune))
        // Builds the language page from the intent the settings page just started, rather than
        // from a fresh intent.
        val languages = start(LanguageSelectActivity::class.java, shadowOf(page).nextStartedActivity)
        until { languages.binding.rv.adapter!!.itemCount == server.state.home.languages.size }
        // the reader reads English (ticked); Spanish is ticked too
        tap(shownRow(languages.binding.rv, server.state.home.languages.indexOfFirst { it["code"] == "es" }))
        tap(languages.binding.tvSave)
        until { languages.isFinishing }
        // English was already saved, so ticking Spanish must produce "en,es".
        assertEquals("en,es", server.state.userById(3001).languages)
    }

    private fun settings(): SettingActivity {
        val page = start(SettingActivity::class.java)
        // Waits until every server row is present and the version info has loaded, so rows read
        // afterwards, such as the version row, hold their final text.
        until { page.binding.recycler.adapter?.itemCount == server.state.settingMenu.size && page.mViewModel.vmVersionInfo.value != null }
        idle()
        return page
    }

    private fun versionRow(): View = shownRow(settings().binding.recycler, rowOf("app_appversion"))

    /**
     * Returns -1 when no row has this menucode, and shownRow is then called with that index.
     */
    private fun rowOf(code: String) = server.state.settingMenu.indexOfFirst { it["menucode"] == code }
}
