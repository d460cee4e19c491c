/*
 * Wraps a nullable, mutable list of guess-like novel entries, empty by default.
 */
package com.jalvilia.net.response

data class GuessLikeNovelsRespParent(
    var guessLikeList: MutableList<GuessLikeNovelsResp>? = mutableListOf()
)
