package com.example.mvvm.base

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.getModels

/**
 * Same bindings as the activity version, but observed on viewLifecycleOwner. The observers are
 * removed with the view and are not stacked when it is recreated.
 */
abstract class BaseRecyclerViewModelFragment<VM : BaseRecyclerViewModel, T : ViewDataBinding> : BaseViewModelFragment<VM, T>() {
    /**
     * May be null. Every call is a safe call, so state changes are silently dropped while it is
     * null.
     */
    abstract val pageRefreshLayout: PageRefreshLayout?
    abstract val recycleView: RecyclerView?

    private fun observeStatus() {
        (mViewModel as BaseRecyclerViewModel).vmDataState.observe(viewLifecycleOwner) {
            when (it) {
                DataState.Loading -> {
                    // Only show the loading state when there is no data on screen yet
                    if (recycleView?.getModels<Any>() == null || recycleView?.getModels<Any>()
                            ?.isEmpty() == true
                    ) {
                        pageRefreshLayout?.showLoading(refresh = false)
                    }
                }

                DataState.ShowContent -> {
                    pageRefreshLayout?.showContent(true)
                }

                DataState.Empty -> {
                    pageRefreshLayout?.showEmpty()
                }

                DataState.Error -> {
                    // The error page shows only when no model list has been set. Existing rows,
                    // even an empty list, stay visible.
                    if (recycleView?.getModels<Any>() == null) {
                        pageRefreshLayout?.showError()
                    }
                }
            }
        }

        (mViewModel as BaseRecyclerViewModel).loadMoreStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadMoreStatus.Complete -> {
                    pageRefreshLayout?.finishLoadMore(true)
                }

                LoadMoreStatus.Fail -> {
                    pageRefreshLayout?.finishLoadMore(false)
                }

                LoadMoreStatus.End -> {
                    pageRefreshLayout?.setNoMoreData(true)
                }

                else -> {}
            }
        }

        (mViewModel as BaseRecyclerViewModel).refreshState.observe(viewLifecycleOwner) {
            // Any emission ends the refresh, because the value is ignored.
            pageRefreshLayout?.finishRefresh()
        }
    }

    /**
     * Overrides must call super, or none of these observers are registered.
     */
    @CallSuper
    override fun observe() {
        observeStatus()
    }
}
