package com.example.mvvm.baseNet

import java.io.Serializable

/** The signed-in user as emailLogin, facebookGoogleLogin and getMyInfo return it. */
class UserInfo : Serializable {
    var userid: String? = null
    var userAppToken: String? = null
    var ggc: String? = null
    var state: String? = null
    var restricturl: String? = null
    var restrictstate: String? = null
    var isshowrestrictpage: String? = null
    var email: String? = null
    var nickname: String? = null
    var newNicknameStatus: String? = null
    var photo: String? = null
    var sex: String? = null
    var birthday: String? = null
    var mobile: String? = null
    var country: String? = null
    var countryName: String? = null
    var modifyCountryUrl: String? = null
    var googleopenid: String? = null
    var googlename: String? = null
    var facebookopenid: String? = null
    var facebookname: String? = null
    var whetherShow: Int = 0
    var maturity: Int = 0
    var effectiveTime: String? = null
    /** The VIP card's end in milliseconds, empty without a card. */
    var vipTime: String? = null
    var balancegold: String? = null
    var balanceGoldCustom: String? = null
    var totalGoldCustom: String? = null
    var todayGoldCustom: String? = null
    var isreddot: String? = null
    /** 1: a reply to one of the user's book comments is unread. */
    var showRed: Int = 0
    var wechatBusiness: String? = null
    var whatsAppBusiness: String? = null
    var facebookkefu: String? = null
}
