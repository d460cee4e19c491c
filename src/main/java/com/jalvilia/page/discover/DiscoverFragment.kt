/*
 * Builds the discover screen: a banner at the top, a tab strip and a ViewPager2 whose pages come
 * from server flags, and a search box. initView wires the adapters to the shared fragments and
 * tabData lists while they are still empty. lazyInitData fires two view-model requests, and
 * observe then refills both lists together and notifies both adapters. Banner exposure depends on
 * how far the app bar is collapsed and on fragment visibility; scrollY caches the last app-bar
 * offset so lifecycle events can recompute exposure without a scroll.
 */
package com.jalvilia.page.discover

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.example.mvvm.base.BaseViewModelFragment
import com.example.mvvm.base.DataState
import com.google.android.material.appbar.AppBarLayout
import com.jalvilia.App
import com.jalvilia.adapter.VP2Adapter
import com.jalvilia.page.discover.hotAuthor.HotAuthorFragment
import com.jalvilia.page.discover.hotBook.HotBookFragment
import com.jalvilia.page.discover.hotComment.HotCommentFragment
import com.jalvilia.page.search.SearchActivity
import com.jalvilia.welnera.databinding.FragmentDiscoverLayoutBinding
import com.jalvilia.util.EventUtils
import com.pointsculture.finovel.R
import androidx.fragment.app.Fragment
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class DiscoverFragment : BaseViewModelFragment<DiscoverVM, FragmentDiscoverLayoutBinding>() {

    override fun getViewModelClass(): Class<DiscoverVM> = DiscoverVM::class.java

    override fun getLayoutRes(): Int = R.layout.fragment_discover_layout

    override fun initView() {
        // Without an attached activity nothing is wired, because the navigator and the tab adapter
        // both need it as a context.
        activity ?: return
        // Each banner click reports the banner id three times: a discover click event, a Firebase
        // event whose name embeds the id, and a generic click event.
        binding?.bannerView?.listener = {
            EventUtils.sendDiscoverClickEvent("banner", "${it.bannerId}")

            val bundle = Bundle().apply {
                putString("bannerId", "${it.bannerId}")
            }
            App.fireBaseInstance.logEvent("Dis_banner_click_${it.bannerId}", bundle)

            EventUtils.sendEvent(
                "click",
                "Dis_banner_click_${it.bannerId}",
                "${it.bannerId}",
                "banner"
            )
        }

        // The offset is 0 when the bar is fully expanded and grows negative while collapsing. With
        // height 500, offset -150 gives 0.3, so the banner is enabled when visible, while -250
        // gives 0.5 and disables it. A zero height at offset 0 yields NaN, which keeps it
        // disabled.
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            scrollY = verticalOffset
            // Banner counts as exposed while at most 40% of the app bar is scrolled away
            binding?.bannerView?.setExposureEnabled(
                abs(verticalOffset).toFloat()
                        / binding?.appBarLayout?.getHeight()!! <= 0.4f && isVisible
            )
        })
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.setAdjustMode(true)
        // tabData is passed in while still empty; observe fills it later and calls
        // notifyDataSetChanged.
        navigatorAdapter = DiscoverTabAdapter(activity, tabData, binding?.viewPager)
        commonNavigator.setAdapter(navigatorAdapter)
        binding?.magicIndicator?.setNavigator(commonNavigator)

        // Visibility can change without any scroll, so every lifecycle event recomputes exposure
        // from the cached scrollY before starting, stopping or destroying the banner.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            binding?.bannerView?.setExposureEnabled(
                isVisible
                        && abs(scrollY).toFloat() / binding?.appBarLayout?.getHeight()!! <= 0.4f
            )
            if (event === Lifecycle.Event.ON_DESTROY) {
                binding?.bannerView?.destroyBanner()
            }
            if (event === Lifecycle.Event.ON_START) {
                binding?.bannerView?.startBanner()
            }
            if (event === Lifecycle.Event.ON_STOP) {
                binding?.bannerView?.stopBanner()
            }
        })
        // The adapter is given the fragments list before any data arrives; pages appear only after
        // observe fills it and notifies.
        binding?.viewPager?.adapter = VP2Adapter(this, fragments)
        // Forwarding all three ViewPager2 callbacks keeps the magic indicator's highlight in step
        // with swipes.
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding?.magicIndicator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding?.magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding?.magicIndicator?.onPageSelected(position)
            }
        })
        binding?.searchLayout?.setOnClickListener {
            // The current hint text is passed along so the search screen can start from what the
            // box is showing.
            activity?.let { activity ->
                SearchActivity.open(activity,binding?.searchHint?.hint?.toString())
            }
        }

    }
    /**
     * Both requests report back only through the LiveData observed in observe.
     */
    override fun lazyInitData() {
        mViewModel.getFindInitInformation()
        mViewModel.queryNovelTagResponse()
    }

    override fun observe() {
        mViewModel.apply {
            vmState.observe(viewLifecycleOwner) {
                // Any other state leaves the state layout as it is.
                when (it) {
                    DataState.Error -> binding?.stateLayout?.showError()
                    DataState.ShowContent -> binding?.stateLayout?.showContent()
                    DataState.Loading -> binding?.stateLayout?.showLoading()
                    else -> {}
                }
            }
            vmGetFindInitInformationResp.observe(viewLifecycleOwner) {
                if (!it.bannerItem.isNullOrEmpty()) {
                    binding?.bannerView?.visibility = View.VISIBLE
                    binding?.bannerLine?.visibility = View.VISIBLE
                    binding?.bannerView?.setBannerData(it.bannerItem, 1)
                } else {
                    binding?.bannerView?.visibility = View.GONE
                    binding?.bannerLine?.visibility = View.GONE
                }
                // Both lists are rebuilt together on every emission so that tab i always labels
                // page i. A flag counts only when it equals exactly 1. Order is fixed: recently
                // updated, top comments, author. With flags 1, 0, 1 there are two pages,
                // HotBookFragment at 0 and HotAuthorFragment at 1.
                fragments.clear()
                tabData.clear()
                if (it.newestUpdateState == 1) {
                    fragments.add(HotBookFragment())
                    tabData.add(getString(R.string.recently_updated))
                }
                if (it.hotCommentState == 1) {
                    fragments.add(HotCommentFragment())
                    tabData.add(getString(R.string.top_comments))
                }
                if (it.authorRecommendState == 1) {
                    fragments.add(HotAuthorFragment())
                    tabData.add(getString(R.string.author))
                }
                // Both the tab navigator and the pager are notified, so titles and pages change
                // together.
                navigatorAdapter?.notifyDataSetChanged()
                binding?.viewPager?.adapter?.notifyDataSetChanged()
            }
            vmQueryNovelTagResponse.observe(viewLifecycleOwner){
                binding?.novelTag = it
            }

        }
    }

    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()
    private val tabData: MutableList<String> = ArrayList<String>()
    private var navigatorAdapter: DiscoverTabAdapter? = null
    /**
     * This holds the last app-bar vertical offset, which is zero or negative. It is written by the
     * offset listener and read by the lifecycle observer.
     */
    private var scrollY = 0
}
