/*
 * Shows the last screen of an e-mail registration or a password reset. The "type" argument picks
 * between two sets of texts: the title, the success line and the tip. The "email" argument is
 * shown unchanged. The back arrow only closes the host activity. The login row opens the e-mail
 * login page in a new HomeMoreActivity and then closes this one.
 */
package com.jalvilia.page.login.email

import android.view.View
import com.example.mvvm.base.BaseFragment
import com.example.mvvm.utils.MainConstant
import com.jalvilia.page.common.HomeMoreActivity
import com.jalvilia.welnera.databinding.FragmentEmailRegistOrResetpwdSuccessLayoutBinding
import com.pointsculture.finovel.R

/**
 * The end of a registration or password reset (extras "email" and "type", MainConstant.EMAIL_BY_REGIST or
 * EMAIL_BY_RESET_PASSWORD): names the address and leads on to the e-mail login.
 */
class EmailRegistOrResetPwdSuccessFragment : BaseFragment<FragmentEmailRegistOrResetpwdSuccessLayoutBinding>() {

    override fun getLayoutRes() = R.layout.fragment_email_regist_or_resetpwd_success_layout

    override fun initView() {
        // Any type other than EMAIL_BY_REGIST shows the reset texts, and so does a missing
        // argument bundle, because null never equals the constant.
        val registered = arguments?.getInt("type") == MainConstant.EMAIL_BY_REGIST
        binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.back)
        binding?.titleBar?.ivLeftImage?.visibility = View.VISIBLE
        binding?.titleBar?.ivLeftImage?.setOnClickListener { activity?.finish() }
        binding?.titleBar?.tvTitle?.setText(if (registered) R.string.registration else R.string.reset_password)
        binding?.emailSuccessText?.setText(if (registered) R.string.regist_success else R.string.reset_successfully)
        binding?.emailAddressText?.text = arguments?.getString("email")
        binding?.emailSuccessTipText?.setText(
            if (registered) R.string.mailbo_successfully_registered else R.string.mailbo_successfully_reset
        )
        binding?.loginText?.setText(R.string.login_directly)
        binding?.goLoginLayout?.setOnClickListener {
            // The login page starts before finish() runs, so this screen leaves the back stack and
            // is not under the login page.
            startActivity(HomeMoreActivity.getIntent(activity, EmailLoginFragment::class.java.name))
            activity?.finish()
        }
    }

    override fun lazyInitData() {}
}
