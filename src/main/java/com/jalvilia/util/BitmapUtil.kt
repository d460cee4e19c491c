package com.jalvilia.util

import android.util.Base64
import java.io.File

/** Picture file helpers. */
object BitmapUtil {
    /** The file's bytes in Base64 (no line breaks), or null when it cannot be read. */
    @JvmStatic
    fun fileToBase64(path: String?): String? = try {
        Base64.encodeToString(File(path!!).readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }
}
