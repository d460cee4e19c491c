/*
 * Sends each request to a single dynamic endpoint whenever ApiConfig holds one.
 */
package com.jalvilia.net

import com.jalvilia.util.ApiConfig

import okhttp3.Interceptor
import okhttp3.Response

open class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest = chain.request()
        //获取request的创建者builder
        val builder = originalRequest.newBuilder()
        if (ApiConfig.dynamicNet.isNotEmpty()) {
            //用动态域名加路径替换请求地址
            val newUrl = ApiConfig.dynamicNet + ApiConfig.dynamicNetPath
            // The whole URL is replaced, path and query included, while method, headers and body
            // stay; with dynamicNet empty the request keeps its URL.
            originalRequest = builder.url(newUrl).build()
        }
        return chain.proceed(originalRequest)
    }
}
