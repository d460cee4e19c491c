/*
 * Passes "queryTaskCardRecordReceive" to BaseRequest, carrying only the required taskId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class QueryTaskCardRecordReceivedReq(var taskId: String) : BaseRequest("queryTaskCardRecordReceive")
