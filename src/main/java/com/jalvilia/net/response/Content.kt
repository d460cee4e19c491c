/*
 * Mutable chapter record: numbers default to 0 and strings to null, except the non-null novelName;
 * novelId is a nullable Long.
 */
package com.jalvilia.net.response

class Content {
   var chapterNo: Int = 0
   var chapterTitle: String? = null
   var commentNum: Int = 0
   var contractOnlyOne: Int = 0
   var novelChapterId: String? = null
   var novelId: Long? = null
   var photo: String? = null
   var scoreAvg: String? = null
   var summary: String? = null
   var type: Int = 0
   var novelName: String = ""
}
