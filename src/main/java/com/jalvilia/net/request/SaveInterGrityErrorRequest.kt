/*
 * Hands BaseRequest the name "saveInterGrityError" and carries one required string field,
 * errorMsg.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveInterGrityErrorRequest(var errorMsg: String) : BaseRequest("saveInterGrityError")
