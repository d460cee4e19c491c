/*
 * Fragment that shows two history tabs, article and topic, in a ViewPager tied to a MagicIndicator
 * tab strip. initView builds the pager, its adapter and the indicator once the fragment's view
 * exists. Every page change is passed to the listener set by setCallback, together with a fixed
 * code and the new position. Lazy loading does nothing here, because the two child fragments
 * provide the content.
 */
package com.sky.sea.home.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pointsculture.finovel.R
import com.sky.sea.adapter.SaveHistoryPagerAdapter
import com.sky.sea.base.NewBaseFragment
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.core.module.adapter.TabIndicatorAdapter as PagerTitleAdapter
import common.app.core.listener.BackDataListener as OnBackDataListener
import java.util.ArrayList

class HisTopFragment : NewBaseFragment() {
    /**
     * Optional listener; while it is null, page changes are not reported to anyone.
     */
    private var callback: OnBackDataListener? = null


    override fun onLazyLoad() {

    }

    override fun getLayoutId(): Int = R.layout.topic_history_fragment


    fun setCallback(callback: OnBackDataListener) {
        this.callback = callback
    }


    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initViewPager()
    }


    fun initViewPager() {
        // Titles and fragments are matched by index: 0 is the article title with
        // ViewHistoryFragment and 1 is the topic title with TopicFragment.
        val titles = arrayOf(getString(R.string.article), getString(R.string.topic))
        val list: MutableList<Fragment> = ArrayList()
        list.add(ViewHistoryFragment())
        list.add(TopicFragment())
        val adapter = SaveHistoryPagerAdapter(childFragmentManager, titles, list)
        var  vp: ViewPager = requireView().findViewById(R.id.vp)
        // A limit of 2 keeps both child fragments alive when switching tabs, so neither is
        // rebuilt.
        vp.offscreenPageLimit = 2
        requireView().findViewById<ViewPager>(R.id.vp).adapter = adapter
        //tab切换
        val commonNavigator =
            CommonNavigator(
                activity
            )
            val commonAdapter = PagerTitleAdapter(
                activity,
                titles.toMutableList(),
                requireView().findViewById<ViewPager>(R.id.vp)
            )
            commonNavigator.adapter = commonAdapter
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator =
                commonNavigator
            // Binding keeps the indicator's selected tab in step with pager scrolling.
            ViewPagerHelper.bind(
                    requireView().findViewById(R.id.magic_indicator),
                    requireView().findViewById(R.id.vp)
            )
        requireView().findViewById<ViewPager>(R.id.vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                override fun onPageSelected(position: Int) {
                    // Reports the newly selected index, e.g. 1 when the topic page is shown.
                    callback?.onBackData(39253, position)

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
