/*
 * Shows a task's card records in two swipeable tabs, received first and sent second, each page a
 * CardRecordFragment built from the same taskId extra. The ViewPager adapter and the
 * MagicIndicator navigator both take their count from the one tabs list, so a tab added there gets
 * a page and a title together. ViewPagerHelper.bind makes the indicator follow swipes, and each
 * title's click moves the pager, so selection stays in step both ways.
 */
package com.jalvilia.page.wordCollectTask.record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.example.mvvm.base.BaseActivity
import com.jalvilia.util.TitleBarViewHolder
import com.jalvilia.welnera.databinding.ActivityCardRecordBinding
import com.pointsculture.finovel.R
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** The word cards the user was sent and sent away, in two tabs. */
class CardRecordActivity : BaseActivity<ActivityCardRecordBinding>() {

    override fun getLayoutRes() = R.layout.activity_card_record

    override fun initView() {
        val title = TitleBarViewHolder(this)
        title.titleText.setText(R.string.card_record)
        title.backButton.setImageResource(R.drawable.back)
        title.backButton.setOnClickListener { finish() }
        val tabs = listOf(R.string.received_card, R.string.card_sent)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below RESUMED. Page 0 is
        // built with received = true and every other page with false, so the order of tabs must
        // match this check.
        binding.vpComment.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size

            // taskId is read from the intent each time a page is built; a missing extra passes
            // null, which the fragment reads back as empty.
            override fun getItem(position: Int): Fragment = CardRecordFragment.newInstance(position == 0, intent.getStringExtra("taskId"))
        }
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the two titles over the indicator's full width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
                setText(tabs[index])
                setNormalColor(Color.GRAY)
                setSelectedColor(Color.BLACK)
                // Tapping a title selects its page; the indicator then follows through the bind
                // below.
                setOnClickListener { binding.vpComment.currentItem = index }
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        binding.magicIndicator.navigator = navigator
        // Without this bind, swiping pages would not move the indicator line.
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpComment)
    }

    override fun initData() {}

    companion object {
        /** The records of the task named (a card message's id); they open on the cards received. */
        @JvmStatic
        fun createIntent(context: Context, taskId: String?): Intent =
            Intent(context, CardRecordActivity::class.java).putExtra("taskId", taskId)
    }
}
