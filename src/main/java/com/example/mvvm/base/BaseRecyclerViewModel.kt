package com.example.mvvm.base

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.loadmore.LoadMoreStatus

/**
 * The page state a list screen shows: vmDataState, loadMoreStatus and the end of a refresh, which
 * BaseRecyclerViewModelActivity/Fragment and BaseStateLayoutModel* bind to their layouts.
 */
open class BaseRecyclerViewModel : BaseViewModel() {
    val vmDataState = MutableLiveData<DataState>()
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    val vmRefreshState = MutableLiveData<Boolean>()

    var dataState: DataState?
        get() = vmDataState.value
        @JvmName("putDataState") set(value) {
            vmDataState.value = value
        }

    /** false ends a running refresh. */
    var refreshState: Boolean
        get() = vmRefreshState.value ?: false
        @JvmName("putRefreshState") set(value) {
            vmRefreshState.value = value
        }

    /** true: more pages may follow; false: the list is complete. */
    var isLoadMoreStatus: Boolean
        get() = loadMoreStatus.value != LoadMoreStatus.End
        @JvmName("putLoadMoreStatus") set(value) {
            loadMoreStatus.value = if (value) LoadMoreStatus.Complete else LoadMoreStatus.End
        }

    fun setDataState(state: DataState) {
        dataState = state
    }

    fun setRefreshState(state: Boolean) {
        refreshState = state
    }

    fun setLoadMoreStatus(hasMore: Boolean) {
        isLoadMoreStatus = hasMore
    }

    open fun onError() {
        dataState = DataState.Error
        refreshState = false
    }
}
