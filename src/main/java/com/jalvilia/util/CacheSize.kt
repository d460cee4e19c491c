/*
 * Measures and empties the app's internal and external cache folders.
 */
package com.jalvilia.util

import android.content.Context
import java.io.File

/** The size of the app's caches, e.g. "1.2 MB". */
fun getCacheSize(context: Context?): String {
    val bytes = cacheDirs(context).sumOf { sizeOf(it) }
    return when {
        // Units step by 1024: e.g. 1536 bytes is 1536 / 1024 = 1.5, shown as 1.5 KB.
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format("%.1f KB", bytes / 1024.0)
        else -> String.format("%.1f MB", bytes / (1024.0 * 1024))
    }
}

/** Empties the app's caches. */
fun clearCache(context: Context?) {
    cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
}

/**
 * A null context or an absent external cache is left out; with neither, the size is 0 B.
 */
private fun cacheDirs(context: Context?): List<File> = listOfNotNull(context?.cacheDir, context?.externalCacheDir)

private fun sizeOf(file: File): Long = if (file.isDirectory) (file.listFiles() ?: emptyArray()).sumOf { sizeOf(it) } else file.length()
