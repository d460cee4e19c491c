/*
 * Hands BaseRequest the name "uploadLoginException", which differs from the class name, and adds
 * no fields.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveLoginExceptionReq : BaseRequest("uploadLoginException")
