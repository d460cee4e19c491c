/*
 * A password-reset entry screen: the user types an email and taps the action button to ask EmailVM
 * whether that email is registered. The button's background reflects whether the field has text,
 * but the button stays clickable either way. A reply code of 1000 on codeResp opens the
 * reset-password screen with the email and closes this one. The loading dialog shown on tap is
 * dismissed when loadStatusLiveData emits false, and a "Login_Success" event on EventBus also
 * closes the screen.
 */
package com.jalvilia.page.login.email

import EventTracker.EventBus
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.example.mvvm.base.BaseViewModelFragment
import com.example.mvvm.utils.NetworkStateUtil
import com.jalvilia.page.common.HomeMoreActivity
import com.jalvilia.welnera.databinding.FragmentEmailFindLayoutBinding
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R

class EmailFindFragment: BaseViewModelFragment<EmailVM, FragmentEmailFindLayoutBinding>() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_email_find_layout
    }

    override fun getViewModelClass(): Class<EmailVM> {
        return EmailVM::class.java
    }

    override fun initView() {
        binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.back)
        binding?.titleBar?.ivLeftImage?.visibility = View.VISIBLE
        binding?.titleBar?.ivLeftImage?.setOnClickListener { activity?.finish() }
        binding?.titleBar?.tvTitle?.setText(R.string.reset_password)

        binding?.etEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Only the look changes here. An empty field is still caught at click time, because an
            // empty string fails the "@" check.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    binding?.llEmailFind?.setBackgroundResource(R.drawable.shape_green_login)
                } else {
                    binding?.llEmailFind?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }
        })

        binding?.llEmailFind?.setOnClickListener {
            if (ClickThrottleUtils.isFastClick(it.id)) return@setOnClickListener
            val email = binding?.etEmail?.text.toString()
            // This is the only format check: "a@" passes, while "abc" is rejected with a toast
            // before any network call.
            if (!email.contains("@")) {
                ToastUtils.showToast(
                    activity,
                    getString(R.string.enter_email)
                )
                return@setOnClickListener
            }

            // Connectivity is checked after the format check, so a malformed email gets its own
            // message even when offline.
            if (!NetworkStateUtil.isNetworkAvailable(activity)) {
                ToastUtils.showToastRes(activity,R.string.net_no_networks_found)
                return@setOnClickListener
            }
            // The loading dialog opened here is closed only by the loadStatusLiveData observer,
            // not by the codeResp observer.
            showLoading()
            mViewModel.checkIsEmailRegister(email)
        }
    }

    override fun observe() {
        mViewModel.codeResp.observe(viewLifecycleOwner, Observer {
            // Any other code, or a null response, keeps the user on this screen; this observer
            // shows no message for it.
            if (it?.code == 1000) {
                startActivity(
                    HomeMoreActivity.getIntentByEmail(
                        activity, EmailResetPasswordFragment::class.java.name,
                        binding?.etEmail?.text.toString()
                    )
                )
                // Finishing here means pressing back on the reset screen does not return to this
                // one.
                activity?.finish()
            }
        })

        mViewModel.loadStatusLiveData.observe(viewLifecycleOwner, Observer {
            // Only false is acted on; true is ignored because showLoading was already called on
            // tap.
            if (!it) {dismissLoading()}
        })

        EventBus
            .get("Login_Success", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                activity?.finish()
            })
    }

    override fun lazyInitData() {
    }
}
