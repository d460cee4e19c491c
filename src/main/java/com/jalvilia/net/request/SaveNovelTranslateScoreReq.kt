/*
 * Passes "saveNovelTranslateScore" to BaseRequest; the ids are strings, while score and authorId
 * are Ints.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveNovelTranslateScoreReq(var novelId: String, var translateId: String, var score: Int, var authorId: Int) : BaseRequest("saveNovelTranslateScore")
