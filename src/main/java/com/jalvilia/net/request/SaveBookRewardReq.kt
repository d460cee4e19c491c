package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** Gives the book novelId integrals of the reader's points. */
class SaveBookRewardReq(var novelId: String = "", var integrals: Int = 0) : BaseRequest("saveBookReward")
