/*
 * Passes "recommendedListBottom" to BaseRequest, carrying the required novelId and novelIds.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class RecommendedListBottomReq(var novelId: String, var novelIds: String) : BaseRequest("recommendedListBottom")
