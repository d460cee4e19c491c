package com.example.mvvm.base

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.getModels

/**
 * Binds vmDataState, loadMoreStatus and refreshState to pageRefreshLayout. The observers follow
 * the activity's own lifecycle.
 */
abstract class BaseRecyclerViewModelActivity<VM : BaseRecyclerViewModel, T : ViewDataBinding,> :
    BaseViewModelActivity<VM, T>() {
    abstract val pageRefreshLayout: PageRefreshLayout
    abstract val recycleView: RecyclerView?

    private fun observeStatus() {
        (mViewModel as BaseRecyclerViewModel).vmDataState.observe(this) {
            when (it) {
                DataState.Loading -> {
                    // Only show the loading state when there is no data on screen yet
                    if (recycleView?.getModels<Any>() == null || recycleView?.getModels<Any>()
                            ?.isEmpty() == true
                    ) {
                        pageRefreshLayout.showLoading(refresh = false)
                    }
                }
                DataState.ShowContent -> {
                    pageRefreshLayout.showContent(true)
                }
                DataState.Empty -> {
                    pageRefreshLayout.showEmpty()
                }
                DataState.Error -> {
                    // The error page replaces the list only when no model list has been set. Once
                    // one exists, even an empty one, the rows stay on screen.
                    if (recycleView?.getModels<Any>() == null) {
                        pageRefreshLayout.showError()
                    }
                }
            }
        }

        (mViewModel as BaseRecyclerViewModel).loadMoreStatus.observe(this) {
            when (it) {
                LoadMoreStatus.Complete -> {
                    pageRefreshLayout.finishLoadMore(true)
                }

                LoadMoreStatus.Fail -> {
                    pageRefreshLayout.finishLoadMore(false)
                }

                // Marks paging as finished so the layout stops asking for more pages.
                LoadMoreStatus.End -> {
                    pageRefreshLayout.setNoMoreData(true)
                }

                else -> {}
            }
        }

        (mViewModel as BaseRecyclerViewModel).refreshState.observe(this) {
            // Any emission ends the refresh, because the value is ignored.
            pageRefreshLayout.finishRefresh()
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
