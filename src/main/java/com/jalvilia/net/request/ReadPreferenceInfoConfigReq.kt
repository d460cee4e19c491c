/*
 * Carries tags and sex strings, passing "readPreferenceConfig" to BaseRequest.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class ReadPreferenceInfoConfigReq(var tags: String,var sex: String) :BaseRequest("readPreferenceConfig") {
}
