/*
 * Drives an email sign-up screen with four text fields, a send-code control and a submit control.
 * Text watchers on the fields recolor the submit background and the send-code text as the user
 * types, and onClick checks input before handing requests to the view model. Replies come back as
 * LiveData in observe: a code reply starts a 60-second countdown, whose ticks set isDownTime and
 * block further send-code clicks, and a register reply either opens the next screen or clears the
 * email. The countdown is built in lazyInitData, so calls on it do nothing until that has run, and
 * onDestroy cancels it.
 */
package com.jalvilia.page.login.email

import EventTracker.EventBus
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.example.mvvm.base.BaseViewModelFragment
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.MainConstant
import com.example.mvvm.utils.NetworkStateUtil
import com.jalvilia.page.common.HomeMoreActivity
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.welnera.databinding.FragmentEmailRegistLayoutBinding
import com.jalvilia.util.AppInitUtil
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.DeviceIdUtil
import com.jalvilia.util.PasswordValidator
import com.jalvilia.util.SpannableUtil
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R
import com.belsavan.easyad.R as EasyAdR

class EmailRegistFragment :
    BaseViewModelFragment<EmailVM, FragmentEmailRegistLayoutBinding>(),
    View.OnClickListener {

    /**
     * Whether the first password field shows plain text. passwordToggle flips it in onClick, and
     * it starts false to match the masking set at the end of initView.
     */
    var isShowPassword = false
    /**
     * Same role as isShowPassword, for passwordAgainInput and passwordAgainToggle.
     */
    var isShowPasswordAgain = false
    /**
     * Only onTick sets this to true and only onFinish clears it, so it stays false until the first
     * tick. While it is true, send-code clicks return early and the email watcher keeps the
     * send-code text gray.
     */
    var isDownTime = false
    /**
     * Created in lazyInitData. Each code reply with code 1000 cancels and restarts it from the
     * full 60 seconds.
     */
    var countDown: CountDownTimer? = null
    override fun getViewModelClass() = EmailVM::class.java

    override fun getLayoutRes() = R.layout.fragment_email_regist_layout

    override fun initView() {
        // The back icon finishes the whole hosting activity, not just this fragment.
        binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.back)
        binding?.titleBar?.ivLeftImage?.visibility = View.VISIBLE
        binding?.titleBar?.ivLeftImage?.setOnClickListener {
            activity?.finish()
        }
        binding?.titleBar?.tvTitle?.setText(EasyAdR.string.registration)

        // The terms and privacy strings are inserted into this sentence and also passed separately
        // below, paired with the two click handlers in that order.
        val userAgreementText = getString(
            EasyAdR.string.by_continuing_you_agree,
            getString(EasyAdR.string.terms),
            getString(EasyAdR.string.privacy_policy)
        )
        val termsText = getString(EasyAdR.string.terms)
        val privacyText = getString(EasyAdR.string.privacy_policy)
        SpannableUtil.setThemeLinks(
            activity,
            binding?.userProtocolText,
            userAgreementText,
            termsText,
            privacyText,
            {
                //用户协议
                context?.let { H5Activity.open(it, "https://www.reader-site.example/copyright.html?") }
            },
            {
                //隐私政策
                context?.let { H5Activity.open(it, "https://www.reader-site.example/privacy.html?") }
            }
        )

        // A value counts as an email only if it is non-empty and contains '@'. The send-code text
        // turns green only for such a value and only when no countdown is running. The submit
        // background turns green only if the other three fields are also non-empty.
        binding?.emailInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if(s.toString().isNotEmpty() && s.toString().contains("@")){
                    if (isDownTime){
                        activity?.let { binding?.sendVcodeText?.setTextColor(ContextCompat.getColor(it,EasyAdR.color.color_gray_999999)) }
                    }else{
                        activity?.let { binding?.sendVcodeText?.setTextColor(ContextCompat.getColor(it,EasyAdR.color.color_009018)) }
                    }
                    if (binding?.passwordRegistInput?.text.toString().isNotEmpty()
                        && binding?.emailVcodeInput?.text.toString().isNotEmpty()
                        && binding?.passwordAgainInput?.text.toString().isNotEmpty()){
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login)
                    }else{
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                    }

                }else{
                    activity?.let { binding?.sendVcodeText?.setTextColor(ContextCompat.getColor(it,EasyAdR.color.color_gray_999999)) }
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
                // Any edit hides the notice that a 5004 register reply shows in observe.
                binding?.registNotAcceptText?.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The other three watchers share one rule. The submit background is green only when the
        // edited field and the other three fields are all non-empty, and in these watchers the
        // email is checked only for being non-empty, not for '@'.
        binding?.emailVcodeInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()){
                    if (binding?.emailInput?.text.toString().isNotEmpty()
                        && binding?.passwordAgainInput?.text.toString().isNotEmpty()
                        && binding?.passwordRegistInput?.text.toString().isNotEmpty()){
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login)
                    }else{
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                    }
                }else{
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding?.passwordRegistInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()){
                    if (binding?.emailInput?.text.toString().isNotEmpty()
                        && binding?.emailVcodeInput?.text.toString().isNotEmpty()
                        && binding?.passwordAgainInput?.text.toString().isNotEmpty()){
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login)
                    }else{
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                    }
                }else{
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding?.passwordAgainInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()){
                    if (binding?.emailInput?.text.toString().isNotEmpty()
                        && binding?.emailVcodeInput?.text.toString().isNotEmpty()
                        && binding?.passwordRegistInput?.text.toString().isNotEmpty()){
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login)
                    }else{
                        binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                    }
                }else{
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Both password fields start masked, which matches the false starting values of the two
        // show flags.
        binding?.passwordRegistInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.passwordAgainInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.passwordRegistInput?.typeface = Typeface.DEFAULT;
        binding?.passwordAgainInput?.typeface = Typeface.DEFAULT;

        // All four controls share onClick, which tells them apart by view id.
        binding?.nextLayout?.setOnClickListener(this)
        binding?.passwordToggle?.setOnClickListener(this)
        binding?.passwordAgainToggle?.setOnClickListener(this)
        binding?.sendVcodeText?.setOnClickListener(this)
    }

    override fun lazyInitData() {
        AppInitUtil.init()

        // The timer runs for 60,000 ms and ticks about every 300 ms. For example,
        // millisUntilFinished of 45,700 shows 45, because the division by 1000 truncates.
        countDown = object : CountDownTimer(1 * 60 * 1000, 300){
            // Clears the flag, turns the text green and restores the label whatever the email
            // field holds at that moment.
            override fun onFinish() {
                isDownTime = false
                activity?.let { binding?.sendVcodeText?.setTextColor(ContextCompat.getColor(it,EasyAdR.color.color_009018)) }
                binding?.sendVcodeText?.setText(R.string.get_verification_code)
            }

            // The flag is set again on every tick, so it holds true for the whole countdown.
            override fun onTick(millisUntilFinished: Long) {
                isDownTime = true
                activity?.let { binding?.sendVcodeText?.setTextColor(ContextCompat.getColor(it,EasyAdR.color.color_gray_999999)) }
                binding?.sendVcodeText?.text = getString(R.string.resend_email,(millisUntilFinished/1000).toString(),)
            }

        }
    }

    override fun observe() {
        // Only a reply with code 1000 starts the countdown. Cancelling first resets any countdown
        // that is still running, and replies with other codes leave the timer as it is.
        mViewModel.codeResp.observe(viewLifecycleOwner){
            it?.let {response->
                if (response.code == 1000){
                    countDown?.cancel()
                    countDown?.start()
                }
            }
        }

        // Hides the loading shown in onClick once the view model posts false. A true value leaves
        // it showing.
        mViewModel.loadStatusLiveData.observe(viewLifecycleOwner) {
            if (!it) {
                dismissLoading()
            }
        }

        // A register reply with code 1000 passes the typed email to the screen HomeMoreActivity
        // hosts and closes this activity. A reply with 5004 clears the email and shows the notice,
        // and any other code changes nothing here.
        mViewModel.emailRegisterResp.observe(viewLifecycleOwner) {
            it?.apply {
                if (code == 1000) {
                    val fragmentName: String? =
                        EmailRegistOrResetPwdSuccessFragment::class.java.name
                    startActivity(
                        HomeMoreActivity.getIntent(
                            activity,
                            fragmentName,
                            binding?.emailInput?.text.toString(),
                            MainConstant.EMAIL_BY_REGIST
                        )
                    )
                    activity?.finish()
                } else if (code == 5004) {
                    // Clearing has to come first. setText fires the email watcher, which hides the
                    // notice, so showing the notice before clearing would be undone at once.
                    binding?.emailInput?.setText("")
                    binding?.registNotAcceptText?.visibility = View.VISIBLE
                }

            }
        }

        // A "Login_Success" event posted on this bus also closes this activity, as long as the
        // view lifecycle is active.
        EventBus.get("Login_Success", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                activity?.finish()
            })
    }

    override fun onClick(v: View?) {
        // Clicks that ClickThrottleUtils reports as too fast for this view id are dropped before
        // any branch runs.
        if (ClickThrottleUtils.isFastClick(v!!.id)) {
            return
        }
        // Each branch compares against a binding id. If binding is null, every branch value is
        // null and no branch matches.
        when (v.id) {
            //注册
            binding?.nextLayout?.id -> {
                // Empty fields return with no message. Only a password mismatch, a failed password
                // rule, a missing '@' and no network show a toast. The checks run in this order,
                // so a missing '@' is reported only after the two passwords match and pass the
                // rule.
                val email = binding?.emailInput?.text.toString()
                if (TextUtils.isEmpty(email)) {
                    return
                }
                val emailCode = binding?.emailVcodeInput?.text.toString()
                if (TextUtils.isEmpty(emailCode)) {
                    return
                }
                val password = binding?.passwordRegistInput?.text.toString()
                if (TextUtils.isEmpty(password)) {
                    return
                }
                val passwordAgain = binding?.passwordAgainInput?.text.toString()
                if (passwordAgain.isEmpty()) {
                    return
                }
                if (password != passwordAgain) {
                    ToastUtils.showToast(activity, EasyAdR.string.twice_entered)
                    return
                }
                //密码规则
                if (!PasswordValidator.isValid(password)) {
                    ToastUtils.showToastText(activity, getString(EasyAdR.string.input_number))
                    return
                }
                //判读邮箱地址是否正确
                if (!email.contains("@")) {
                    ToastUtils.showToastText(activity, getString(EasyAdR.string.enter_email))
                    return
                }
                if (!NetworkStateUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showToast(
                        activity,
                        EasyAdR.string.net_no_networks_found
                    )
                    return
                }
                // The advertising id and the stored message token are read at submit time and sent
                // with the registration.
                val advertisingId = DeviceIdUtil.getAdvertisingId()
                val googleMessageToken = MMKVUtils.getString("google_message_token", "")
                // The loadStatusLiveData observer hides this loading again.
                showLoading()
                mViewModel.emailRegisterByCheckCode(
                    email, emailCode, password, advertisingId, googleMessageToken
                )
            }
            binding?.passwordToggle?.id -> {
                // Switching between PasswordTransformationMethod (masked) and
                // HideReturnsTransformationMethod (visible) also swaps the icon. The caret is then
                // set back to the end of the text.
                if (isShowPassword) {
                    isShowPassword = false
                    binding?.passwordToggle?.setImageResource(R.drawable.icon_encryption)
                    binding?.passwordRegistInput?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    binding?.passwordRegistInput?.setSelection(binding?.passwordRegistInput?.text.toString().length)
                } else {
                    isShowPassword = true
                    binding?.passwordToggle?.setImageResource(R.drawable.icon_show_password)
                    binding?.passwordRegistInput?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding?.passwordRegistInput?.setSelection(binding?.passwordRegistInput?.text.toString().length)
                }
            }
            // Mirrors the branch above, for the confirmation field and its own flag.
            binding?.passwordAgainToggle?.id -> {
                if (isShowPasswordAgain) {
                    isShowPasswordAgain = false
                    binding?.passwordAgainToggle?.setImageResource(R.drawable.icon_encryption)
                    binding?.passwordAgainInput?.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                    binding?.passwordAgainInput?.setSelection(binding?.passwordAgainInput?.text.toString().length)
                } else {
                    isShowPasswordAgain = true
                    binding?.passwordAgainToggle?.setImageResource(R.drawable.icon_show_password)
                    binding?.passwordAgainInput?.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    binding?.passwordAgainInput?.setSelection(binding?.passwordAgainInput?.text.toString().length)
                }
            }
            binding?.sendVcodeText?.id -> {
                // While the countdown runs, clicks are ignored without a message, and onTick has
                // already grayed the text.
                if (isDownTime){
                    return
                }
                val email = binding?.emailInput?.text.toString()
                if (email.isEmpty()) {
                    return
                }
                //判读邮箱地址是否正确
                if (!email.contains("@")) {
                    ToastUtils.showToastText(activity, getString(EasyAdR.string.enter_email))
                    return
                }
                if (!NetworkStateUtil.isNetworkAvailable(activity)) {
                    ToastUtils.showToast(
                        activity,
                        EasyAdR.string.net_no_networks_found
                    )
                    return
                }
                // The countdown is not started here but only when a reply with code 1000 arrives
                // in observe. A reply with another code leaves sending available.
                showLoading()
                mViewModel.sendVcode(email)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops the timer callbacks from running after the fragment is destroyed.
        countDown?.cancel()
        super.onDestroy()
    }
}
