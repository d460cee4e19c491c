/*
 * Passes "saveNovelShareRecord" to BaseRequest with two required string fields, novelId and
 * originCode.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveNovelShareRecordReq(var novelId: String, var originCode: String) : BaseRequest("saveNovelShareRecord")
