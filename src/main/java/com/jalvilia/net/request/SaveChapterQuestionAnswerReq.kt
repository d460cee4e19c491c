/*
 * Passes "saveChapterQuestionAnswer" to BaseRequest; questionIndex and rightAnswer are Ints, and
 * the ids are Strings.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class SaveChapterQuestionAnswerReq(var novelId: String, var chapterId: String, var questionIndex: Int, var answerId: String, var rightAnswer: Int) : BaseRequest("saveChapterQuestionAnswer")
