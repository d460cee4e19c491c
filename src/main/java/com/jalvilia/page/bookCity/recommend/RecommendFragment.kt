/*
 * Builds the recommend page: a pull-to-refresh list whose rows are BookRecommend models, each
 * mapped to a row layout by its type. Refresh and load-more are passed to RecommendVM. When
 * vmRecommendPageResp emits, observe() builds the row list in a fixed order and sets it as the
 * adapter's models. Rows that hold a book list get a nested RecyclerView, which is configured once
 * when the holder is created and then only given models on each bind. Later emissions from
 * vmGoodList and vmGuessLikeResp change that same models list in place and redraw the whole
 * adapter. An event bus channel turns clicks into reloads or opens the book-type screen.
 */
package com.jalvilia.page.bookCity.recommend

import EventTracker.EventBus
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.example.mvvm.base.BaseRecyclerViewModelFragment
import com.jalvilia.App
import com.jalvilia.net.response.BookRecommend
import com.jalvilia.net.response.NovelBean
import com.jalvilia.net.response.RecommendCategory
import com.jalvilia.page.bookType.BookTypeActivity
import com.jalvilia.page.novelDetail.NovelDetailActivity
import com.jalvilia.welnera.databinding.FragmentRecommendNovelBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.EventUtils
import com.jalvilia.widget.BannerView
import com.jalvilia.widget.ExposureLayout
import com.jalvilia.widget.IExposureCallback
import com.jalvilia.widget.RoundImageView
import com.sky.novel.ui.widget.TagView
import com.pointsculture.finovel.R

/**
 * The binding is nullable here, so every use goes through a safe call and does nothing when the
 * binding is null.
 */
class RecommendFragment : BaseRecyclerViewModelFragment<RecommendVM, FragmentRecommendNovelBinding>() {

    /**
     * Holds the single lifecycle observer that drives the banner, so a later bind can remove it
     * before adding a new one. It stays null until the banner row is first bound.
     */
    private var bannerObserver: LifecycleEventObserver? = null

    /**
     * True when the visible rect is cut off at the bottom, meaning its bottom is at least 1 and
     * below the full height. Example: with height 200, a visible bottom of 150 gives true, and a
     * bottom of 200 gives false because the view is shown to its end.
     */
    private fun viewIsPartiallyHiddenBottom(rect: Rect, viewHeight: Int): Boolean {
        return rect.bottom in 1 until viewHeight
    }

    /**
     * In the view's own coordinates, a top above 0 means that many pixels at the top of the view
     * are clipped.
     */
    private fun viewIsPartiallyHiddenTop(rect: Rect): Boolean {
        return rect.top > 0
    }


    /**
     * Returns how much of the view is on screen as a whole percent from 0 to 100, using integer
     * division. Example: with height 200, a visible top of 50 gives (200-50)*100/200 = 75. A top
     * of 0 and a bottom of 120 gives 120*100/200 = 60. The top case is checked first, so a view
     * clipped at both ends is measured from the top alone.
     */
    fun getVisibilityPercents(currentView: View): Int {
        val currentViewRect = Rect()

        // getLocalVisibleRect fills the rect with the visible part of the view. It returns false
        // when no part is visible, and that case yields 0.
        val isVisible = currentView.getLocalVisibleRect(currentViewRect)
        //得到的是View本身坐标系的Rect，以左上角为（0,0）
        val percentage: Int
        if (isVisible) {
            val viewHeight = currentView.height
            percentage = if (viewIsPartiallyHiddenTop(currentViewRect)) {
                // view is partially hidden behind the top edge
                (viewHeight - currentViewRect.top) * 100 / viewHeight
            } else if (viewIsPartiallyHiddenBottom(currentViewRect, viewHeight)) {
                currentViewRect.bottom * 100 / viewHeight
            } else {
                // Neither edge is clipped, so the whole view counts as visible.
                100
            }
        } else {
            percentage = 0
        }

        return percentage
    }

