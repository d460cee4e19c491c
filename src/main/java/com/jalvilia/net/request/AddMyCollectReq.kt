/*
 * Holds a novelId and passes "addToMyCollect" to BaseRequest.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class AddMyCollectReq(var novelId:String): BaseRequest("addToMyCollect") {
}
