/*
 * Passes "addCollect" to BaseRequest, carrying only the required novelId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class AddCollectReq(var novelId: String) : BaseRequest("addCollect")
