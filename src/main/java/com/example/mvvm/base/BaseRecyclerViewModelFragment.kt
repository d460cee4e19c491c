/*
 * Binds a list screen's PageRefreshLayout to three LiveData streams of the view model. It is
 * scoped to viewLifecycleOwner, so the observers are removed when the fragment's view is
 * destroyed, and observe() must run only after the view exists. vmDataState picks the loading,
 * content, empty or error layer, loadMoreStatus ends or stops paging, and vmRefreshState stops the
 * pull-to-refresh.
 */
package com.example.mvvm.base

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.getModels

abstract class BaseRecyclerViewModelFragment<VM : BaseRecyclerViewModel, T : ViewDataBinding> : BaseViewModelFragment<VM, T>() {
    /**
     * Nullable here: when it returns null, every layout call below is skipped silently.
     */
    abstract fun getPageRefreshLayout(): PageRefreshLayout?
    abstract fun getRecycleView(): RecyclerView?

    private fun observeStatus() {
        (mViewModel as BaseRecyclerViewModel).vmDataState.observe(viewLifecycleOwner) {
            when (it) {
                DataState.Loading -> {
                    // Only show the loading state when there is no data on screen yet
                    if (getRecycleView()?.getModels<Any>() == null || getRecycleView()?.getModels<Any>()
                            ?.isEmpty() == true
                    ) {
                        getPageRefreshLayout()?.showLoading(refresh = false)
                    }
                }

                DataState.ShowContent -> {
                    getPageRefreshLayout()?.showContent(true)
                }

                DataState.Empty -> {
                    getPageRefreshLayout()?.showEmpty()
                }

                DataState.Error -> {
                    // Only a null model list shows the error layer; an empty list leaves the
                    // current layer as it is, while Loading treats empty like null.
                    if (getRecycleView()?.getModels<Any>() == null) {
                        getPageRefreshLayout()?.showError()
                    }
                }
            }
        }

        (mViewModel as BaseRecyclerViewModel).loadMoreStatus.observe(viewLifecycleOwner) {
            when (it) {
                LoadMoreStatus.Complete -> {
                    getPageRefreshLayout()?.finishLoadMore(true)
                }

                LoadMoreStatus.Fail -> {
                    getPageRefreshLayout()?.finishLoadMore(false)
                }

                // End sets no-more-data rather than finishing the load; other statuses are
                // ignored.
                LoadMoreStatus.End -> {
                    getPageRefreshLayout()?.setNoMoreData(true)
                }

                else -> {}
            }
        }

        (mViewModel as BaseRecyclerViewModel).vmRefreshState.observe(viewLifecycleOwner) {
            // Any emitted value stops the refresh animation.
            getPageRefreshLayout()?.finishRefresh()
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
