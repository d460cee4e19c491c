// Stand-in for BRV (com.github.liangjingkanji:BRV), which no registry here serves: the paging list
// container. It is the served SmartRefreshLayout 2 (pull to refresh, load more, no-more-data) with its
// content wrapped in a StateLayout (empty, error and loading views).
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.constant.RefreshState

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SmartRefreshLayout(context, attrs) {

    /** The page to load next: 1 after a refresh, one more for each load. */
    var index = 1

    val stateLayout: StateLayout = StateLayout(context)

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener {
            index = 1
            onRefresh?.invoke(this)
        }
        setOnLoadMoreListener {
            index++
            (onLoadMore ?: onRefresh)?.invoke(this)
        }
        stateLayout.onRefresh { if (state != RefreshState.Refreshing) notifyRefresh() }
    }

    override fun onFinishInflate() {
        // the one child that is no header or footer is the content: it goes into the StateLayout
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !is RefreshComponent) {
                val params = child.layoutParams
                removeViewAt(i)
                stateLayout.addView(child, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                addView(stateLayout, i, params)
                break
            }
        }
        super.onFinishInflate()
    }

    private fun notifyRefresh() {
        index = 1
        onRefresh?.invoke(this)
    }

    /** Loads the first page again, with no pull animation. */
    fun refresh() = notifyRefresh()

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onRefresh = block }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onLoadMore = block }

    fun onEmpty(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout.onEmpty(block) }

    fun onError(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout.onError(block) }

    fun onLoading(block: View.(tag: Any?) -> Unit): PageRefreshLayout = apply { stateLayout.onLoading(block) }

    fun setEmptyLayout(layout: Int) = stateLayout.setEmptyLayout(layout)
    fun setErrorLayout(layout: Int) = stateLayout.setErrorLayout(layout)
    fun setLoadingLayout(layout: Int) = stateLayout.setLoadingLayout(layout)

    /** Shows the loading view; with refresh the first page is loaded. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout.showLoading(tag, refresh)
    }

    /** Ends the refresh or load under way and shows the content; without more pages loading stops. */
    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        finish(true, hasMore)
        stateLayout.showContent(tag)
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout.showEmpty(tag)
    }

    /** A failed first page shows the error view; a failed later page only ends the load. */
    @JvmOverloads
    fun showError(tag: Any? = null, force: Boolean = false) {
        val loadingMore = state == RefreshState.Loading
        finish(false)
        if (force || !loadingMore) stateLayout.showError(tag)
    }

    /** Ends the refresh or load under way; success shows the content. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(success)
            RefreshState.Loading -> finishLoadMore(success)
            else -> {}
        }
        setNoMoreData(!hasMore)
        if (success && stateLayout.status == StateLayout.Status.LOADING) stateLayout.showContent()
    }
}
