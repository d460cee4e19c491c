/*
 * Shows a paged list of topic entries fetched from the server. Pull-to-refresh and the empty-state
 * retry load page 1, and scrolling to the end loads the next page. pageNumber is the shared
 * cursor: refresh and retry reset it, load-more increments it, and showLoadResult rolls it back
 * when a later page fails. Each request remembers the page it asked for, and its callback does
 * nothing if pageNumber has moved on. Event-bus messages open a delete confirmation and send the
 * clear request, whose success empties the list. Views come from an id-keyed cache that is emptied
 * when the fragment's view is destroyed.
 */
package com.sky.sea.home.history

import events.bus.core.EventBusManager
import org.greenrobot.eventbus.Subscribe;
import common.lib.core.utils.LogUtils
import toolkit.android.common.util.network.NetworkUtils
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lidroid.xutils.exception.HttpException
import com.lidroid.xutils.http.ResponseInfo
import com.lidroid.xutils.http.callback.RequestCallBack
import com.pointsculture.finovel.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sky.sea.adapter.ArticleLookListAdapter
import com.sky.sea.base.NewBaseFragment
import com.sky.sea.net.DialogType
import com.sky.sea.net.request.ClearTopicListRequest
import com.sky.sea.net.request.TopicListRequest
import com.sky.sea.net.response.ArticleNewPageListResponse
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.greenrobot.eventbus.ThreadMode
import app.widget.dialog.loading.LoadingDialog
import app.core.common.http.ApiResponse
import app.core.common.http.HttpHelper
import appcore.base.core.adapter.delegate.TopicImageDelegate
import appcore.base.core.adapter.delegate.TopicItemDelegate
import appcore.base.core.adapter.delegate.TopicTextDelegate
import common.app.core.util.view.PageStateView
import common.app.core.util.StringUtils2
import com.jalvilia.util.ToastUtils
import core.main.app.util.dialog.DeleteConfirmDialog as DeleteDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import common.app.core.MessageType

class TopicFragment : NewBaseFragment() {

    /**
     * The first request is sent before the adapter exists; results go into articles, the same list
     * the adapter is later built on, and notifyDataSetChanged is null-safe until then. Registering
     * with the event bus here is paired with unregistering in onDestroy.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        loadTopics()
        initRecyclerView()
        setupListeners()
        EventBusManager.getInstance().register(this)
    }

    override fun getLayoutId(): Int = R.layout.frg_view_history_layout

    /**
     * This is the only backing list: the adapter is given this instance, so changing it and then
     * calling notifyDataSetChanged is how the screen updates.
     */
    private val articles = mutableListOf<ArticleNewPageListResponse>()
    private var adapter: ArticleLookListAdapter? = null
    /**
     * Page numbers start at 1, and each page asks for 10 items.
     */
    private var pageNumber = 1

    override fun initData() {
    }

