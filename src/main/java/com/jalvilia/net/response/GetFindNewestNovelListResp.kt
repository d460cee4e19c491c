/*
 * Wraps a nullable list of NovelBean that is null until assigned.
 */
package com.jalvilia.net.response

import java.io.Serializable

class GetFindNewestNovelListResp : Serializable {
    var novelList: MutableList<NovelBean>? = null
}
