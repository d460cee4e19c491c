package com.sky.sea.net

import java.io.Serializable

/**
 * 数据类
 */
data class Data(
        var type: String? = null,
        var mobile: String? = null,             //  电话号码
        var Infversion: String? = null,         //  版本号
        var smsContent: String? = null,         //  sms内容
        var smsType: String? = null,            //  sms类型
        var smsStatus: String? = null,
        var returnCode: String? = null,
        var vid: String? = null,                //  vid
        var failmsg: String? = null
) : Serializable
