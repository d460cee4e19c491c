package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

/** photo: the picture as a data URI. */
class EditUserPhotoOSSReq(var photo: String = "") : BaseRequest("editUserPhotoOSS")
