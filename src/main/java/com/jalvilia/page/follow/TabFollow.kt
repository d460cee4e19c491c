/*
 * Builds a two-page follow screen: a ViewPager2 holding BookRackFragment and AuthorFollowFragment,
 * linked to a tab strip whose labels come from the same array, plus header buttons for history,
 * the book-city home tab and the task screen. A top banner ad is set up through lazyInitData, and
 * its auto refresh is switched off in onPause and back on in onResume. Each onResume also requests
 * the read reward and writes the returned minutes into tvTitle, which initView first sets to zero.
 */
package com.jalvilia.page.follow

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.example.mvvm.base.BaseFragment
import com.example.mvvm.bus.Bus
import com.example.mvvm.mmkv.MMKVUtils
import com.jalvilia.net.J2KCallBackWithT
import com.jalvilia.net.JavaToKotlinNet
import com.jalvilia.page.history.ViewHistoryActivity
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.read.entity.QueryReadRewardReq
import com.jalvilia.page.read.entity.QueryReadRewardResp
import com.jalvilia.page.task.ui.TaskActivity
import com.jalvilia.welnera.databinding.FragmentTabFollowBinding
import com.jalvilia.util.LoginUtil
import com.belsavan.ad.ADUtil
import com.belsavan.ad.AdListPositionResponse
import com.belsavan.ad.banner.BannerADUtil
import com.pointsculture.finovel.R

import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab

class TabFollow : BaseFragment<FragmentTabFollowBinding>() {

    override fun getLayoutRes() = R.layout.fragment_tab_follow
    /**
     * Created by initAd and then reused; stays null when the ad code is not shown or no activity
     * was attached, so the pause and resume calls then do nothing.
     */
    private var bannerADUtil : BannerADUtil? = null

    /**
     * Shows the banner for the given position code only when ADUtil allows it; the util is built
     * once against llFirst, and any exception during setup is caught and dropped, leaving the page
     * without a banner.
     */
    private fun initAd(code :String){
        try {
            if (!ADUtil.isShowAdViewByCode(code)) return
            val adListPositionResponse: AdListPositionResponse =ADUtil.getAdListPositionResponse(code)
            if (bannerADUtil==null){
                activity?.let {
                    bannerADUtil = BannerADUtil(
                        it, binding?.llFirst)
                }
            }
            bannerADUtil?.initBannerAd(code, adListPositionResponse)

        }catch (_:Exception){
        }

    }

    private fun initObserver() {
        // Any payload is ignored, only the event name matters; the fragment is passed as the owner
        // of the subscription.
        Bus.on<Any>("Move_To_Tab_0")
            .observe(this) {
                binding?.viewPager?.currentItem = 0
            }
    }


    override fun initView() {
        // Label order fixes page order: index 0 is the bookrack label matching BookRackFragment,
        // index 1 the author label, and the array size drives both the pager and the tab count.
        val labelList =
            arrayOf(resources.getString(com.belsavan.easyad.R.string.tab_bookrack), resources.getString(R.string.author))
        binding?.viewPager?.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount() = labelList.size

            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 yields AuthorFollowFragment; with two labels that is
                // only position 1.
                return when (position) {
                    0 -> BookRackFragment()
                    else -> AuthorFollowFragment()
                }
            }
        }
        binding?.viewPager?.let { viewPager ->
            binding?.tabLayout?.setViewPager2(viewPager)
        }

        binding?.tabLayout?.setTabMode(0)
        binding?.tabLayout?.setContentAdapter(object : KDTabAdapter() {
            override fun getTabCount() = labelList.size

            override fun createIndicator(): KDTabIndicator {
                // binding is asserted non-null here, so the indicator must only be built while the
                // view binding exists.
                val indicator = KDRecIndicator(binding!!.tabLayout)
                indicator.setIndicatorHeight(3f)
                indicator.setColor(0xFF019118.toInt())
                indicator.setMode(1)
                indicator.setIndicatorWidth(32f)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                return indicator
            }

            override fun createTab(position: Int): KDTab? {
                // Yields null when the fragment has no context, so no tab is created then.
                val tab = context?.let {
                    KDColorMorphingTextTab(it, labelList[position])
                }
                tab?.setHorizontalPadding(16f)
                tab?.setSelectedTextColor(android.graphics.Color.parseColor("#019118"))
                tab?.setNormalTextColor(android.graphics.Color.parseColor("#777777"))
                tab?.setOnClickListener {

                    binding?.viewPager?.currentItem = position
                }
                return tab
            }
        })
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the author page triggers the LoginUtil.isLogin call; selecting the bookrack
                // page does nothing extra.
                when (position) {
                    1 -> {
                        context?.let {
                            LoginUtil.isLogin(it)
                        }
                    }
                }
            }
        })

        binding?.ivThird?.setOnClickListener {
            context?.let {
                ViewHistoryActivity.open(it)
            }
        }
        binding?.ivSecond?.setOnClickListener {
            context?.let {
                HomeActivity.openWithTag(it, "Tab_Book_City")
            }
        }
        initObserver()
        binding?.tvTitle?.text = getString(R.string.read_minute, "0")

        binding?.llSecond?.setOnClickListener{
            // A stored value of 1 under this key disables the button; an absent key reads as the
            // default 2 and lets the click through, and the task screen then opens only if
            // LoginUtil.isLogin returns true.
            if (MMKVUtils.getInt("CheckVesionAppso",2)==1){
                return@setOnClickListener
            }
            context?.let {
                if (LoginUtil.isLogin(it)) {
                    TaskActivity.start(it)
                }
            }
        }
    }

    override fun lazyInitData() {
        initAd("novel_follow_page_top")
    }

    override fun onPause() {
        super.onPause()
        bannerADUtil?.setAutoRefreshEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        bannerADUtil?.setAutoRefreshEnabled(true)
        // Runs on every resume, so the minute count refreshes each time the page returns; a null
        // response keeps the previous text.
        val req = QueryReadRewardReq()
        JavaToKotlinNet.queryReadRewardReq(req, object : J2KCallBackWithT<QueryReadRewardResp> {
            override fun backT(resp: QueryReadRewardResp?) {
                resp ?: return
                binding?.tvTitle?.text = getString(R.string.read_minute, resp.readMinute.toString())
            }
        })
    }
}
