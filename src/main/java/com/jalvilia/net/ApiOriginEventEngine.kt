/*
 * Mirrors ApiEventEngine for the origin-events host: a Retrofit client built on first access, with
 * 10-second timeouts, no interceptors and a separate 100 MiB cache directory, so its cached
 * responses stay apart from those of the other two engines.
 */
package com.jalvilia.net

import com.example.mvvm.baseNet.NetHelper

import java.io.File
import java.util.concurrent.TimeUnit

import converter.ConverterFactoryProvider

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object ApiOriginEventEngine {
    private lateinit var retrofit: Retrofit
    private const val DEFAULT_TIME_OUT = 10L

    init {
        val htmlLogging = HttpLoggingInterceptor {}
        htmlLogging.level = HttpLoggingInterceptor.Level.BODY
        val file = File(NetHelper.getmContext().cacheDir, "OKHttpOriginEventCache")
        val cache = Cache(file, 100L * 1024 * 1024)
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)

        okHttpClient.readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        okHttpClient.cache(cache)
        okHttpClient.callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        retrofit = Retrofit.Builder().baseUrl("https://origin-events.reader.example/")
            .client(okHttpClient.build())
            .addConverterFactory(ConverterFactoryProvider.getConverterFactory())
            .build()
    }

    /**
     * Each call asks Retrofit for a new ApiService proxy; a caller may keep one, since all proxies
     * share the one client.
     */
    fun getApiService(): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
