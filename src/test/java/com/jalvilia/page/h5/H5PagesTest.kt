/*
 * Exercises the invite tab and the H5 activity against the stub server and a fake billing store.
 * Each test signs in by email first and stores the returned id and token. Purchase tests set up a
 * store product and open a book page until the billing binder is ready. They then open the shop
 * page and call its JS bridge, found on the web view's shadow under the name taskCentre. Bridge
 * calls run on a separate thread that is joined at once, and results are read from the web view's
 * last loaded URL, from toasts and from the server's user record.
 */
package com.jalvilia.page.h5

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingTesting
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.net.request.GetWapPageMenu
import com.jalvilia.page.AccountScreens
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.me.MeFragment
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.widget.dialog.ShareDialogListAdapter
import com.pointsculture.finovel.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import purchase.HandlerBinder
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.ReaderStart
import testsupport.UserTaps

/** The invite tab and the H5 page, as HomeActivity and the callers of H5Activity open them, with the page's JS bridge. */
@RunWith(RobolectricTestRunner::class)
class H5PagesTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking {
        server = ReaderServer.start()
        // The login response must carry data; its user id and app token are what the page URLs
        // checked below carry as userid and token.
        val user = ApiEngine.apiService.emailLogin(EmailLoginReq("reader@example.com", "secret123")).responseData!!
        UserSessionUtils.setUserOpenId(user.userid)
        UserSessionUtils.setUserAppToken(user.userAppToken)
    }

    @After
    fun tearDown() {
        server.stop()
        // The fake store, the binder's SKU list and H5Activity.from hold state outside any
        // activity, so they are reset for the next test.
        BillingTesting.reset()
        HandlerBinder.getInstance().skuDetailsList.clear()
        H5Activity.from = ""
    }

    /**
     * Returns an empty string when nothing has loaded, so waits can test isNotEmpty or compare
     * against an exact javascript: URL.
     */
    private fun WebView.loaded() = shadowOf(this).lastLoadedUrl ?: ""

    /**
     * Read from the server state on each use, so balances taken before and after a purchase can be
     * compared.
     */
    private val reader get() = server.state.userById(3001)

    /** The store, opened, sells [product]; a book page binds the app's billing to it, as it does when a reader opens one. */
    private fun openStore(product: String) {
        // setPaid(true) lets the fake store sell; the product costs 0.99 dollars, which is 990000
        // in the store's micro-units.
        BillingTesting.setPaid(true)
        BillingTesting.sell(product, BillingClient.ProductType.INAPP, "US$0.99", 990000, "USD")
        ReaderScreens.open(NovelDetailActivity::class.java, Intent().putExtra("novelId", "101"))
        // Polls until the binder reports it is ready, before the shop page is opened.
        assertTrue(ReaderScreens.idleUntil { HandlerBinder.getInstance().isReady })
    }

    /** The shop page (its link names the shop), with the JS bridge its script calls on a thread of its own. */
    private fun shop(): Pair<WebView, (H5JsBridge.() -> Unit) -> Unit> {
        val page = ReaderStart.open(H5Activity.getIntent(app, "https://www.readerapp.example/shop.html?"))
        val web = page.findViewById<WebView>(R.id.view_login_fragment_phone)
        val bridge = shadowOf(web).getJavascriptInterface("taskCentre") as H5JsBridge
        assertTrue(ReaderScreens.idleUntil { web.loaded().isNotEmpty() })
        // Each call runs on a new thread and returns only after it ends, so the caller sees the
        // bridge's effects just as a page script would leave them, off the main thread.
        return web to { call -> kotlin.concurrent.thread { bridge.call() }.join() }
    }

    @Test
    fun aPointsProductBoughtOnTheShopPageIsCreditedOnceAndThePageAndTheMeTabRefresh() {
        AccountScreens.online()
        // The me tab is opened first so that its gold ticker can be seen to refresh after the
        // purchase.
        val me = AccountScreens.fragment<MeFragment>(AccountScreens.open(MeFragment::class.java)).binding!!
        val gold = reader.gold
        assertTrue(ReaderScreens.idleUntil { me.tickerView.text == "$gold" })
        openStore("points_100")
        val (web, js) = shop()

        js { doBuy("points_100,0") }
        // The bridge reports success to the page by loading payStatus(1), and 100 gold is
        // credited, so a balance of 500 would become 600.
        assertTrue(ReaderScreens.idleUntil { web.loaded() == "javascript:payStatus(1)" })
        assertEquals(gold + 100, reader.gold)
        assertEquals(app.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast())
        assertTrue(ReaderScreens.idleUntil { me.tickerView.text == "${gold + 100}" })

        // the store reports the same purchase again: the server checks it, and credits nothing more
        val toasts = ShadowToast.shownToastCount()
        // The purchases already made are delivered again; a new toast shows this report was
        // handled, while the balance must stay at gold + 100.
        BillingTesting.reportPurchasesAgain(HandlerBinder.getInstance())
        assertTrue(ReaderScreens.idleUntil { ShadowToast.shownToastCount() > toasts })
        assertEquals(gold + 100, reader.gold)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun aVipCardBoughtOnTheMeTabsCardPageIsCreditedWithNoBookPageOpened() {
        BillingTesting.setPaid(true)
        BillingTesting.sell("vip_7_days", BillingClient.ProductType.INAPP, "US$0.99", 990000, "USD")
        MMKVUtils.putBoolean("show_privacy", false)
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        // The me tab is picked by its label, so the test does not depend on where it sits in the
        // tab bar.
        UserTaps.tap(home.binding.llTab.children.first { UserTaps.words(it) == home.getString(R.string.tab_me) })
        val me = home.supportFragmentManager.findFragmentByTag(MeFragment::class.java.name) as MeFragment
        // Waits for the user info to load before the card area is tapped.
        assertTrue(ReaderScreens.idleUntil { me.userInfo != null })
        UserTaps.tap(me.binding!!.relativeLayout)
        // follow() opens the activity that the tap started, here the card page, with no book page
        // opened beforehand to bind billing.
        val web = ReaderStart.follow().findViewById<WebView>(R.id.view_login_fragment_phone)
        val bridge = shadowOf(web).getJavascriptInterface("taskCentre") as H5JsBridge
        kotlin.concurrent.thread { bridge.doBuy("vip_7_days,0") }.join()
        assertTrue(ReaderScreens.idleUntil { reader.vip })
    }

    @Test
    fun aPurchaseCancelledInTheStoreIsReportedAndTheShopPageOffersToContinueIt() {
        val gold = reader.gold
        openStore("points_100")
        // The store cancels purchases while this flag is set; it is cleared again before the retry
        // below.
        BillingTesting.setCancels(true)
        val (web, js) = shop()

        js { doBuy("points_100,0") }
        // The continue dialog must already be showing when the bridge call returns, because its
        // button is read here without any wait.
        val proceed = ReaderScreens.inDialog(R.id.ok_tv)!!
        assertTrue(ReaderScreens.idleUntil { server.state.purchaseFailures.isNotEmpty() })
        // Exactly one failure is recorded, carrying user 3001, the product and the code string
        // sent for this cancel; no gold is credited.
        assertEquals(listOf(mapOf("userId" to "3001", "productId" to "points_100", "code" to "1")), server.state.purchaseFailures)
        assertEquals(gold, reader.gold)

        BillingTesting.setCancels(false)
        // With cancels off, the dialog's button buys the same product again, and this time the
        // page receives payStatus(1) and 100 gold is credited.
        proceed.performClick()
        assertTrue(ReaderScreens.idleUntil { web.loaded() == "javascript:payStatus(1)" })
        assertEquals(gold + 100, reader.gold)
    }

    @Test
    fun anH5PageLoadsWithTheUsersParametersAndItsJumpOneOpensBookCity() = runBlocking {
        // Fetches the page menu from the stub server and saves it through the share dialog adapter
        // before the page opens.
        ShareDialogListAdapter.saveWapPageMenu(ApiEngine.apiService.getWapPageMenu(GetWapPageMenu("2")).responseData)
        val page = ReaderStart.open(H5Activity.getIntent(app, "https://www.readerapp.example/activity.html?", "app_h5_activity_center")!!)
        val web = page.findViewById<WebView>(R.id.view_login_fragment_phone)
        assertTrue(ReaderScreens.idleUntil { web.loaded().isNotEmpty() })
        // The page URL is the base link, whose trailing question mark takes userid 3001 followed
        // by a token.
        assertTrue(web.loaded(), web.loaded().startsWith("https://www.readerapp.example/activity.html?userid=3001&token="))

        (shadowOf(web).getJavascriptInterface("taskCentre") as H5JsBridge).jumpView("1")
        val next = ReaderStart.nextStarted()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = ReaderStart.open(next) as HomeActivity
        assertTrue(ReaderScreens.idleUntil {
            // The fragment is matched by its class name, so the test needs no reference to its
            // class.
            home.supportFragmentManager.fragments.any { it.isVisible && it.javaClass.name == "com.jalvilia.page.bookCity.BookCityFragment" }
        })
    }

    @Test
    fun aLinkToAnotherSiteOpensInTheBrowserAndALinkOnThePagesOwnSiteStaysInTheBridgedPage() {
        val page = ReaderStart.open(H5Activity.getIntent(app, "https://www.readerapp.example/activity.html?", "app_h5_activity_center")!!)
        val web = page.findViewById<WebView>(R.id.view_login_fragment_phone)
        assertTrue(ReaderScreens.idleUntil { web.loaded().isNotEmpty() })

        // the reader follows links on the page, as the web view asks its client
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, "https://www.readerapp.example/income.html?"))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "https://elsewhere.example/offer"))
        val browser = ReaderStart.nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://elsewhere.example/offer", browser.dataString)
    }

    @Test
    fun theInviteTabLoadsItsPageWithTheUsersParameters() {
        // the start saves the page links the tab takes its base link from
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        // Each child of the tab bar is cast to TextView and matched by its label.
        home.binding.llTab.children.first { (it as TextView).text == home.getString(R.string.tab_invita) }.performClick()
        var web: WebView? = null
        assertTrue(ReaderScreens.idleUntil { web = home.findViewById(R.id.web_view); web?.loaded()?.isNotEmpty() == true })
        // The invite link gets the same userid and token query that H5 pages get.
        assertTrue(web!!.loaded(), web!!.loaded().startsWith("https://www.readerapp.example/invite.html?userid=3001&token="))
    }

    @Test
    fun theBridgesCardInviteShowsTheServersShareTargets() {
        val page = ReaderStart.open(H5Activity.getIntent(app, "https://www.readerapp.example/activity.html?", "app_h5_activity_center")!!)
        val web = page.findViewById<WebView>(R.id.view_login_fragment_phone)
        (shadowOf(web).getJavascriptInterface("taskCentre") as H5JsBridge).getCard("")
        val targets = ReaderScreens.inDialog(R.id.rv_share_type) as androidx.recyclerview.widget.RecyclerView
        // The dialog's list must hold one target per share origin from the server, and be laid
        // out, before its items are compared.
        assertTrue(ReaderScreens.idleUntil { targets.adapter?.itemCount == server.state.home.shareOrigins.size && targets.childCount > 0 })
        // The origin codes must match the server's list in the same order.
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
        // shareContent starts a chooser, so the shared text is read from the intent held in its
        // EXTRA_INTENT.
        val share = ReaderStart.nextStarted().getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("Read with me", share.getStringExtra(android.content.Intent.EXTRA_TEXT))

        // no reward video is available, and the unpaid store sells nothing: the page is told, and gets no price
        js { isRewardAdReady("task_reward_video") }
        assertTrue(ReaderScreens.idleUntil { web.loaded() == "javascript:isRewardAdReadyForWeb(0)" })
        js { queryPrice("vip_7_days") }
        js { getSkuDetail() }
        val gold = reader.gold
        // The unpaid store sells nothing, so the buy fails with the sub_fail toast and neither
        // gold nor vip changes.
        js { doBuy("vip_7_days,701") }
        assertTrue(ReaderScreens.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.sub_fail) })
        assertEquals(gold, reader.gold)
        assertFalse(reader.vip)
        // The last load is still the reward-ad reply, so the price and buy calls above loaded
        // nothing into the page.
        assertEquals("javascript:isRewardAdReadyForWeb(0)", web.loaded())

        js { loginOut() }
        // loginOut clears the session's open id and starts the home activity.
        assertEquals("", UserSessionUtils.getUserOpenId())
        assertEquals(HomeActivity::class.java.name, ReaderStart.nextStarted().component!!.className)
        // signed out, the page's login opens the login screen
        js { loginApp() }
        // With no user signed in, loginApp starts the fragment host activity.
        assertEquals(com.jalvilia.page.common.HomeMoreActivity::class.java.name, ReaderStart.nextStarted().component!!.className)
    }
}
