package com.example.mvvm.baseNet

import com.example.mvvm.utils.LanCodeUtil

/**
 * Body of every reader-app call. `Method` names the server operation (all calls share one URL);
 * the other fields are the common parameters EncryptInterceptor merges into each body.
 */
open class BaseRequest(var Method: String = "") {
    var Infversion: String = "1.0"
    var lancode: String = LanCodeUtil.getLanCode()


}
