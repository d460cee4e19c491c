/*
 * Passes "likeNovels" to BaseRequest, carrying the required novelId and feelCode.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class LikeNovelsReq(var novelId: String, var feelCode: String) : BaseRequest("likeNovels")
