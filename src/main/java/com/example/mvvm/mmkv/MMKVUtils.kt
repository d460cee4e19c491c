package com.example.mvvm.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store. Every other preference wrapper (`com.belsavan.ad.utils.SPUtils`, the older front
 * end's helpers) reads and writes through it, so a key written through one is read back through any other. Values are
 * kept as text, so a key written as a number and read as text (or the other way) still reads back.
 */
object MMKVUtils {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE)
    }

    private fun read(key: String): String? = prefs.getString(key, null)

    private fun write(key: String, value: Any?) {
        prefs.edit().putString(key, value?.toString()).apply()
    }

    fun putString(key: String, value: String?) = write(key, value)
    fun putInt(key: String, value: Int) = write(key, value)
    fun putLong(key: String, value: Long?) = write(key, value)
    fun putBoolean(key: String, value: Boolean) = write(key, value)

    fun getString(key: String, default: String?): String? = read(key) ?: default
    fun getInt(key: String, default: Int): Int = read(key)?.toIntOrNull() ?: default
    fun getLong(key: String, default: Long): Long = read(key)?.toLongOrNull() ?: default
    fun getBoolean(key: String, default: Boolean): Boolean = read(key)?.toBooleanStrictOrNull() ?: default
}
