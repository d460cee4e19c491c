/*
 * Times each OkHttp call from just before chain.proceed until its response returns, then, only in
 * debug, logs the method, the response's request URL, the status and the elapsed time; the
 * response is returned untouched.
 */
package com.jalvilia.net

import com.example.mvvm.tools.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each call's URL, status and time while LogUtil.IS_DEBUG is on. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        // If proceed throws, the exception propagates and nothing is logged.
        val response = chain.proceed(request)
        if (LogUtil.IS_DEBUG) {
            // Integer division truncates, so 2,499,999 ns logs as 2 ms.
            val ms = (System.nanoTime() - start) / 1_000_000
            LogUtil.showHttpApiLog("${request.method} ${response.request.url} -> ${response.code} (${ms} ms)")
        }
        return response
    }
}
