/*
 * Passes "getBookRack" to BaseRequest and declares no fields of its own.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GetBookRack : BaseRequest("getBookRack")
