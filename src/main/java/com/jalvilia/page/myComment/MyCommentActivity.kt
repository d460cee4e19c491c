/*
 * Shows the user's own comments as two swipeable pages, book comments and paragraph comments, each
 * held by a fragment in a ViewPager2 beneath a custom tab strip. The tab strip is linked to the
 * pager, so swiping moves the indicator, and each tab's click sets the pager page. Tab titles and
 * fragments are matched by list index. open starts the screen without extras.
 */
package com.jalvilia.page.myComment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.example.mvvm.base.BaseViewModelActivity
import com.jalvilia.adapter.VP2Adapter
import com.jalvilia.page.myComment.fragment.book.MyBookCommentFragment
import com.jalvilia.page.myComment.fragment.paragraph.MyParagraphCommentFragment
import com.jalvilia.welnera.databinding.ActivityCommentBinding
import com.pointsculture.finovel.R

import github.xuqk.kdtablayout.KDTabAdapter
import github.xuqk.kdtablayout.widget.KDTab
import github.xuqk.kdtablayout.widget.KDTabIndicator
import github.xuqk.kdtablayout.widget.indicator.KDRecIndicator
import github.xuqk.kdtablayout.widget.tab.KDColorMorphingTextTab

class MyCommentActivity : BaseViewModelActivity<MyCommentVM, ActivityCommentBinding>() {
    override fun initView() {

        binding.titleBar.ivBack.setImageResource(R.drawable.back)
        binding.titleBar.ivBack.visibility = View.VISIBLE
        // The back arrow closes only this activity.
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }

        // The title string comes from the R class of another package, not this module's.
        binding.titleBar.tvTitle.setText(com.belsavan.easyad.R.string.my_comments)

        // titleList and fragmentList must stay index-aligned (0 = books, 1 = paragraph). The tab
        // count comes from fragmentList, so adding a fragment without a title makes createTab's
        // titleList lookup throw.
        val titleList = mutableListOf<String>(getString(R.string.books), getString(R.string.paragraph))
        val fragmentList = mutableListOf(MyBookCommentFragment(), MyParagraphCommentFragment())
        binding.vpArticle.adapter = VP2Adapter(this,fragmentList)

        binding.magicIndicator.setViewPager2(binding.vpArticle)

        binding.magicIndicator.tabMode = 2

        binding.magicIndicator.contentAdapter = object : KDTabAdapter() {
            override fun createIndicator(): KDTabIndicator? {

                val indicator = KDRecIndicator(binding.magicIndicator)
                with(indicator){
                    indicatorHeight = 3f
                    // 0xFF019118 exceeds Int.MAX_VALUE, so Kotlin types it as Long. toInt keeps
                    // the same 32 ARGB bits: an opaque colour equal to the selected text colour.
                    color = (0xFF019118).toInt()

                    mode = 1
                    indicatorWidth = 32f
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(2.0f)
                    marginBottom = 5f
                }
                return indicator
            }

            // position runs from 0 to getTabCount() - 1.
            override fun createTab(position: Int): KDTab {
                val tab = KDColorMorphingTextTab(this@MyCommentActivity,titleList[position])
                with(tab){
                    horizontalPadding = 16f
                    selectedTextColor = Color.parseColor("#019118")
                    normalTextColor = Color.parseColor("#777777")
                    // Tapping a tab switches the pager to the matching fragment.
                    setOnClickListener {
                        binding.vpArticle.currentItem = position
                    }
                }
                return tab
            }

            override fun getTabCount(): Int {
                return fragmentList.size
            }
        }
    }

    override fun initData() {

    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_comment
    }

    override fun observe() {
        with(mViewModel) {

        }
    }

    override fun getViewModelClass(): Class<MyCommentVM> {
        return MyCommentVM::class.java
    }

    companion object {

        /**
         * The screen needs no input, so the intent carries no extras.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, MyCommentActivity::class.java))
        }
    }
}
