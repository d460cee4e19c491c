/*
 * Shows one recommendation list of novels, picked by a code and a list of novel ids passed in the
 * launch intent. initData reads both extras, closes the screen if either is missing, sets the
 * title by matching the code against the view model's list constants, and calls
 * mViewModel.initData. initView binds each NovelBean row, sends exposure and click analytics that
 * depend on the code, and routes refresh and load-more back to the view model. observe pushes each
 * non-empty vmBookResp result into the list, and the overrides at the end give the base class the
 * layout, view model class, list and refresh layout.
 */
package com.jalvilia.page.bookType

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelActivity
import com.jalvilia.App
import com.jalvilia.net.response.NovelBean
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.ActivityBookTypeLayoutBinding
import com.jalvilia.util.EventUtils
import com.jalvilia.widget.ExposureLayout
import com.jalvilia.widget.IExposureCallback
import com.jalvilia.widget.RoundImageView
import com.sky.novel.ui.widget.TagView
import com.pointsculture.finovel.R

class BookTypeActivity : BaseRecyclerViewModelActivity<BookTypeActivityVM, ActivityBookTypeLayoutBinding>() {
    private var recommendCode: String? = null
    private lateinit var novelIdArray:ArrayList<String>
    companion object{
        // Puts the extras under the keys "code" and "novelIdArray", which initData reads back, so
        // the keys in both places must stay the same.
        fun open(context: Context, code:String?, novelIdArray:ArrayList<String>){
            val intent = Intent(context,BookTypeActivity::class.java)
            intent.putExtra("code",code)
            intent.putStringArrayListExtra("novelIdArray",novelIdArray)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        recommendCode = intent.getStringExtra("code")
        // The !! throws if the activity is started without this extra; only an empty list reaches
        // the finish below.
        novelIdArray = intent.getStringArrayListExtra("novelIdArray")!!
        // A null or empty code, or an empty id list, closes the screen, and return skips the title
        // and the view model call.
        if (recommendCode.isNullOrEmpty() || novelIdArray.isEmpty()) {
            finish()
            return
        }
        // A code that matches none of the three constants leaves the title at its layout default,
        // but loading still goes ahead with that code.
        when (recommendCode!!) {
            mViewModel.correctionList -> {
                binding.topTitleBinding.tvTitle.setText(R.string.error_correction1)
            }

            mViewModel.recentlyList -> {
                binding.topTitleBinding.tvTitle.setText(com.belsavan.easyad.R.string.recently_1)
            }

            mViewModel.limitFreeList -> {
                binding.topTitleBinding.tvTitle.setText(R.string.limit_free)
            }
        }


        // The refresh handler in initView repeats this same call with the same arguments.
        mViewModel.initData(recommendCode!!, novelIdArray)
    }

    override fun initView() {
        binding.topTitleBinding.ivBack.setImageResource(R.drawable.back)
        binding.topTitleBinding.ivBack.visibility = View.VISIBLE
        binding.topTitleBinding.ivBack.setOnClickListener {
            finish()
        }

        binding.rvBookType.linear().setup {
            // Drops repeated clicks on a row that come within 1000 ms of each other.
            clickThrottle = 1000
            addType<NovelBean>(R.layout.item_new_list_main_new)
            onBind {
                val bean = getModel<NovelBean>()
                findView<TextView>(R.id.tv_bookname).text = bean.name
                findView<TextView>(R.id.tv_bookauthor).text = bean.author
                val tvDesc = findView<TextView>(R.id.tv_bookdesc)

                // A null summary stays null through the safe calls, and a null text shows as empty
                // in the TextView.
                tvDesc.text = bean.summary?.trim()?.toString()
                val tvSerialization = findView<TextView>(R.id.tv_state_serialization)
                val tvFree = findView<TextView>(R.id.tv_state_free)
                val tvEnd = findView<TextView>(R.id.tv_state_end)
                val ivBook = findView<RoundImageView>(R.id.iv_book)
                val tagView = findView<TagView>(R.id.tagView)
                // Rows are recycled, so the free tag is hidden again on every bind rather than
                // once.
                tvFree.visibility = View.GONE

                // status 1 shows the serialization tag, status 2 the end tag
                when (bean.status) {
                    1 -> {
                        tvSerialization.visibility = View.VISIBLE
                        tvEnd.visibility = View.GONE
                    }

                    2 -> {
                        tvSerialization.visibility = View.GONE
                        tvEnd.visibility = View.VISIBLE
                    }

                    else -> {
                        tvSerialization.visibility = View.GONE
                        tvEnd.visibility = View.GONE
                    }
                }
                // The placeholder shows until the photo loads, and also when photo is null or
                // fails.
                Glide.with(context).load(bean.photo)
                    .placeholder(R.drawable.ic_book_list_default).into(ivBook)
                // Only the value 1 turns the flag on; 0 or any other value turns it off.
                ivBook.setContractOnlyOne(bean.contractOnlyOne == 1)
                tagView.setData(bean.labelList)
                // The callback is replaced on every bind so it always reports the bean bound now.
                // Only the recentlyList and limitFreeList codes send anything, so correctionList
                // rows report no exposure.
                val exposureLayout = findView<ExposureLayout>(R.id.exposureLayout)
                exposureLayout.setTimeLimit(2000)
                exposureLayout.setShowRatio(0.5f)
                exposureLayout.exposureCallback = object : IExposureCallback {
                    override fun show() {
                        when (recommendCode) {
                            mViewModel.recentlyList -> {
                                // With novelId 42 the event name becomes "Home_newbook_show_42",
                                // and the same name goes to Firebase with an empty Bundle.
                                EventUtils.sendEvent(
                                    "show",
                                    "Home_newbook_show_${bean.novelId}",
                                    bean.novelId.toString(),
                                    bean.recommend
                                )
                                App.fireBaseInstance.logEvent(
                                    "Home_newbook_show_${bean.novelId}",
                                    Bundle()
                                )
                            }

                            mViewModel.limitFreeList -> {
                                EventUtils.sendEvent(
                                    "show",
                                    "Home_limitfree_show_${bean.novelId}",
                                    bean.novelId.toString(),
                                    bean.recommend
                                )
                                App.fireBaseInstance.logEvent(
                                    "Home_limitfree_show_${bean.novelId}",
                                    Bundle()
                                )
                            }
                        }
                    }
                }
            }

            // Both tracked codes send a click event, then open the detail screen with a source tag
            // and the bean's recommend value. Any other code, such as correctionList, opens it
            // with the id alone.
            onClick(R.id.ll_book_item) {
                val model = getModel<NovelBean>()
                when (recommendCode) {
                    mViewModel.recentlyList -> {
                        EventUtils.sendEvent(
                            "click",
                            "Home_newbook_click_${model.novelId}",
                            model.novelId.toString(),
                            model.recommend
                        )
                        App.fireBaseInstance.logEvent(
                            "Home_newbook_click_${model.novelId}",
                            Bundle()
                        )
                        // this.getModel returns the same bean as model, so the id passed matches
                        // the one logged.
                        NovelDetailActivity.open(
                            context,
                            this.getModel<NovelBean>().novelId.toString(),
                            "Home_newbook",
                            model.recommend
                        )
                    }

                    mViewModel.limitFreeList -> {
                        EventUtils.sendEvent(
                            "click",
                            "Home_limitfree_click_${model.novelId}",
                            model.novelId.toString(),
                            model.recommend
                        )
                        App.fireBaseInstance.logEvent(
                            "Home_limitfree_click_${model.novelId}",
                            Bundle()
                        )
                        NovelDetailActivity.open(
                            context,
                            this.getModel<NovelBean>().novelId.toString(),
                            "Home_limitfree",
                            model.recommend
                        )
                    }

                    else -> {
                        NovelDetailActivity.open(
                            context,
                            this.getModel<NovelBean>().novelId.toString()
                        )
                    }
                }
            }
        }

        // Replaces the layout manager that linear() set above with a new vertical
        // LinearLayoutManager.
        binding.rvBookType.layoutManager = LinearLayoutManager(this@BookTypeActivity)

        // A pull to refresh calls initData again with the stored code and ids; ?.let skips the
        // call while recommendCode is null.
        binding.prlRoot.onRefresh {
            recommendCode?.let { mViewModel.initData(it, novelIdArray) }
        }
        // Load-more sends the same code and id list, and the view model's loadMore decides what
        // comes next.
        binding.prlRoot.onLoadMore {
            recommendCode?.let { mViewModel.loadMore(it, novelIdArray) }
        }
    }

    override fun observe() {
        super.observe()
        // An empty result is ignored, so the list keeps its old rows instead of being cleared; a
        // non-empty one replaces all rows through setModels.
        mViewModel.vmBookResp.observe(this) {
            if (it.isNotEmpty())
                binding.rvBookType.setModels(it)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_book_type_layout
    }

    override fun getViewModelClass(): Class<BookTypeActivityVM> {
        return BookTypeActivityVM::class.java
    }

    /**
     * getRecycleView and getPageRefreshLayout hand the base class the same list and refresh layout
     * that initView sets up.
     */
    override fun getRecycleView(): RecyclerView {
        return binding.rvBookType
    }

    override fun getPageRefreshLayout(): PageRefreshLayout {
        return binding.prlRoot
    }
}
