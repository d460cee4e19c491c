package com.jalvilia.util

/** File path helpers. */
object PathUtil {
    /** The lower-case extension with its dot (".jpg"), or "" when the name has none. */
    @JvmStatic
    fun getFileExtension(path: String?): String {
        val name = path?.substringAfterLast('/') ?: return ""
        val dot = name.lastIndexOf('.')
        return if (dot < 0) "" else name.substring(dot).lowercase()
    }
}
