/*
 * Holds a novelId and passes "removeMyCollect" to BaseRequest.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class RemoveMyCollectReq(var novelId:String): BaseRequest("removeMyCollect") {
}
