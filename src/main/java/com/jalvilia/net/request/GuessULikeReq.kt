/*
 * Passes "guessULike" to BaseRequest, carrying only the required novelId.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class GuessULikeReq(var novelId: String) : BaseRequest("guessULike")
