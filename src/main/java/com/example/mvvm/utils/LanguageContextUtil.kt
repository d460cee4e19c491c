package com.example.mvvm.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** A context whose resources use the given language code ("en", "zh_CN", …). */
object LanguageContextUtil {
    @JvmStatic
    fun wrap(context: Context, lanCode: String): Context {
        val parts = lanCode.split('_')
        val locale = if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
