/*
 * Passes "novelDetailCommentsList" to BaseRequest, carrying only the required novelId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class QueryNovelDetailCommentsReq(var novelId: String) : BaseRequest("novelDetailCommentsList")
