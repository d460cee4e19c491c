/*
 * Rewrites each outgoing request that carries a JSON object body. The body map is merged over a
 * serialized BaseRequest and the user id is set under two keys. The result is encrypted by
 * EncryptUtils, and the request is rebuilt with the encrypted body and a User-Agent signed by
 * SignUtils. Debug builds log the URL, the merged Method field and, for most POST and PUT calls,
 * the plain JSON.
 */
package com.jalvilia.net

import android.os.Build

import com.example.mvvm.baseNet.BaseRequest
import com.example.mvvm.tools.LogUtil
import com.example.mvvm.utils.AppUtils
import com.example.mvvm.utils.DeviceInfoUtils
import com.example.mvvm.utils.EncryptUtils
import com.example.mvvm.utils.NetworkStateUtil
import com.example.mvvm.utils.SignUtils
import com.example.mvvm.utils.TextRange
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.App

import java.io.IOException
import java.lang.reflect.Type
import java.util.LinkedHashMap

import json.JsonSerializer

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

/**
 * For requests with a JSON object body, this merges the common BaseRequest fields with it, adds
 * the user id, encrypts the result and attaches a signed User-Agent. Bodiless requests, and those
 * whose body is no JSON object (a multipart upload), pass through unchanged.
 */
class EncryptInterceptor : Interceptor {
    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; a null body gives an empty
     * string, and an IOException gives the marker text instead of throwing.
     */
    private fun bodyToString(request: RequestBody?): String {
        var bodyString = "did not work"
        try {
            val buffer = Buffer()
            if (request == null) {
                return ""
            }
            request.writeTo(buffer)
            bodyString = buffer.readUtf8()
        } catch (e: IOException) {
            bodyString = "did not work"
        }
        return bodyString
    }

    /**
     * Rebuilt on every access. It holds eight slash-separated app and device fields, then nine
     * device fields of which only the sixth (network type) and seventh (device id) are filled.
     * Last comes a signature computed over the first signature plus a salt; the first signature
     * itself is not appended.
     */
    private val userAgent: String
        get() {
            var useragent = ""
            useragent = String.format(
                "Android/%s/Android/%s/%s/%s/%s/%s/%s/%s",
                Build.BRAND,//手机品牌
                Build.VERSION.RELEASE,//安卓系统版本
                "guaguazhuan",
                AppUtils.appVersionName(App.instance),//应用版本号
                AppUtils.appIsFromGooglePlay(App.instance),//应用是否来源Google play
                TextRange.getChannel(App.instance),
                AppUtils.getLocalIpAddress(),//本地IP
                AppUtils.appPackageName(App.instance)
            )
            val deviceCondition = String.format(
                "%s/%s/%s/%s/%s/%s/%s/%s/%s",
                "",
                "",
                "",
                "",
                "",
                NetworkStateUtil.getNetworkType(App.instance),//网络条件
                DeviceInfoUtils.getDeviceId(App.instance),
                "",
                ""
            )
            useragent = String.format(
                "%s/%s",
                useragent,
                deviceCondition
            )
            val sign: String = SignUtils.sign(useragent)
            useragent = String.format(
                "%s/%s",
                useragent,
                SignUtils.sign(sign + "YOUR_SIGN_SALT")
            )
            return useragent
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val API = request.url.toString()
        val url = request.url
        if (request.body != null) {
            val requestString = bodyToString(request.body)
            val gson = JsonSerializer()
            var bodyParamsMap: MutableMap<String, Any>
            var headerParamsMap: MutableMap<String, Any>
            val type: Type = object : TypeToken<Map<String, Any?>?>() {}.getType()
            // The body is read as a JSON object map; its keys are merged below. Any other body
            // goes out as it is.
            bodyParamsMap = try {
                gson.fromJson<MutableMap<String, Any>?>(requestString, type)
            } catch (e: JsonParseException) {
                null
            } ?: return chain.proceed(request)

            //请求参数
            val baseRequest = BaseRequest()
            // The BaseRequest defaults go through the same JSON round trip as the body, so both
            // maps hold the same value types before merging.
            val headerRequest = gson.toJson(baseRequest)
            headerParamsMap = gson.fromJson(headerRequest, type)
            // LinkedHashMap keeps insertion order, and body values overwrite base values on a
            // shared key: base {a:1, b:2} with body {b:3} gives {a:1, b:3}.
            val map: MutableMap<String, Any> = LinkedHashMap()
            map.putAll(headerParamsMap)
            map.putAll(bodyParamsMap)
            //取出合并后参数中的请求方法
            val Method = map["Method"]
            //鉴权参数
            val tokenId = UserSessionUtils.getUserID()
            // Both spellings are written after the merge, so they replace any userid or userId
            // sent in the body.
            map["userid"] = tokenId
            map.put("userId", UserSessionUtils.getUserID())
            //请求参数
            val requestJson = gson.toJson(map)

            //print
            if (LogUtil.IS_DEBUG) {
                // Calls other than POST or PUT log no body, uploads skip the body too, and all
                // other POST or PUT calls log the merged JSON before encryption.
                if (!(("POST" == request.method) || ("PUT" == request.method))) {
                    LogUtil.showHttpApiLog(
                        java.lang.String.format(
                            "%s\n%s\n%s",
                            "请求URL>>$url",
                            "API>>$API",
                            "请求方法>>$Method"
                        )
                    )
                } else if (API.contains("UpLoadFile")) {
                    LogUtil.showHttpApiLog(
                        java.lang.String.format(
                            "%s\n%s\n%s\n",
                            "请求URL>>$url",
                            "API>>$API",
                            "请求方法>>$Method"
                        )
                    )
                } else {
                    LogUtil.showHttpApiLog(
                        java.lang.String.format(
                            "%s\n%s\n%s\n%s\n",
                            "请求URL>>$url",
                            "API>>$API",
                            "Request>>$requestJson\n",
                            "请求方法>>$Method"
                        )
                    )
                }
            }
            //post请求参数加密
            val encryptUtils: String =
                EncryptUtils.toJson(requestJson)
            val body: RequestBody =
                encryptUtils.toRequestBody("application/json".toMediaType())
            //TIP:Request重新赋值
            request = request.newBuilder()
                .addHeader("content-pwd", "1")
                .addHeader("User-Agent", userAgent)
                .method(request.method, body)
                .build()
            // Logged after the rebuild, so the added content-pwd and User-Agent headers appear.
            if (LogUtil.IS_DEBUG) {
                LogUtil.showHttpHeaderLog(
                    java.lang.String.format(
                        "%s\n",
                        "Header>>" + request.headers
                    )
                )
            }
        }
        // Requests without a body reach here unchanged, with no user id and no signed User-Agent.
        return chain.proceed(request)
    }
}
