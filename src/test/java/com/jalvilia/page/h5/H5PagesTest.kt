package com.jalvilia.page.h5

import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.net.request.GetWapPageMenu
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.widget.dialog.ShareDialogListAdapter
import com.pointsculture.finovel.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.ReaderStart

/** The invite tab and the H5 page, as HomeActivity and the callers of H5Activity open them, with the page's JS bridge. */
@RunWith(RobolectricTestRunner::class)
class H5PagesTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        server = ReaderServer.start()
        val user = ApiEngine.apiService.emailLogin(EmailLoginReq("reader@example.com", "secret123")).responseData!!
        UserSessionUtils.setUserOpenId(user.userid)
        UserSessionUtils.setUserAppToken(user.userAppToken)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun WebView.loaded() = shadowOf(this).lastLoadedUrl ?: ""

    @Test
    fun anH5PageLoadsWithTheUsersParametersAndItsJumpOneOpensBookCity() = runBlocking {
        ShareDialogListAdapter.saveWapPageMenu(ApiEngine.apiService.getWapPageMenu(GetWapPageMenu("2")).responseData)
        val page = ReaderStart.open(H5Activity.getIntent(app, "https://www.readerapp.example/activity.html?", "app_h5_activity_center")!!)
        val web = page.findViewById<WebView>(R.id.view_login_fragment_phone)
        assertTrue(ReaderScreens.idleUntil { web.loaded().isNotEmpty() })
        assertTrue(web.loaded(), web.loaded().startsWith("https://www.readerapp.example/activity.html?userid=3001&token="))

        (shadowOf(web).getJavascriptInterface("taskCentre") as H5JsBridge).jumpView("1")
        val next = ReaderStart.nextStarted()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = ReaderStart.open(next) as HomeActivity
        assertTrue(ReaderScreens.idleUntil {
            home.supportFragmentManager.fragments.any { it.isVisible && it.javaClass.name == "com.jalvilia.page.bookCity.BookCityFragment" }
        })
    }

    @Test
    fun theInviteTabLoadsItsPageWithTheUsersParameters() {
        // the start saves the page links the tab takes its base link from
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        home.binding.llTab.children.first { (it as TextView).text == home.getString(R.string.tab_invita) }.performClick()
        var web: WebView? = null
        assertTrue(ReaderScreens.idleUntil { web = home.findViewById(R.id.web_view); web?.loaded()?.isNotEmpty() == true })
        assertTrue(web!!.loaded(), web!!.loaded().startsWith("https://www.readerapp.example/invite.html?userid=3001&token="))
    }

    @Test
    fun theBridgesCardInviteShowsTheServersShareTargets() {
        val page = ReaderStart.open(H5Activity.getIntent(app, "https://www.readerapp.example/activity.html?", "app_h5_activity_center")!!)
        val web = page.findViewById<WebView>(R.id.view_login_fragment_phone)
        (shadowOf(web).getJavascriptInterface("taskCentre") as H5JsBridge).getCard("")
        val targets = ReaderScreens.inDialog(R.id.rv_share_type) as androidx.recyclerview.widget.RecyclerView
        assertTrue(ReaderScreens.idleUntil { targets.adapter?.itemCount == server.state.home.shareOrigins.size && targets.childCount > 0 })
        assertEquals(server.state.home.shareOrigins.map { it["originCode"] }, (0 until targets.adapter!!.itemCount).map {
            (targets.adapter as com.jalvilia.adapter.ShareWithoutNameAdapter).getItem(it).originCode })
    }

    @Test
    fun theBridgesCopyShareRewardBuyAndLogoutCallsAsAPagesScriptMakesThem() {
        val page = ReaderStart.open(H5Activity.getIntent(app, "https://www.readerapp.example/activity.html?", "app_h5_activity_center")!!)
        val web = page.findViewById<WebView>(R.id.view_login_fragment_phone)
        val bridge = shadowOf(web).getJavascriptInterface("taskCentre") as H5JsBridge
        // a page's script calls the bridge on a thread of its own
        fun js(call: H5JsBridge.() -> Unit) = kotlin.concurrent.thread { bridge.call() }.join()
        assertTrue(ReaderScreens.idleUntil { web.loaded().isNotEmpty() })

        js { copyCode("INVITE42") }
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("INVITE42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(ReaderScreens.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(com.belsavan.easyad.R.string.copy_success) })

        js { shareContent("Read with me", "Invite") }
        val share = ReaderStart.nextStarted().getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("Read with me", share.getStringExtra(android.content.Intent.EXTRA_TEXT))

        // no reward video is available, and the unpaid store sells nothing: the page is told, and gets no price
        js { isRewardAdReady("task_reward_video") }
        assertTrue(ReaderScreens.idleUntil { web.loaded() == "javascript:isRewardAdReadyForWeb(0)" })
        js { queryPrice("vip_7_days") }
        js { getSkuDetail() }
        js { doBuy("vip_7_days,701") }
        assertTrue(ReaderScreens.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.sub_fail) })
        assertEquals("javascript:isRewardAdReadyForWeb(0)", web.loaded())

        js { loginOut() }
        assertEquals("", UserSessionUtils.getUserOpenId())
        assertEquals(HomeActivity::class.java.name, ReaderStart.nextStarted().component!!.className)
        // signed out, the page's login opens the login screen
        js { loginApp() }
        assertEquals(com.jalvilia.page.common.HomeMoreActivity::class.java.name, ReaderStart.nextStarted().component!!.className)
    }
}
