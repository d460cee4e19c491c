/*
 * Passes "novelRankingList" to BaseRequest; code defaults to an empty string.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class NovelRankingListReq(var code: String = "") : BaseRequest("novelRankingList")
