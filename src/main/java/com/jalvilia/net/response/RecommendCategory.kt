package com.jalvilia.net.response

import java.io.Serializable

/** A tab of the recommend page's category row. */
data class RecommendCategory(
    var title: String? = null,
    var selected: Boolean = false,
    var redPoint: Boolean = false
) : Serializable
