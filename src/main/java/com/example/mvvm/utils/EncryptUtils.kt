package com.example.mvvm.utils

import crypto.CipherUtils

/** Encrypts a request body for the server (which holds the same key). */
object EncryptUtils {
    private const val REQUEST_KEY = "YOUR_REQUEST_KEY"

    @JvmStatic
    fun toJson(json: String): String = CipherUtils.encrypt(json, REQUEST_KEY)
}
