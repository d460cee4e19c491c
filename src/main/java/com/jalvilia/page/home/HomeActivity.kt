package com.jalvilia.page.home

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.example.mvvm.base.BaseActivity
import com.example.mvvm.bus.Bus
import com.example.mvvm.mmkv.MMKVUtils
import com.jalvilia.App
import com.jalvilia.key.BusKeyKt
import com.jalvilia.util.EventUtils
import com.jalvilia.util.FragmentHelper
import com.jalvilia.welnera.databinding.ActivityHomeBinding
import com.jalvilia.widget.dialog.PrivacyDialog
import com.jalvilia.widget.dialog.PrivacyUpdateDialog
import com.lzx.starrysky.StarrySky
import com.pointsculture.finovel.R
import kotlinx.coroutines.launch
import purchase.HandlerBinder

/**
 * The reader app's home: the tab fragments over a bottom tab bar. Callers open a tab by its tag ("Tab_Book_City",
 * "Tab_Flow", "Tab_Me", …); the rank and short-drama tabs show only when the app settings turn them on. On the
 * first run the privacy prompt comes first; later a privacy update the server reports.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /** One tab: the tag it is opened by, its label and its fragment's class. */
    private class Tab(val tag: String, val title: Int, val fragment: String)

    private val tabs = mutableListOf<Tab>()
    private val repository by lazy { HomeRepository() }

    override fun getLayoutRes() = R.layout.activity_home

    override fun initView() {
        isOpen = true
        currentTag = ""
        HandlerBinder.getInstance().bind(applicationContext, App.handler)
        tabs.add(Tab(TAB_HOME, R.string.home_main, "com.jalvilia.page.home.home.HomeBookFragment"))
        tabs.add(Tab(TAB_BOOK_CITY, R.string.tab_bookcity, "com.jalvilia.page.bookCity.BookCityFragment"))
        tabs.add(Tab(TAB_DISCOVER, R.string.discover, "com.jalvilia.page.discover.DiscoverFragment"))
        tabs.add(Tab(TAB_FLOW, R.string.tab_bookrack, "com.jalvilia.page.follow.TabFollow"))
        if (MMKVUtils.getString(BusKeyKt.APP_CONFIG_RANK_TAB, "") == "1") {
            tabs.add(Tab(TAB_RANK, R.string.ranking, "com.jalvilia.page.rank.RankFragment"))
        }
        if (MMKVUtils.getString(BusKeyKt.APP_CONFIG_SHORT_VIDEO_TAB, "") == "1") {
            tabs.add(Tab(TAB_SHORT, R.string.tab_short, "com.jalvilia.page.video.ShortVideoFragment"))
        }
        tabs.add(Tab(TAB_INVITE, R.string.tab_invita, "com.jalvilia.page.invite.InviteFragment"))
        tabs.add(Tab(TAB_ME, R.string.tab_me, "com.jalvilia.page.me.MeFragment"))
        FragmentHelper.initFragments(this, *tabs.map { it.fragment }.toTypedArray())
        for (tab in tabs) {
            val item = TextView(this)
            item.text = getString(tab.title)
            item.gravity = Gravity.CENTER
            item.textSize = 10f
            item.setTextColor(ContextCompat.getColorStateList(this, R.color.home_tab_text))
            item.setOnClickListener { select(tab.tag) }
            binding.llTab.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        select(intent.getStringExtra(KEY_TAG) ?: TAB_HOME)
    }

    override fun initData() {
        if (MMKVUtils.getBoolean("show_privacy", true)) {
            PrivacyDialog.showPrivacyDialog(this)
            return
        }
        lifecycleScope.launch {
            val update = try {
                repository.queryPrivacyUpdate()
            } catch (e: Exception) {
                null
            }
            if (update?.isUpdate == "1") {
                PrivacyUpdateDialog.showPrivacyUpdate(this@HomeActivity, update.title, update.content)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getStringExtra(KEY_TAG)?.let { select(it) }
    }

    /** Shows the tab of this tag (the home feed for an unknown one); choosing home again reloads the feed. */
    private fun select(tag: String) {
        val index = tabs.indexOfFirst { it.tag == tag }.coerceAtLeast(0)
        val tab = tabs[index]
        if (tab.tag == currentTag) {
            if (tab.tag == TAB_HOME) {
                Bus.post("Tab_Change_Home2", "")
            }
            return
        }
        if (currentTag == TAB_HOME) {
            StarrySky.with().pauseMusic()
        }
        currentTag = tab.tag
        for (i in 0 until binding.llTab.childCount) {
            binding.llTab.getChildAt(i).isSelected = i == index
        }
        FragmentHelper.switchFragment(this, tab.fragment, R.id.fl_content)
        // Posted once the fragment is in place, so a tab shown for the first time hears it too.
        binding.flContent.post {
            when (tab.tag) {
                TAB_HOME -> Bus.post("Tab_Change_Home", "")
                TAB_BOOK_CITY -> Bus.post("Show_Language_Guide", "")
            }
        }
    }

    override fun onDestroy() {
        isOpen = false
        super.onDestroy()
    }

    companion object {
        private const val KEY_TAG = "tag"
        const val TAB_HOME = "Tab_Home"
        const val TAB_BOOK_CITY = "Tab_Book_City"
        const val TAB_DISCOVER = "Tab_Discover"
        const val TAB_FLOW = "Tab_Flow"
        const val TAB_RANK = "Tab_Rank"
        const val TAB_SHORT = "Tab_Short"
        const val TAB_INVITE = "Tab_Invite"
        const val TAB_ME = "Tab_Me"

        private var currentTag = ""

        /** true while a HomeActivity exists. */
        @get:JvmName("isOpenNow")
        var isOpen = false
            private set

        /** The book, chapter and place a reward or purchase was offered at, set before its dialog opens. */
        var novelId = ""
        var novelChapterId = ""
        var source = ""
        var cardClassId = ""

        @JvmStatic
        fun isOpen() = isOpen

        /** true while the home feed is the tab shown. */
        @JvmStatic
        fun isHomeTab() = isOpen && currentTag == TAB_HOME

        /** Opens the tab of this tag, in the HomeActivity that is open if there is one. */
        @JvmStatic
        fun getIntent(context: Context, tag: String): Intent =
            Intent(context, HomeActivity::class.java)
                .putExtra(KEY_TAG, tag)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        @JvmStatic
        fun openWithTag(context: Context, tag: String) {
            context.startActivity(getIntent(context, tag))
        }

        @JvmStatic
        fun open(context: Context) {
            openWithTag(context, TAB_HOME)
        }

        /** Reports that a purchase of [productId] started, with the chapter and place it was offered at. */
        @JvmStatic
        fun sendEvent(productId: String, chapterId: String, from: String) {
            EventUtils.sendEvent("click", "Pay_$productId", chapterId.ifEmpty { novelChapterId }, from.ifEmpty { source })
        }
    }
}
