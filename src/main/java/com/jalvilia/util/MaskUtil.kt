package com.jalvilia.util

/** Hides part of a text: the characters from [start] up to [end] (exclusive) become '*'. */
object MaskUtil {
    @JvmStatic
    fun mask(text: String?, start: Int, end: Int): String {
        if (text.isNullOrEmpty()) return ""
        val from = start.coerceIn(0, text.length)
        val to = end.coerceIn(from, text.length)
        return text.substring(0, from) + "*".repeat(to - from) + text.substring(to)
    }
}
