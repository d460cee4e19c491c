package com.jalvilia.util

import android.content.Context
import java.io.File
import java.util.Locale

/** The size of the app's caches (internal and external cache directories), e.g. "1.25 MB". */
fun getCacheSize(context: Context): String {
    val bytes = cacheDirs(context).sumOf { size(it) }
    return when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(Locale.US, "%.2f KB", bytes / 1024.0)
        else -> String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0))
    }
}

/** Deletes everything in the app's cache directories. */
fun clearCache(context: Context) {
    cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
}

private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

private fun size(file: File): Long = if (file.isDirectory) file.listFiles()?.sumOf { size(it) } ?: 0L else file.length()
