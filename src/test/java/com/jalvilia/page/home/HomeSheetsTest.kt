/*
 * Tests the "more" sheet and the reading-language sheet of the home feed. setUp signs in user
 * 3001, skips the privacy dialog, launches HomeActivity and waits until feed page 0 (book 101) is
 * bound, so every test starts on that book. sheetWith polls the showing dialogs until one holds a
 * TextView with exactly the given text. Tests tap that view, or its parent where the tappable item
 * is the label's parent. The results are read back from MMKV, SPUtils, the clipboard, server state
 * or LiveEventBus.
 */
package com.jalvilia.page.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belsavan.ad.utils.SPUtils
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.page.home.home.HomeBookFragment
import com.jalvilia.page.home.home.adapter.HomeBookAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pointsculture.finovel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.State
import server.StubServer
import testsupport.ReaderScreens
import testsupport.ReaderServer
import testsupport.ReaderStart

/** The home feed's "more" sheet and reading-language sheet, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeSheetsTest {
    private lateinit var server: StubServer
    private lateinit var user: State.User
    /**
     * Launched in setUp rather than in each test, so every test shares the same startup path.
     */
    private lateinit var home: HomeActivity
    private lateinit var feed: HomeBookFragment
    private lateinit var pages: RecyclerView

    @Before
    fun setUp() {
        server = ReaderServer.start()
        user = server.state.userById(3001)
        UserSessionUtils.setUserOpenId("3001")
        MMKVUtils.putBoolean("show_privacy", false)
        home = ReaderStart.launchUntil(HomeActivity::class.java)
        feed = home.supportFragmentManager.findFragmentByTag(HomeBookFragment::class.java.name) as HomeBookFragment
        pages = feed.binding!!.viewPager2.getChildAt(0) as RecyclerView
        assertTrue(ReaderStart.idleUntil { pages.findViewHolderForAdapterPosition(0) != null })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A depth-first search: a TextView with an exactly equal text is returned, a ViewGroup
     * searches its children in order and returns the first match, and any other view returns null.
     */
    private fun View.text(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).text(text) }
        else -> null
    }

    /** The showing dialog (another may have opened over it, such as a task popup) that holds a view with this text. */
    private fun sheetWith(text: String): View {
        // Assigned inside the polling lambda, so the view found on the last successful poll is
        // still here after idleUntil returns.
        var found: View? = null
        assertTrue(ReaderStart.idleUntil {
            found = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.text(text) }
            found != null
        })
        return found!!
    }

    /**
     * Taps iv_more on the item at position 0. If that holder is not bound, the !! throws.
     */
    private fun openMoreSheet() = pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_more)!!.performClick()

    @Test
    fun fontSizeAndSpeedAreKeptInOneStoreAndTheFeedFollowsTheSize() {
        openMoreSheet()
        // Picking "20" must store the int 20 under HomeReadSizeKey, whose default when read is 18.
        sheetWith("20").performClick()
        assertEquals(20, MMKVUtils.getInt("HomeReadSizeKey", 18))
        val size = home.resources.getDimension(R.dimen.dp_20)
        // The size is compared in pixels: dp_20 is resolved through the activity's resources and
        // matched against textSize, which is also in pixels.
        assertTrue(ReaderStart.idleUntil {
            pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_summary)?.textSize == size
        })
        sheetWith("1.25x").performClick()
        // The speed is read through SPUtils, while the size above is read through MMKVUtils.
        assertEquals(1.25f, SPUtils.getFloat("HomeSpeedKey", 1f))
    }

    @Test
    fun sharingToAnAppOpensTheShareSheetAndTheServerRecordsIt() {
        openMoreSheet()
        (sheetWith("WhatsApp").parent as View).performClick()
        assertEquals(Intent.ACTION_CHOOSER, ReaderStart.nextStarted().action)
        // The share is recorded as book id and app joined by a colon, "101:Whatsapp", with the app
        // name written differently from the sheet's label "WhatsApp".
        assertTrue(ReaderStart.idleUntil { user.shares.contains("101:Whatsapp") })
    }

    @Test
    fun copyingTheLinkPutsItOnTheClipboardAndItsPromptCanBeTurnedOff() {
        // App.showCopy is a static field, so the finally block resets it to keep later tests in
        // the same process from inheriting the turned-off prompt.
        try {
            openMoreSheet()
            (sheetWith("Copy link").parent as View).performClick()
            val clipboard = home.getSystemService(android.content.ClipboardManager::class.java)
            assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("?novelId=101"))
            // Ticking ll_checkbox and then confirming with tv_ok must set App.showCopy to true.
            ReaderScreens.inDialog(R.id.ll_checkbox)!!.performClick()
            ReaderScreens.inDialog(R.id.tv_ok)!!.performClick()
            assertTrue(com.jalvilia.App.showCopy)

            // Clears the shared click throttle so the sheet opens again straight away.
            com.jalvilia.util.ClickThrottleUtils.lastTime = 0
            openMoreSheet()
            (sheetWith("Copy link").parent as View).performClick()
            // After the prompt was turned off, no showing dialog may contain ll_checkbox.
            assertTrue(ReaderStart.idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.ll_checkbox) != null } })
        } finally {
            com.jalvilia.App.showCopy = false
        }
    }

    @Test
    fun notInterestedDropsTheBookFromTheFeedAndFromTheServersNextPages() {
        openMoreSheet()
        (sheetWith(home.getString(R.string.no_interested)).parent as View).performClick()
        val adapter = pages.adapter as HomeBookAdapter
        // Both the server's "dislike" for 101 and the removal of 101 from the feed adapter must
        // happen without any refresh.
        assertTrue(ReaderStart.idleUntil { user.feelings[101L] == "dislike" && adapter.data.none { it.novelId == 101L } })
        feed.mViewModel.getHomeBookListRefresh()
        // A fresh first page from the server lists only 102 and 103, so the disliked book stays
        // out of later pages too.
        assertTrue(ReaderStart.idleUntil { adapter.data.map { it.novelId } == listOf(102L, 103L) })
    }

    @Test
    fun reportingTheBookFromTheSheetIsKeptOnTheServer() {
        openMoreSheet()
        (sheetWith(home.getString(R.string.article_complain)).parent as View).performClick()
        // Found among the showing dialogs, as a task popup may open over the report dialog.
        var report: View? = null
        assertTrue(ReaderStart.idleUntil {
            report = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(R.id.ll_comment_report) }
            report != null
        })
        report!!.performClick()
        assertTrue(ReaderStart.idleUntil { server.state.reports.any { it["contentId"] == "101" && it["userId"] == "3001" } })
    }

    @Test
    fun readingLanguagesComeFromTheServerAndSavingThemRefreshesBookCity() {
        val refreshed = mutableListOf<Any>()
        // Registered before the sheet is opened so no event can be missed. The observer is never
        // removed.
        LiveEventBus.get<Any>("Refresh_Book_City_Tab").observeForever { refreshed.add(it) }
        feed.binding!!.ivLanguage.performClick()
        (sheetWith("Bahasa Indonesia").parent as View).performClick()
        sheetWith(home.getString(R.string.save)).performClick()
        // The user's languages change from English alone to "en,id", with the code for Bahasa
        // Indonesia appended after the one already saved.
        assertTrue(ReaderStart.idleUntil { user.languages == "en,id" && refreshed.isNotEmpty() })
    }
}
