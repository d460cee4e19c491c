/*
 * Passes "queryTaskCardRecordGive" to BaseRequest, carrying only the required taskId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class QueryTaskCardRecordGiveReq(var taskId: String) : BaseRequest("queryTaskCardRecordGive")
