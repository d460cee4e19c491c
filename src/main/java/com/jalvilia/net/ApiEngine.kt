/*
 * Builds, on first access, one Retrofit client for the main app API. Its requests pass the
 * logging, encryption and base-URL interceptors in that order, under 10-second timeouts and a 100
 * MiB disk cache. getApiService creates a new ApiService proxy over that client on each call.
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

object ApiEngine {
    private lateinit var retrofit: Retrofit
    private const val DEFAULT_TIME_OUT = 10L

    init {
        val htmlLogging = HttpLoggingInterceptor {}
        htmlLogging.level = HttpLoggingInterceptor.Level.BODY
        val file = File(NetHelper.getmContext().cacheDir, "OKHttpCache")
        // 100L * 1024 * 1024 = 104,857,600 bytes; the Long factor keeps the product in Long
        // arithmetic.
        val cache = Cache(file, 100L * 1024 * 1024)
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)

        okHttpClient.readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        okHttpClient.writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        // Application interceptors run in the order added, so LoggingInterceptor sees the request
        // before EncryptInterceptor rewrites its body.
        okHttpClient.addInterceptor(LoggingInterceptor())
        okHttpClient.addInterceptor(EncryptInterceptor())
        // Added last, so the URL rewrite sees the already encrypted request. It must be an
        // application interceptor: a network interceptor may not change the host.
        okHttpClient.addInterceptor(BaseUrlInterceptor())
        okHttpClient.cache(cache)
        okHttpClient.callTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
        retrofit = Retrofit.Builder().baseUrl("https://api.reader.example/app-http/")
            .client(okHttpClient.build())
            .addConverterFactory(ConverterFactoryProvider.getConverterFactory())
            .build()
    }

    /** The name the Kotlin callers use for getApiService(). */
    val apiService: ApiService
        /**
         * JvmName avoids a JVM signature clash, since this getter would otherwise compile to
         * getApiService() like the function below.
         */
        @JvmName("apiServiceValue") get() = getApiService()

    fun getApiService(): ApiService {
        return retrofit.create(ApiService::class.java)
    }
}
