/*
 * Binds a list screen's PageRefreshLayout to three LiveData streams of the view model, observed
 * with the activity as lifecycle owner. vmDataState picks the loading, content, empty or error
 * layer, loadMoreStatus ends or stops paging, and vmRefreshState stops the pull-to-refresh.
 * Subclasses supply the layout and list through the abstract getters, which are called again on
 * every emission.
 */
package com.example.mvvm.base

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.getModels

abstract class BaseRecyclerViewModelActivity<VM : BaseRecyclerViewModel, T : ViewDataBinding,> :
    BaseViewModelActivity<VM, T>() {
    abstract fun getPageRefreshLayout(): PageRefreshLayout
    /**
     * May return null, in which case getModels yields null and both Loading and Error always show
     * their layers.
     */
    abstract fun getRecycleView(): RecyclerView?

    private fun observeStatus() {
        (mViewModel as BaseRecyclerViewModel).vmDataState.observe(this) {
            when (it) {
                DataState.Loading -> {
                    // Only show the loading state when there is no data on screen yet
                    if (getRecycleView()?.getModels<Any>() == null || getRecycleView()?.getModels<Any>()
                            ?.isEmpty() == true
                    ) {
                        getPageRefreshLayout().showLoading(refresh = false)
                    }
                }
                DataState.ShowContent -> {
                    getPageRefreshLayout().showContent(true)
                }
                DataState.Empty -> {
                    getPageRefreshLayout().showEmpty()
                }
                DataState.Error -> {
                    // Unlike Loading, this checks only for null, so an empty but non-null model
                    // list keeps its current layer instead of switching to the error layer.
                    if (getRecycleView()?.getModels<Any>() == null) {
                        getPageRefreshLayout().showError()
                    }
                }
            }
        }

        (mViewModel as BaseRecyclerViewModel).loadMoreStatus.observe(this) {
            when (it) {
                LoadMoreStatus.Complete -> {
                    getPageRefreshLayout().finishLoadMore(true)
                }

                LoadMoreStatus.Fail -> {
                    getPageRefreshLayout().finishLoadMore(false)
                }

                // End marks that no more data exists rather than finishing a load; any other
                // status falls through to the empty branch and is ignored.
                LoadMoreStatus.End -> {
                    getPageRefreshLayout().setNoMoreData(true)
                }

                else -> {}
            }
        }

        (mViewModel as BaseRecyclerViewModel).vmRefreshState.observe(this) {
            // Any emitted value stops the refresh animation; the value itself is not read.
            getPageRefreshLayout().finishRefresh()
        }
    }

    /**
     * An override of observe() must call super, or none of these observers are registered.
     */
    @CallSuper
    override fun observe() {
        observeStatus()
    }
}
