package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** Sends the card to another user, named by user id. */
class ChangeTaskCardUserReq(var taskCardId: String, var receiveUserId: String) : BaseRequest("changeTaskCardUser")
