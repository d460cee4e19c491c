package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** The user's cards of one package: cardType 0 to open, 1 composed, 2 opened (of the letter cardName). */
class QueryTaskCardListReq(var cardType: Int, var cardName: String = "") : BaseRequest("queryTaskCardList")
