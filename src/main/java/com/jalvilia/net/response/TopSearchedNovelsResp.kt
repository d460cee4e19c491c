package com.jalvilia.net.response

import java.io.Serializable

/** The books searched most. */
class TopSearchedNovelsResp : Serializable {
    var novelList: MutableList<NovelBean> = mutableListOf()
}
