package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/**
 * 猜你喜欢接口
 */
class GuessLikeNovelsReq(var pageIndex: String = "1") : BaseRequest("guessLikeNovels")
