package com.jalvilia.page.login.facebook

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import facebooklogin.FacebookAccount

/** After a Facebook login: asks the Graph API who signed in and hands the account (or null) to the listener. */
class FacebookLoginHelper(private val listener: CompletionListener) {

    interface CompletionListener {
        fun onCompleted(token: FacebookAccount?)
    }

    fun createRequest(): GraphRequest =
        GraphRequest(AccessToken.getCurrentAccessToken(), "me", Bundle().apply { putString("fields", "id,name") }, HttpMethod.GET) {
            val json = it.jsonObject
            listener.onCompleted(json?.let { me -> FacebookAccount(me.optString("id"), me.optString("name")) })
        }
}
