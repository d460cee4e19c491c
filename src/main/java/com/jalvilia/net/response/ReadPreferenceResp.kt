/*
 * Holds a sex code and two tag-option lists, all Serializable.
 */
package com.jalvilia.net.response

import java.io.Serializable

/**
 * Both lists lack defaults, so callers must pass them.
 */
data class ReadPreferenceResp(
    var sex: Int = 0,
    var tagOptions: MutableList<TagOption>,
    var tags: MutableList<TagOption>
) : Serializable {

    data class TagOption(
        var tagId: Int = 0,
        var tagName: String = "",
        var isSelect: Boolean = false
    ) : Serializable
}