    companion object {
        /**
         * Builds a new fragment with an empty argument bundle on each read. Despite the name, it
         * is not a cached single instance.
         */
        val instance: RecommendFragment
            get() {
                val bundle = Bundle()
                val fragment = RecommendFragment()
                fragment.arguments = bundle
                return fragment
            }
    }

    /**
     * Gives the base class the refresh container. This is null while no binding exists.
     */
    override fun getPageRefreshLayout(): PageRefreshLayout? {
        return binding?.prlRoot
    }

    /**
     * Gives the base class the outer list. This is null while no binding exists.
     */
    override fun getRecycleView(): RecyclerView? {
        return binding?.rvBookRecommend
    }


    /**
     * Connects refresh and paging to the view model and registers the outer adapter. The adapter
     * has a type mapper from BookRecommend.type to a layout, a per-holder setup for nested lists
     * and a per-bind step that fills each row.
     */
    override fun initView() {

        // Both pull-to-refresh and autoRefresh reload the first page through initData. Load-more
        // asks the view model for the next page.
        binding?.prlRoot?.onRefresh {
            mViewModel.initData()
        }
        binding?.prlRoot?.onLoadMore {
            mViewModel.loadMore()
        }

        // The layout resource id also serves as the view type, which is why the onCreate and
        // onBind handlers switch on R.layout values.
        binding?.rvBookRecommend?.linear()?.setup {
            // nested lists are set up once per created holder
            onCreate { viewType ->
                when (viewType) {
                    // Corrections row: a single horizontal strip of books. Tapping an item opens
                    // its detail page with no source tag.
                    R.layout.view_item_error_correct -> {
                        var recyclerView = findView<RecyclerView>(R.id.recycler_view_error)
                        recyclerView.linear().setup {
                            addType<NovelBean>(R.layout.view_item_error_correct_child)
                            onBind {
                                val item = getModel<NovelBean>()
                                findView<TextView>(R.id.tv_book_name).text = item.name
                                val ivImg = findView<RoundImageView>(R.id.iv_img)
                                // Glide shows the default book image until the cover loads. The
                                // image view is told whether contractOnlyOne equals 1.
                                Glide.with(context).load(item.photo)
                                    .placeholder(R.drawable.ic_book_list_default)
                                    .into(ivImg)
                                ivImg.setContractOnlyOne(item.contractOnlyOne == 1)
                            }
                            onClick(R.id.ll_root){
                                val item = getModel<NovelBean>()
                                NovelDetailActivity.open(context, item.novelId.toString())
                            }

                        }
                        // This horizontal manager replaces the vertical one that linear()
                        // installed, so the strip scrolls sideways.
                        recyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
                    }

                    // Editor-picks row: a vertical grid of books, where each cell is wrapped in an
                    // ExposureLayout that reports a show event.
                    R.layout.view_item_great_book -> {
                        var recyclerView = findView<RecyclerView>(R.id.recycler_view)
                        recyclerView.linear().setup {
                            addType<NovelBean>(R.layout.view_item_great_book_child)
                            onCreate {  }
                            onBind {
                                val item = getModel<NovelBean>()
                                findView<TextView>(R.id.tv_book_name).text = item.name
                                findView<TextView>(R.id.tv_author).text = item.author
                                val ivImg = findView<RoundImageView>(R.id.iv_img)
                                Glide.with(context).load(item.photo)
                                    .placeholder(R.drawable.ic_book_list_default)
                                    .into(ivImg)
                                ivImg.setContractOnlyOne(item.contractOnlyOne == 1)

                                val exposureLayout = findView<ExposureLayout>(R.id.exposureLayout)
                                // 曝光 日志
                                exposureLayout.setTimeLimit(2000)
                                // A time limit of 2000 and a show ratio of 0.5 are passed to the
                                // ExposureLayout. Its callback sends the show event to EventUtils
                                // and to the analytics instance held on App.
                                exposureLayout.setShowRatio(0.5f)
                                exposureLayout.setExposureCallback(object :
                                    IExposureCallback {
                                    override fun show() {
                                        // Event names end with the novel id; for example, novel 42
                                        // gives Home_editorcho_show_42. The id string and the
                                        // item's recommend value are sent as extra arguments.
                                        EventUtils.sendEvent("show", "Home_editorcho_show_" + item.novelId, item.novelId.toString(),item.recommend)

                                        App.fireBaseInstance.logEvent("Home_editorcho_show_" + item.novelId, Bundle())
                                    }
                                })
                            }
                            // Opens the detail page tagged with the Home_editorcho source and the
                            // item's recommend value, then logs the click to both analytics
                            // channels.
                            onClick(R.id.ll_root){
                                val item = getModel<NovelBean>()
                                NovelDetailActivity.open(context, item.novelId.toString(),"Home_editorcho",item.recommend)
                                App.fireBaseInstance.logEvent("Home_editorcho_click_" + item.novelId, Bundle())
                                EventUtils.sendEvent("click", "Home_editorcho_click_" + item.novelId, item.novelId.toString(),item.recommend)
                            }

                        }

                        // Three columns in the default vertical orientation, replacing the manager
                        // that linear() installed.
                        recyclerView.setLayoutManager(GridLayoutManager(context, 3))
                    }

                    // Row for view_item_integral: a two-column grid with the same exposure and
                    // click reporting as editor picks, under Home_limitfree event names.
                    R.layout.view_item_integral -> {
                        var recyclerView = findView<RecyclerView>(R.id.recycler_view_limit)
                        recyclerView.linear().setup {
                            addType<NovelBean>(R.layout.view_item_integral_child)
                            onBind {
                                val item = getModel<NovelBean>()
                                findView<TextView>(R.id.tv_book_name).text = item.name
                                findView<TextView>(R.id.tv_author).text = item.author
                                val ivImg = findView<RoundImageView>(R.id.iv_img)
                                Glide.with(context).load(item.photo)
                                    .placeholder(R.drawable.ic_book_list_default)
                                    .into(ivImg)
                                ivImg.setContractOnlyOne(item.contractOnlyOne == 1)

                                val exposureLayout = findView<ExposureLayout>(R.id.exposureLayout)
                                // 曝光 日志
                                exposureLayout.setTimeLimit(2000)
                                exposureLayout.setShowRatio(0.5f)
                                exposureLayout.setExposureCallback(object :
                                    IExposureCallback {
                                    override fun show() {
                                        EventUtils.sendEvent("show", "Home_limitfree_show_" + item.novelId, item.novelId.toString(),item.recommend)

                                        App.fireBaseInstance.logEvent("Home_limitfree_show_" + item.novelId, Bundle())
                                    }
                                })
                            }
                            onClick(R.id.ll_root){
                                val item = getModel<NovelBean>()
                                NovelDetailActivity.open(context, item.novelId.toString(),"Home_limitfree",item.recommend)
                                EventUtils.sendEvent("click", "Home_limitfree_click_" + item.novelId, item.novelId.toString(),item.recommend)
                                App.fireBaseInstance.logEvent("Home_limitfree_click_" + item.novelId, Bundle())
                            }

                        }
                        recyclerView.setLayoutManager(GridLayoutManager(context, 2))
                    }

                    // Row for view_item_new_book: a horizontal grid whose row count the bind step
                    // may lower to two.
                    R.layout.view_item_new_book -> {
                        var recyclerView = findView<RecyclerView>(R.id.recycler_view_new)
                        recyclerView.linear().setup {
                            addType<NovelBean>(R.layout.view_item_new_book_child3)

                            onBind {
                                val item = getModel<NovelBean>()
                                findView<TextView>(R.id.tv_book_name).text = item.name
                                findView<TextView>(R.id.tv_author).text = item.author
                                val ivImg = findView<RoundImageView>(R.id.iv_img)
                                val tagView = findView<TagView>(R.id.tagView)
                                val tvBookFree = findView<TextView>(R.id.tv_state_free)
                                val tvSerialization = findView<TextView>(R.id.tv_state_serialization)
                                val tvEnd = findView<TextView>(R.id.tv_state_end)
                                Glide.with(context).load(item.photo)
                                    .placeholder(R.drawable.ic_book_list_default)
                                    .into(ivImg)
                                ivImg.setContractOnlyOne(item.contractOnlyOne == 1)
                                tagView.setData(item.labelList)

                                // The free label is always hidden. Status 1 shows only the
                                // serialization label, status 2 shows only the end label, and any
                                // other value hides both. Every branch sets both labels because
                                // holders are recycled and would otherwise keep the previous
                                // book's labels.
                                tvBookFree.visibility = View.GONE
                                when(item.status){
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
                                val exposureLayout = findView<ExposureLayout>(R.id.exposureLayout)
                                // 曝光 日志
                                exposureLayout.setTimeLimit(2000)
                                exposureLayout.setShowRatio(0.5f)
                                exposureLayout.setExposureCallback(object :
                                    IExposureCallback {
                                    override fun show() {
                                        EventUtils.sendEvent("show", "Home_newbook_show_" + item.novelId, item.novelId.toString(),item.recommend)

                                        App.fireBaseInstance.logEvent("Home_newbook_show_" + item.novelId, Bundle())
                                    }
                                })
                            }
                            onClick(R.id.ll_root){
                                val item = getModel<NovelBean>()
                                NovelDetailActivity.open(context, item.novelId.toString(),"Home_newbook",item.recommend)
                                EventUtils.sendEvent("click", "Home_newbook_click_" + item.novelId, item.novelId.toString(),item.recommend)
                                App.fireBaseInstance.logEvent("Home_newbook_click_" + item.novelId, Bundle())
                            }
                        }
                        // With a horizontal orientation the span count is the number of rows, so
                        // three rows of books scroll sideways.
                        recyclerView.setLayoutManager(GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false))
                    }
                }
            }
            // Maps each BookRecommend.type to its row layout. Any type not listed falls back to
            // view_item_hot, which has no bind branch here.
            addType<BookRecommend> {
                when (type) {
                    BookRecommend.BANANER -> R.layout.view_home_banner
                    BookRecommend.GOODSLIST -> R.layout.view_item_great_book
                    BookRecommend.NEW_BOOK -> R.layout.view_item_new_book
                    BookRecommend.ERROR_CORRECT -> R.layout.view_item_error_correct
                    BookRecommend.LIMIT_INTEGRAL -> R.layout.view_item_integral
                    BookRecommend.LIKE -> R.layout.view_item_like
                    BookRecommend.LIKE_ITEM -> R.layout.item_new_list_main_guess
                    else -> R.layout.view_item_hot
                }
            }
            // Runs on every bind. Nested lists only receive models here, because their adapters
            // were set up when the holder was created.
            onBind {
                val model = getModel<BookRecommend>()
                when (itemViewType) {
                    R.layout.view_home_banner -> {
                        var bannerView = findView<BannerView>(R.id.bannerView)
                        // Gives the banner the model's image list on every bind, starting at index
                        // 0.
                        bannerView?.setNewData(model.bannerList, 0)
                        // Ties the banner's autoplay to the fragment lifecycle. It starts on
                        // ON_START, stops on ON_STOP and is destroyed on ON_DESTROY. The observer
                        // from the previous bind is removed before a new one is added.
                        bannerObserver?.let { this@RecommendFragment.lifecycle.removeObserver(it) }
                        // The observer captures this holder's bannerView, which is why it has to
                        // be replaced when the row is bound again.
                        bannerObserver = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
                                when(event){
                                    Lifecycle.Event.ON_START ->
                                        bannerView?.startBanner()
                                    Lifecycle.Event.ON_STOP ->
                                        bannerView?.stopBanner()
                                    Lifecycle.Event.ON_DESTROY ->
                                        bannerView?.destroyBanner()
                                    else -> {}
                                }

                            }
                        // Adding an observer to a lifecycle that is already started replays events
                        // up to the current state, so the banner starts at once when it is bound
                        // on a visible page.
                        this@RecommendFragment.lifecycle.addObserver(bannerObserver!!)
                    }
                    // The guess-like header row has nothing to bind.
                    R.layout.view_item_like ->{

                    }
                    // One guess-like book per row. novelBean may be null, so every field read is
                    // null-safe, and a missing book leaves the text views empty.
                    R.layout.item_new_list_main_guess ->{
                        val novelBean: NovelBean? = model.novelBean
                        findView<TextView>(R.id.tv_bookname).text = novelBean?.name
                        findView<TextView>(R.id.tv_bookauthor).text = novelBean?.author
                        findView<TextView>(R.id.tv_bookdesc).text = novelBean?.summary?.trim()
                        val tvSerialization: TextView = findView<TextView>(R.id.tv_state_serialization)
                        val llBookItem: LinearLayout = findView<LinearLayout>(R.id.ll_book_item)
                        val tvBookFree = findView<TextView>(R.id.tv_state_free)
                        val tvEnd: TextView = findView<TextView>(R.id.tv_state_end)
                        val ivBook: RoundImageView = findView<RoundImageView>(R.id.iv_book)
                        val tagView= findView<TagView>(R.id.tagView)
                        // Same label rule as the new-book grid cells: status 1 shows
                        // serialization, status 2 shows end, and any other value hides both.
                        tvBookFree.setVisibility(View.GONE)
                        when (novelBean?.status) {
                            1 -> {
                                tvSerialization.setVisibility(View.VISIBLE)
                                tvEnd.setVisibility(View.GONE)
                            }
                            2 -> {
                                tvSerialization.setVisibility(View.GONE)
                                tvEnd.setVisibility(View.VISIBLE)
                            }
                            else -> {
                                tvSerialization.setVisibility(View.GONE)
                                tvEnd.setVisibility(View.GONE)
                            }
                        }
                        Glide.with(context).load(novelBean?.photo)
                            .placeholder(R.drawable.ic_book_list_default)
                            .into(ivBook)
                        ivBook.setContractOnlyOne(novelBean?.contractOnlyOne == 1)
                        tagView.setData(novelBean?.labelList)

                        // A new listener replaces the previous one on every bind, so a recycled
                        // row opens the book it currently shows.
                        llBookItem.setOnClickListener {
                            NovelDetailActivity.open(context, novelBean?.novelId.toString())
                        }
                    }

                    // Corrections row: gives the strip its books and shows the more button only
                    // when there are at least 12. A null list counts as 0 books. Example: 11 books
                    // hide the button and 12 show it.
                    R.layout.view_item_error_correct -> {
                        var recyclerView = findView<RecyclerView>(R.id.recycler_view_error)

                        recyclerView.models = model.novelBeanList
                        findView<View>(R.id.ll_more).visibility = if (model.novelBeanList.orEmpty().size < 12) View.GONE else View.VISIBLE

                        findView<View>(R.id.ll_more).setOnClickListener {
                            // ClickThrottleUtils.isFastClick is keyed by the view id. When it
                            // reports a fast click, the tap is dropped.
                            if(ClickThrottleUtils.isFastClick(it.id)){
                                return@setOnClickListener
                            }
                            // Collects every novel id as a string and opens the book-type screen
                            // under the correctionList key. A null list sends an empty id list.
                            var novelIds = ArrayList<String>()
                            model.novelBeanList?.forEach {
                                novelIds.add("${it.novelId}")
                            }
                            BookTypeActivity.open(context,"correctionList",novelIds)
                        }
                    }

                    // The refresh button asks the view model for a new editor-picks batch. The
                    // result comes back through vmGoodList, which replaces this row's book list.
                    R.layout.view_item_great_book ->{

                        var recyclerView = findView<RecyclerView>(R.id.recycler_view)

                        recyclerView.models = model.novelBeanList

                        var llRefresh = findView<View>(R.id.ll_refresh)

                        llRefresh.setOnClickListener {
                            mViewModel.reloadGoodList()
                            App.fireBaseInstance.logEvent("Home_editorcho_click", Bundle())
                        }
                    }

                    // Unlike the corrections row, this row never changes the more button's
                    // visibility. A tap opens limitFreeList with every id.
                    R.layout.view_item_integral ->{

                        var recyclerView = findView<RecyclerView>(R.id.recycler_view_limit)

                        recyclerView.models = model.novelBeanList

                        findView<View>(R.id.ll_more).setOnClickListener {
                            if(ClickThrottleUtils.isFastClick(it.id)){
                                return@setOnClickListener
                            }
                            var novelIds = ArrayList<String>()
                            model.novelBeanList?.forEach {
                                novelIds.add("${it.novelId}")
                            }
                            BookTypeActivity.open(context,"limitFreeList",novelIds)
                        }
                    }

                    // A tap on more opens recentlyList with every id, using the same throttle as
                    // the other rows.
                    R.layout.view_item_new_book ->{

                        var recyclerView = findView<RecyclerView>(R.id.recycler_view_new)
                        recyclerView.models = model.novelBeanList

                        findView<View>(R.id.ll_more).setOnClickListener {
                            if(ClickThrottleUtils.isFastClick(it.id)){
                                return@setOnClickListener
                            }
                            var novelIds = ArrayList<String>()
                            model.novelBeanList?.forEach {
                                novelIds.add("${it.novelId}")
                            }
                            BookTypeActivity.open(context,"recentlyList",novelIds)
                        }

                        // Example: 2 books give a 2-row grid and 5 books give a 3-row grid. For 1
                        // or 2 books, a new manager is set on every bind. The last branch builds a
                        // new manager only when the span count is not already 3, so a new manager
                        // is not created on each bind of a full list.
                        var novelBeanNewList = model.novelBeanList.orEmpty()

                        // With only one or two new books, the grid drops to two horizontal rows.
                        // For any other size, the grid uses three horizontal rows.
                        if (novelBeanNewList.size == 1){
                            findView<RecyclerView>(R.id.recycler_view_new).setLayoutManager(GridLayoutManager(context, 2,RecyclerView.HORIZONTAL, false))
                        }else if(novelBeanNewList.size == 2){
                            findView<RecyclerView>(R.id.recycler_view_new).setLayoutManager(GridLayoutManager(context, 2 ,RecyclerView.HORIZONTAL, false))
                        }else if((recyclerView.layoutManager as? GridLayoutManager)?.spanCount != 3){
                            recyclerView.setLayoutManager(GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false))
                        }
                    }
                }
            }
        }
        // Sets a vertical manager on the outer list after setup, replacing the one that linear()
        // installed.
        binding?.rvBookRecommend?.setLayoutManager(LinearLayoutManager(context))
    }

    /**
     * autoRefresh runs the onRefresh block registered in initView, so the first lazy load fetches
     * the page through initData.
     */
    override fun lazyInitData() {
        binding?.prlRoot?.autoRefresh()
    }

    /**
     * A page response rebuilds the whole row list. Editor-picks and guess-like responses change
     * the current list in place.
     */
    override fun observe() {
        super.observe()
        mViewModel.vmRecommendPageResp.observe(viewLifecycleOwner) { recommendPageResp ->
            recommendPageResp?.let {
                // Rows go in a fixed order: banner, editor picks, new books, corrections, then the
                // guess-like header followed by one row per book. Each section is added only when
                // its list is non-empty.
                var list = ArrayList<BookRecommend>()
                //banner
                if(it.bannerImageList?.isNotEmpty() == true){
                    list.add(BookRecommend(BookRecommend.BANANER,null,null,it.bannerImageList,null))
                }

                val list1 = ArrayList<RecommendCategory>()
                if(it.goodList?.isNotEmpty() == true){
                    var title = getString(R.string.editor_choice)
                    list1.add(RecommendCategory(title,selected = false,redPoint = false))
                }
                if(it.recentlyList?.isNotEmpty() == true){
                    var title = getString(R.string.recently_1)
                    list1.add(RecommendCategory(title,selected = false,redPoint = false))
                }
                if(it.correctionList?.isNotEmpty() == true){
                    var title = getString(R.string.error_correction1)
                    list1.add(RecommendCategory(title,selected = true,redPoint = false))
                }
                if (it.topList?.isNotEmpty() == true) {
                    var title = getString(R.string.my_ranking_1)
                    list1.add(RecommendCategory(title,selected = false,redPoint = false))
                }

                //编辑精选
                if(it.goodList?.isNotEmpty() == true){
                    list.add(BookRecommend(BookRecommend.GOODSLIST,null,it.goodList,null,null))
                }
                //新书
                if(it.recentlyList?.isNotEmpty() == true){
                    list.add(BookRecommend(BookRecommend.NEW_BOOK,null,it.recentlyList,null,null))
                }
                //错别字
                if(it.correctionList?.isNotEmpty() == true){
                    list.add(BookRecommend(BookRecommend.ERROR_CORRECT,null,it.correctionList,null,null))
                }

                //猜你喜欢
                var rdLikeList = it.guessLikeList
                // The header is added first so the like rows sit below it. Each book becomes its
                // own full-width row rather than a cell in a nested list.
                if(rdLikeList?.isNotEmpty() == true){
                    list.add(BookRecommend(BookRecommend.LIKE,null,null,null,null))
                    rdLikeList.forEach {
                        list.add(BookRecommend(BookRecommend.LIKE_ITEM,it,null,null,null))
                    }
                }

                // Setting models replaces all of the adapter's rows with this list.
                binding?.rvBookRecommend?.models = list
            }
        }
        // Gives the editor-picks row the new book list, if that row exists, and then redraws every
        // row. When there is no such row, only the redraw happens.
        mViewModel.vmGoodList.observe(viewLifecycleOwner) { t1 ->
            t1?.let {
                (binding?.rvBookRecommend?.models as List<BookRecommend>).find {
                    (it as BookRecommend).type ==  BookRecommend.GOODSLIST
                }?.apply{
                    val bookRecommend = (this as BookRecommend)
                    bookRecommend.novelBeanList = it
                }
                binding?.rvBookRecommend?.adapter?.notifyDataSetChanged()
            }
        }

        // Appends more guess-like books to the end of the current rows. The header is added first
        // only when no header row exists yet.
        mViewModel.vmGuessLikeResp.observe(viewLifecycleOwner) { t1 ->
            t1?.let {
                var recommendItems = binding?.rvBookRecommend?.models as MutableList<BookRecommend>
                var recommend = recommendItems.find {
                    (it as BookRecommend).type ==  BookRecommend.LIKE
                } as BookRecommend?
                if (it.isNotEmpty() && recommend == null) {
                    recommendItems.add(BookRecommend(BookRecommend.LIKE,null,null,null))
                }
                it.forEach {
                    recommendItems.add(BookRecommend(BookRecommend.LIKE_ITEM,it,null,null))
                }
                binding?.rvBookRecommend?.adapter?.notifyDataSetChanged()
            }
        }
        // Listens on the Recommend_Click channel for view ids. The ids in the first branch reload
        // editor picks and log the click. ll_more opens corrections with vmNovelIds only when that
        // value is set. Other ids are ignored.
        EventBus.get("Recommend_Click", Int::class.javaObjectType).observe(viewLifecycleOwner) {
            when (it) {
                R.id.iv_book, R.id.tv_book_name, R.id.tv_book_abstract, R.id.tv_book_author, R.id.iv_refresh, R.id.ll_refresh -> {
                    mViewModel.reloadGoodList()
                    App.fireBaseInstance.logEvent("Home_editorcho_click", Bundle())
                }
                R.id.ll_more -> if (mViewModel.vmNovelIds.value != null) {
                    BookTypeActivity.open(requireContext(), "correctionList", mViewModel.vmNovelIds.value!!)
                }
            }
        }

    }

    /**
     * Layout inflated for this fragment, which provides prlRoot and rvBookRecommend.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_recommend_novel
    }

    /**
     * View model class the base fragment uses to supply mViewModel.
     */
    override fun getViewModelClass(): Class<RecommendVM> {
        return RecommendVM::class.java
    }
}
