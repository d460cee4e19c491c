/*
 * Loads the messages or the notices into vmList, sets the page state, marks entries read and
 * clears the messages. loadSeq numbers each load so that only the latest one publishes its list
 * when tabs are switched quickly. markRead changes the item in place and posts the list again.
 */
package com.jalvilia.page.message

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseRecyclerViewModel
import com.example.mvvm.base.DataState
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EmptyMessageReq
import com.jalvilia.net.request.MessageListReq
import com.jalvilia.net.request.NoticePageListReq
import com.jalvilia.net.request.UpdateMessageReadReq
import com.jalvilia.net.request.UpdateNoticeIsReadReq
import com.jalvilia.net.response.MessageListResponse
import com.jalvilia.net.response.NoticePageListResponse

/** The reader's messages (tab 0) or notices (tab 1), their read marks, and clearing the messages. */
class MessageVM : BaseRecyclerViewModel() {
    val vmList = MutableLiveData<List<Any>>()
    private var loadSeq = 0

    fun load(tab: Int) = launch({
        // Example: tab 0 and then tab 1 start loads 1 and 2. If load 1 returns last, its seq 1 no
        // longer matches loadSeq 2, so its list is dropped.
        val seq = ++loadSeq
        // A missing list throws here, so nothing below runs and nothing is published.
        val list: List<Any> = if (tab == 0) ApiEngine.apiService.getMessageList(MessageListReq()).responseData!!
        else ApiEngine.apiService.getNoticeList(NoticePageListReq()).responseData!!
        if (seq != loadSeq) return@launch
        vmList.value = list
        dataState = if (list.isEmpty()) DataState.Empty else DataState.ShowContent
        refreshState = false
        isLoadMoreStatus = false
    }, { onError() })

    fun markRead(item: Any) = launch({
        if (item is MessageListResponse) {
            // The local mark is set only after the server accepts. A refused reply returns before
            // the list is posted again.
            ApiEngine.apiService.updateMessageRead(UpdateMessageReadReq(item.messageid)).responseData ?: return@launch
            item.isread = "1"
        } else if (item is NoticePageListResponse) {
            ApiEngine.apiService.updateNoticeRead(UpdateNoticeIsReadReq(item.articleid)).responseData ?: return@launch
            item.isread = "1"
        }
        // Posting the same list again notifies observers so the changed read mark is drawn.
        vmList.value = vmList.value
    })

    fun clear() = launch({
        // The messages reload only after the server confirms the clear. A refused reply leaves the
        // list as it is.
        ApiEngine.apiService.emptyMessage(EmptyMessageReq()).responseData ?: return@launch
        load(0)
    })
}
