package com.example.mvvm.utils

import com.example.mvvm.mmkv.MMKVUtils
import java.util.Locale

/** The reading language: the one chosen in the app (key "language"), else the system's. */
object LanCodeUtil {
    @JvmStatic
    fun getLanCode(): String {
        val chosen = MMKVUtils.getString(MainConstant.LANGUAGE, "")
        if (!chosen.isNullOrEmpty()) return chosen
        val locale = Locale.getDefault()
        return if (locale.language == "zh") "zh_CN" else locale.language
    }

    @JvmStatic
    fun getLanguageCode(): String = getLanCode()
}
