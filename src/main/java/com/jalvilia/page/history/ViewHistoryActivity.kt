/*
 * Shows viewing history as two ViewPager2 pages, books then authors, served by VP2Adapter under a
 * tab strip; it is started through the companion open function, which TabFollow calls from its
 * history icon. All setup happens in initView, while observe and initData do nothing.
 */
package com.jalvilia.page.history

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.example.mvvm.base.BaseViewModelActivity
import com.jalvilia.adapter.VP2Adapter
import com.jalvilia.page.history.author.ViewAuthorHistoryFragment
import com.jalvilia.page.history.read.ViewBookHistoryFragment
import com.jalvilia.welnera.databinding.ActivityReadHistoryBinding
import com.pointsculture.finovel.R

import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab

class ViewHistoryActivity :
    BaseViewModelActivity<ViewHistoryVM, ActivityReadHistoryBinding>() {

    companion object {
        /**
         * Starts the screen with an explicit Intent and no extras, so the activity takes no input.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, ViewHistoryActivity::class.java))
        }
    }

    override fun getLayoutRes() = R.layout.activity_read_history

    override fun getViewModelClass() = ViewHistoryVM::class.java

    override fun observe() {}

    override fun initData() {}

    override fun initView() {
        binding.titleBar.backButton.setImageResource(R.drawable.back)
        binding.titleBar.backButton.visibility = View.VISIBLE
        binding.titleBar.backButton.setOnClickListener { finish() }
        binding.titleBar.titleText.setText(com.belsavan.easyad.R.string.view_history)

        // Titles are read by the same position as fragmentList, so both lists must keep the same
        // length and order: books first, authors second.
        val titleList = mutableListOf(getString(R.string.books), getString(R.string.author))
        val fragmentList = mutableListOf<BaseRecyclerViewModelFragment<*, *>>(
            ViewBookHistoryFragment(),
            ViewAuthorHistoryFragment()
        )

        binding.vpArticle.adapter = VP2Adapter(this, fragmentList)
        binding.magicIndicator.setViewPager2(binding.vpArticle)
        binding.magicIndicator.setTabMode(2)
        binding.magicIndicator.setContentAdapter(object : KDTabAdapter() {
            // Tab count comes from fragmentList, so a fragment added without a title would make
            // createTab index past titleList.
            override fun getTabCount() = fragmentList.size

            override fun createIndicator(): KDTabIndicator {
                val indicator = KDRecIndicator(binding.magicIndicator)
                indicator.setIndicatorHeight(3f)
                indicator.setColor(0xFF019118.toInt())
                indicator.setMode(1)
                indicator.setIndicatorWidth(32f)
                indicator.setStartInterpolator(AccelerateInterpolator())
                indicator.setEndInterpolator(DecelerateInterpolator(2.0f))
                // Apart from this bottom margin, the indicator settings match those on the follow
                // tab.
                indicator.setMarginBottom(5f)
                return indicator
            }

            override fun createTab(position: Int): KDTab? {
                // The activity itself is the context, so unlike the fragment version this tab is
                // never null.
                val tab = KDColorMorphingTextTab(this@ViewHistoryActivity, titleList[position])
                tab.setHorizontalPadding(16f)
                tab.setSelectedTextColor(android.graphics.Color.parseColor("#019118"))
                tab.setNormalTextColor(android.graphics.Color.parseColor("#777777"))
                // Clicking a tab jumps the pager straight to that page.
                tab.setOnClickListener {
                    binding.vpArticle.currentItem = position
                }
                return tab
            }
        })
    }
}
