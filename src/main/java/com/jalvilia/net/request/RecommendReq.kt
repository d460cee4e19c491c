package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/**
 * pageNo: the "guess you like" page, or with type (a section: goodList, recentlyList, correctionList) that
 * section's page, the books novelIds names first; batch: the editor's choice batch.
 */
class RecommendReq(var pageNo: Int = 1, var batch: Int = 1, var type: String = "", var novelIds: String = "") :
    BaseRequest("getRecommendList")