    /**
     * This only shows a toast and dismisses the loading dialog; it returns nothing, so callers
     * send their request either way.
     */
    fun checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showResource(activity, R.string.net_no_networks_found)
            LoadingDialog.dismiss()
        }
    }

    private var emptyStateView: PageStateView? = null

    fun initRecyclerView() {
        // Retry from the empty state always restarts at page 1.
        emptyStateView = PageStateView(activity, View.OnClickListener {
            pageNumber = 1
            loadTopics()
        })
        // The state view starts visible and is hidden by the first successful response for the
        // current page.
        emptyStateView?.show()
        (getCachedView(R.id.fl_article_list) as FrameLayout?)?.addView(emptyStateView?.view)
        (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.layoutManager = LinearLayoutManager(context)
        ((getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        adapter = ArticleLookListAdapter(context, articles)
        adapter?.setHasStableIds(true)
        // Three item delegates are registered on the adapter, one per topic view kind.
        adapter?.addItemViewDelegate(TopicItemDelegate(activity))
        adapter?.addItemViewDelegate(TopicImageDelegate(activity))
        adapter?.addItemViewDelegate(TopicTextDelegate(activity))
        (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.adapter = adapter
        (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.useDefaultLoadMore()
        (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.itemAnimator = DefaultItemAnimator()
    }

    /**
     * SmartRefreshLayout's own load-more is turned off, so paging is driven only by
     * SwipeRecyclerView's load-more listener and the refresh layout handles only pull-down.
     */
    fun setupListeners() {
        (getCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.setEnableLoadMore(false)
        (getCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.setEnableAutoLoadMore(false)
        (getCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageNumber = 1
                loadTopics()
            }
        })

        (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                // With no items loaded, load-more finishes at once as empty with more data
                // available and sends no request, so page 2 is never asked for before page 1 has
                // data.
                if (!articles.isEmpty()) {
                    pageNumber++
                    loadTopics()
                } else {
                    (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.loadMoreFinish(true, true)
                }
            }
        })
    }


    /**
     * The argument is true for an empty page and false for an error or a non-1000 code. Example:
     * page 1 finishes the refresh and shows the empty text; page 3 with true marks no more data;
     * page 3 with false moves pageNumber back to 2, so the next load-more asks for page 3 again.
     */
    fun showLoadResult(isLoadMoreWithNoMoreData: Boolean) {
        if (pageNumber == 1) {
            (getCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()
            // On page 1 the list is cleared even when the request failed.
            articles.clear()
            emptyStateView?.setNullState(StringUtils2.getString(activity, R.string.empty_topic))
        } else if (isLoadMoreWithNoMoreData) {
            (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.loadMoreFinish(false, false)
        } else {
            pageNumber--
            (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.loadMoreFinish(false, true)
        }
        adapter?.notifyDataSetChanged()
    }

    fun loadTopics() {
        checkNetwork()

        // Example: load-more sets pageNumber to 2, then a refresh sets it to 1; when the page-2
        // reply arrives, 2 != 1 and it is ignored.
        val requestedPage = pageNumber
        val topicListRequest = TopicListRequest("10", pageNumber.toString())
        HttpHelper.send(
            topicListRequest,
            object : RequestCallBack<String>() {

                override fun onSuccess(responseInfo: ResponseInfo<String>) {
                    if (requestedPage != pageNumber) return
                    // The state view is hidden before the body is parsed, so it is hidden even
                    // when parsing returns null.
                    emptyStateView?.hide()
                    LoadingDialog.dismiss()
                    val response = ApiResponse.parse(
                        responseInfo.result
                    )
                    if (response == null) {
                        return
                    }
                    // A message of the form "1|text" carries text to show to the user
                    val strings = response.msg.split("\\|".toRegex()).toTypedArray()
                    // For example, "1|Saved" shows "Saved"; a message without a bar, or with
                    // another prefix, shows nothing.
                    if (strings.size > 1 && "1" == strings[0]) {
                        ToastUtils.showText(activity, "" + strings[1])
                    }
                    // Only code 1000 counts as success; any other code is handled like a failed
                    // page.
                    if (1000 == response.code) {
                        LogUtils.log(
                            response.toString()
                        )
                        val articleList = ArticleNewPageListResponse.getclazz2(
                            response.data
                        ) as MutableList<ArticleNewPageListResponse>
                        if (articleList.isNotEmpty()) {
                            // Page 1 replaces the list and later pages append to it;
                            // loadMoreFinish(false, true) reports data present with more to load.
                            if (pageNumber == 1) {
                                articles.clear()
                                articles.addAll(articleList)
                                (getCachedView(R.id.refreshLayout) as SmartRefreshLayout?)?.finishRefresh()
                                (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.loadMoreFinish(false, true)
                            } else {
                                articles.addAll(articleList)
                                (getCachedView(R.id.srv_article_list) as SwipeRecyclerView?)?.loadMoreFinish(false, true)
                            }
                        } else {
                            // An empty page ends paging, or shows the empty text if it was page 1.
                            showLoadResult(true)
                        }
                        adapter?.notifyDataSetChanged()
                    } else {
                        showLoadResult(false)
                    }
                }

                // A failure for the current page takes the same path as a non-1000 code, including
                // rolling back the page on load-more.
                override fun onFailure(error: HttpException, msg: String) {
                    if (requestedPage != pageNumber) return
                    LoadingDialog.dismiss()
                    showLoadResult(false)
                }
            }
        )
    }

    /**
     * This runs on the TOPICS_DELETETODO event. It has no page check, and a successful reply
     * clears the local list without resetting pageNumber.
     */
    fun clearTopics() {
        checkNetwork()

        HttpHelper.send(ClearTopicListRequest(), object : RequestCallBack<String>() {

            override fun onSuccess(responseInfo: ResponseInfo<String>) {
                val response = ApiResponse.parse(
                    responseInfo.result
                )
                if (response == null) {
                    return
                }
                val strings = response.msg.split("\\|".toRegex()).toTypedArray()
                if (strings.size > 1 && "1" == strings[0]) {
                    ToastUtils.showText(activity, "" + strings[1])
                }
                if (1000 == response.code) {
                    LogUtils.log(
                        response.toString()
                    )
                    articles.clear()
                    adapter?.notifyDataSetChanged()
                    emptyStateView?.setNullState(StringUtils2.getString(activity, R.string.empty_topic))
                } else {
                    // A non-1000 code leaves the list unchanged and shows a fixed failure toast.
                    ToastUtils.showText(activity, "操作失败")
                }
            }

            override fun onFailure(error: HttpException, msg: String) {
                ToastUtils.showText(activity, "操作失败")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
    }

    /**
     * Events are delivered on the main thread, so dialogs and list changes run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoonEvent(info: MessageType?) {
        if (info != null) {
            when (info) {
                MessageType.TOPICS_DELETE -> {
                    // The confirmation dialog opens only when there is something to delete.
                    if (articles.isNotEmpty()) {
                        val alertDialog = DeleteDialog()
                        alertDialog.show(activity, DialogType.TOPIC)
                    }
                }
                MessageType.TOPICS_DELETETODO -> clearTopics()
                else -> {
                }
            }
        }
    }

    /**
     * The cache is created lazily on the first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    // Caches views looked up by id until the fragment's view is destroyed
    override fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            // If there is no view yet or the id is missing, this returns null without caching, so
            // a later call looks the view up again.
            view = getView()?.findViewById<View>(resId) ?: return null
            viewCache!![resId] = view
        }
        return view
    }

    /**
     * The cache is emptied here so a recreated view never gets views from the destroyed layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
