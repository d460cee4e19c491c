package com.example.mvvm.baseNet

/** Every reply wraps its payload in responseData; a null payload means the call failed. */
open class BaseResponse<T> {
    var responseData: T? = null
    /** Why the server refused, when it did. */
    var message: String? = null
}
