/*
 * Wraps a nullable list of NovelBean that starts as null.
 */
package com.jalvilia.net.response

import java.io.Serializable

class GetBookTypeTopListResp : Serializable {
    var novelList: MutableList<NovelBean>? = null
}
