/*
 * Uses Kotlin properties: the text ones are nullable and start null, and fansNum is an Int
 * starting at 0.
 */
package com.jalvilia.net.response

import java.io.Serializable

/** A followed author. */
class AuthorFollow : Serializable {
    var authonId: String? = null
    var penName: String? = null
    var photo: String? = null
    var homePageIntro: String? = null
    var fansNum = 0
}
