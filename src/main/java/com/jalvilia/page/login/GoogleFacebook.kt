/*
 * A login screen that offers Facebook and Google sign-in, a link to email login, and a
 * terms-and-privacy line whose two phrases open in-app web pages. Each button first drops rapid
 * repeat taps through ClickThrottleUtils, keyed by the tapped view's id. It then logs analytics
 * and hands the sign-in to AppInitUtil. The host activity finishes when a "Login_Success" event
 * arrives on EventBus, and AppInitUtil is released when the fragment is destroyed.
 */
package com.jalvilia.page.login

import EventTracker.EventBus
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.example.mvvm.base.BaseFragment
import com.jalvilia.App
import com.jalvilia.page.common.HomeMoreActivity
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.page.login.email.EmailLoginFragment
import com.jalvilia.welnera.databinding.FragmentFacebookGoogleLoginBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.AppInitUtil
import com.jalvilia.util.SpannableUtil
import com.pointsculture.finovel.R

class GoogleFacebook:BaseFragment<FragmentFacebookGoogleLoginBinding>() {
    override fun initView() {
        binding?.topTitleBar?.ivLeftImage?.setImageResource(R.drawable.back)
        binding?.topTitleBar?.ivLeftImage?.visibility = View.VISIBLE
        binding?.topTitleBar?.ivLeftImage?.setOnClickListener { activity?.finish() }
        binding?.topTitleBar?.tvTitle?.setText(R.string.login)

        // The terms and privacy strings are used twice: inside the formatted sentence and again as
        // the clickable phrases. The first lambda is passed alongside terms, the second alongside
        // the privacy policy.
        SpannableUtil.setClickableText(this.activity,
            binding?.userProtocol,
            getString(R.string.by_continuing_you_agree, getString(R.string.terms), getString(R.string.privacy_policy)),
            getString(R.string.terms), getString(R.string.privacy_policy),
            {
                startActivity(context?.let { H5Activity.getIntent(it, "https://www.app.example/copyright.html?") })
            },{
                startActivity(context?.let { H5Activity.getIntent(it, "https://www.app.example/privacy.html?") })
            })

        binding?.loginFacebook?.setOnClickListener {
            if (ClickThrottleUtils.isFastClick(it.id)) return@setOnClickListener

            App.fireBaseInstance.logEvent(
                "Action",
                App.getAnalyticsBundle("emaillogin_googlelogin")
            )
            // The generic "Action" event fires on every accepted tap, but the provider-specific
            // click event is sent only for new users.
            if (App.isNewUser()) {
                App.fireBaseInstance.logEvent("fb_login_click", Bundle())
            }
            AppInitUtil.loginWithFacebook(activity)
        }
        binding?.loginGoogle?.setOnClickListener {
            if (ClickThrottleUtils.isFastClick(it.id)) return@setOnClickListener
            App.fireBaseInstance.logEvent(
                "Action",
                App.getAnalyticsBundle("emaillogin_googlelogin")
            )
            if (App.isNewUser()) {
                App.fireBaseInstance.logEvent("google_login_click", Bundle())
            }
            // Unlike the Facebook call, which gets the activity, Google sign-in gets the context
            // plus two extra arguments, null and true.
            AppInitUtil.loginWithGoogle(context, null, true)
        }
        binding?.goToEmailLogin?.setOnClickListener {
            if (ClickThrottleUtils.isFastClick(it.id)) return@setOnClickListener
            startActivity(HomeMoreActivity.getIntent(activity, EmailLoginFragment::class.java.name))
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The posted
        // string is ignored, so any success event finishes the host activity.
        EventBus
            .get("Login_Success", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                activity?.finish()
            })
    }

    /**
     * AppInitUtil.release runs before the base class teardown on every destroy, whether or not a
     * sign-in was started here.
     */
    override fun onDestroy() {
        AppInitUtil.release()
        super.onDestroy()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_facebook_google_login
    }

    /**
     * The screen-shown event is logged only when App.isNewUser() is true.
     */
    override fun lazyInitData() {
        if (App.isNewUser()) {
            App.fireBaseInstance.logEvent("fb_google_login_show", Bundle())
        }
    }
}
