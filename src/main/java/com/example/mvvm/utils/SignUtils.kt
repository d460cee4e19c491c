package com.example.mvvm.utils

import java.security.MessageDigest

/** Lower-case hex MD5, the signature the server recomputes over the User-Agent. */
object SignUtils {
    @JvmStatic
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
