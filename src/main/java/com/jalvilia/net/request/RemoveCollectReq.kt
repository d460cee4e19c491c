/*
 * Passes "removeCollect" to BaseRequest, carrying only the required novelId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class RemoveCollectReq(var novelId: String) : BaseRequest("removeCollect")
