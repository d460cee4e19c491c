package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** type 1 follows the author, 0 unfollows. */
class FollowAuthorReq(var authonId: String = "", var type: Int = 1) : BaseRequest("followAuthor")
