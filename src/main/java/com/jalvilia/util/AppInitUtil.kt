/*
 * Runs Facebook and Google sign-in and turns a signed-in account into an app session. A Facebook
 * success, and a Google result when login is set, both go through socialLogin, which sends the id,
 * e-mail and provider name to the server, saves the returned user id and token, and posts
 * "Login_Success". The Facebook callback must be registered before logging in; loginWithFacebook
 * calls init itself. The Google launcher is kept in a field so each new sign-in unregisters the
 * previous one, and release drops both the Facebook manager and the launcher.
 */
package com.jalvilia.util

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.mvvm.utils.UserSessionUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.jalvilia.App
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.FBGoogleLoginReq
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pointsculture.finovel.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Facebook and Google sign-in. A signed-in account either logs in on the server (facebookGoogleLogin, stored as a
 * session like an e-mail login, then "Login_Success") or goes to the caller, who binds it. A cancelled sign-in does
 * nothing.
 */
object AppInitUtil {
    /**
     * Non-null once the Facebook callback is registered; init checks it so registration happens
     * once until release clears it.
     */
    private var callbackManager: CallbackManager? = null
    private var googleLauncher: ActivityResultLauncher<android.content.Intent>? = null

    /** Registers the Facebook login callback once. */
    @JvmStatic
    fun init() {
        if (callbackManager != null) return
        val manager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // No e-mail is taken from the Facebook result, so an empty one is sent with the
                // user id.
                socialLogin(result.accessToken.userId, "", "facebook")
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                // A null message shows an empty toast.
                ToastUtils.showToast(App.instance, error.message ?: "")
            }
        })
        callbackManager = manager
    }

    @JvmStatic
    fun loginWithFacebook(activity: Activity?) {
        activity ?: return
        init()
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "email"))
    }

    /** Opens Google sign-in; the account logs in when [login], else goes to [onAccount]. */
    @JvmStatic
    fun loginWithGoogle(context: Context?, onAccount: ((GoogleSignInAccount) -> Unit)?, login: Boolean) {
        // Only a ComponentActivity has the result registry used below; any other context, or null,
        // does nothing.
        val activity = context as? ComponentActivity ?: return
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        // The key "google_sign_in" is fixed, so the earlier launcher is unregistered before
        // another is registered under it.
        googleLauncher?.unregister()
        googleLauncher = activity.activityResultRegistry.register(
            "google_sign_in", ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val account = try {
                // A cancelled or failed sign-in throws ApiException, becomes null and returns
                // without calling socialLogin or onAccount.
                GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            } catch (e: ApiException) {
                null
            } ?: return@register
            // A missing id or e-mail is sent as an empty string.
            if (login) socialLogin(account.id ?: "", account.email ?: "", "google") else onAccount?.invoke(account)
        }
        googleLauncher?.launch(GoogleSignIn.getClient(activity, options).signInIntent)
    }

    /**
     * MainScope is tied to no page, so the server call and session save finish even if the screen
     * has closed.
     */
    private fun socialLogin(openId: String, email: String, type: String) = MainScope().launch {
        val info = try {
            ApiEngine.apiService.facebookGoogleLogin(FBGoogleLoginReq(openId, email, type)).responseData
        } catch (e: Exception) {
            ToastUtils.showToast(App.instance, R.string.net_no_networks_found)
            null
        } ?: return@launch
        UserSessionUtils.setUserOpenId(info.userid)
        // An empty token leaves whatever token was stored before.
        if (!info.userAppToken.isNullOrEmpty()) UserSessionUtils.setUserAppToken(info.userAppToken)
        LiveEventBus.get<String>("Login_Success").post("")
    }

    @JvmStatic
    fun release() {
        callbackManager = null
        googleLauncher?.unregister()
        googleLauncher = null
    }
}
