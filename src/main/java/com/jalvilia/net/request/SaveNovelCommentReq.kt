/*
 * Passes "saveNovelCommend" to BaseRequest and carries novelId, content and score, all strings.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveNovelCommentReq(var novelId: String, var content: String, var score: String) : BaseRequest("saveNovelCommend")
