/*
 * Runs the screen where a user resets their password with a code sent to their email. initView
 * reads the address from the activity intent, shows it masked, and adds watchers that recolour the
 * next button. It also sends every click to onClick. lazyInitData starts a 60-second resend
 * countdown at once. The codeResp observer restarts that countdown when a new code request returns
 * 1000. A reset response of 1000 opens the success page and finishes the activity. The timer
 * callbacks and onClick share isDownTime, so no code can be requested while the countdown runs.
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
import com.example.mvvm.utils.MainConstant
import com.example.mvvm.utils.NetworkStateUtil
import com.jalvilia.page.common.HomeMoreActivity
import com.jalvilia.welnera.databinding.FragmentEmailResetPasswordLayoutBinding
import com.jalvilia.util.AppInitUtil
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.PasswordValidator
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R

/**
 * EmailVM supplies mViewModel and its LiveData, and the binding gives access to the reset-password
 * layout views.
 */
class EmailResetPasswordFragment : BaseViewModelFragment<EmailVM, FragmentEmailResetPasswordLayoutBinding>(), View.OnClickListener {


    /**
     * 是否展示密码
     */
    var isShowPassword = false

    /**
     * 是否展示再次输入的密码
     */
    var isShowPasswordAgain = false

    /**
     * 邮箱号
     */
    var email: String? = ""


    /**
     * Stays null until lazyInitData creates it, so the earlier ?. calls do nothing. It is
     * restarted by the codeResp observer and cancelled in onDestroy.
     */
    var countDown: CountDownTimer? = null

    /**
     * 是否在倒计时
     */
    var isDownTime = false

    /**
     * The email extra is read before the watchers and the masked label, because both dereference
     * email with !!. If the intent has no extra, email stays "" and the button keeps its inactive
     * background.
     */
    override fun initView() {


        binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.back)
        binding?.titleBar?.ivLeftImage?.visibility = View.VISIBLE
        binding?.titleBar?.ivLeftImage?.setOnClickListener { activity?.finish() }
        binding?.titleBar?.tvTitle?.setText(com.belsavan.easyad.R.string.reset_password)

        // 处理邮箱数据
        if (activity?.intent?.hasExtra("email") == true) {
            email = requireActivity().intent.getStringExtra("email")
        }

        // Both fields start masked, matching the false defaults of the two show-password flags.
        binding?.passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
        binding?.passwordAgainInput?.transformationMethod = PasswordTransformationMethod.getInstance()

        // The three watchers test the same four values: this field, email, and the other two
        // inputs. They change only the button background, not whether it can be clicked, so
        // onClick checks everything again.
        binding?.emailVcodeInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty() && email!!.isNotEmpty() && binding?.passwordAgainInput?.text.toString().isNotEmpty() && binding?.passwordInput?.text.toString().isNotEmpty()) {
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login)
                } else {
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }
        })

        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty() && email!!.isNotEmpty() && binding?.emailVcodeInput?.text.toString().isNotEmpty() && binding?.passwordAgainInput?.text.toString().isNotEmpty()) {
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login)
                } else {
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }
        })

        binding?.passwordAgainInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty() && email!!.isNotEmpty() && binding?.emailVcodeInput?.text.toString().isNotEmpty() && binding?.passwordInput?.text.toString().isNotEmpty()) {
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login)
                } else {
                    binding?.nextLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }
        })

        binding?.nextLayout?.setOnClickListener(this)
        binding?.passwordToggle?.setOnClickListener(this)
        binding?.passwordAgainToggle?.setOnClickListener(this)
        binding?.sendVcodeText?.setOnClickListener(this)

        // 处理邮箱数据
        binding?.emailAddressText?.apply {
            // Only the label is masked. The email field keeps the full address, which is what the
            // requests send.
            text = dealEmail(this@EmailResetPasswordFragment.email!!)
        }

        binding?.passwordInput?.typeface = Typeface.DEFAULT
        binding?.passwordAgainInput?.typeface = Typeface.DEFAULT
    }

    private fun dealEmail(s: String): String {
        var tempEmail = s
        val array = s.split("@").toTypedArray()
        if (array.size == 2) {
            val temp = array[0]
            if (temp.length > 3) {
                val prefix = array[0].substring(0, 3)
                val nickBuilder = StringBuffer()

                val suffix = array[0].substring(3)
                for (i in 0 until suffix.length) {
                    nickBuilder.append("*")
                }
                tempEmail = prefix + nickBuilder + "@" + array[1]
            }
        }

        return tempEmail
    }

    override fun lazyInitData() {

        AppInitUtil.init()

        // 验证码倒计时
        countDown = object : CountDownTimer(60 * 1000L, 300L) {
            override fun onTick(millisUntilFinished: Long) {
                isDownTime = true
                val downloadState = (millisUntilFinished / 1000).toString()
                binding?.sendVcodeText?.text = getString(R.string.resend_email, "$downloadState")
            }

            override fun onFinish() {
                // Clearing the flag lets onClick accept send-code taps again. The label and its
                // colour go back to the get-code state.
                isDownTime = false

                activity?.apply {
                    binding?.sendVcodeText?.setTextColor(ContextCompat.getColor(this, com.belsavan.easyad.R.color.color_009018))
                }

                binding?.sendVcodeText?.setText(R.string.get_verification_code)
            }

        }

        // Calling cancel before start is the same pattern used in the codeResp observer. There, it
        // makes a running timer restart from the full 60 seconds instead of continuing.
        countDown?.cancel()
        countDown?.start()
    }

    override fun observe() {
        mViewModel.codeResp.observe(viewLifecycleOwner) {
            it?.apply {
                // Only code 1000 restarts the countdown. Any other code leaves the label as it is,
                // and the loading dialog is closed only through loadStatusLiveData.
                if (code == 1000) {
                    countDown?.cancel()
                    countDown?.start()
                }
            }
        }

        mViewModel.emailResetPasswordResp.observe(viewLifecycleOwner) {
            // A null response is ignored, and so is any code other than 1000.
            it ?: return@observe
            if (it.code == 1000) {

                // The success page gets the email and the reset-password mode constant. Finishing
                // this activity afterwards means Back does not return to the filled-in form.
                startActivity(
                    HomeMoreActivity.getIntent(
                        activity, EmailRegistOrResetPwdSuccessFragment::class.java.name, email, MainConstant.EMAIL_BY_RESET_PASSWORD
                    )
                )

                activity?.finish()
            }
        }

        mViewModel.loadStatusLiveData.observe(viewLifecycleOwner) {
            // onClick calls showLoading before each request. The dialog closes only when the view
            // model reports false here.
            if (!it) {
                dismissLoading()
            }
        }

        // Any Login_Success event on this key closes the activity. The observer is tied to the
        // view lifecycle.
        EventBus
            .get("Login_Success", String::class.java)
            .observe(viewLifecycleOwner, Observer {
                activity?.finish()
            })
    }

    override fun onClick(v: View?) {

        // Taps that come too quickly are dropped per view id. The !! assumes the framework always
        // passes a view.
        if (ClickThrottleUtils.isFastClick(v!!.id)) {
            return
        }

        when (v.id) {

            // The checks run in order and the first failure returns. Empty email, code or password
            // fields return without a message. A password mismatch, a password that fails the
            // validator, an email without "@" and no network each show a toast. Only when every
            // check passes does the loading dialog appear and the reset request go out.
            binding?.nextLayout?.id -> {

                email ?: return
                if (email!!.isEmpty()) {
                    return
                }

                val emailCode = binding?.emailVcodeInput?.text.toString()
                if (TextUtils.isEmpty(emailCode)) {
                    return
                }

                val password = binding?.passwordInput?.text.toString()
                if (TextUtils.isEmpty(password)) {
                    return
                }

                val passwordAgain = binding?.passwordAgainInput?.text.toString()
                if (passwordAgain.isEmpty()) {
                    return
                }

                if (password != passwordAgain) {
                    ToastUtils.show(activity, com.belsavan.easyad.R.string.twice_entered)
                    return
                }

                if (!PasswordValidator.isValid(password)) {
                    ToastUtils.showText(activity, getString(com.belsavan.easyad.R.string.input_number))
                    return
                }

                if (!email!!.contains("@")) {
                    ToastUtils.showText(activity, getString(com.belsavan.easyad.R.string.enter_email))
                    return
                }

                if (!NetworkStateUtil.isNetworkAvailable(activity)) {
                    ToastUtils.show(activity, com.belsavan.easyad.R.string.net_no_networks_found)
                    return
                }

                showLoading()
                mViewModel.emailResetPassword(email!!, emailCode, password)

            }

            // Each tap flips the flag and swaps both the eye icon and the transformation method
            // together, so the icon always matches what the field shows. The repeat-password
            // toggle below works the same way on its own flag and field.
            binding?.passwordToggle?.id -> {
                if (isShowPassword) {
                    isShowPassword = false

                    binding?.passwordToggle?.setImageResource(R.drawable.icon_encryption)
                    binding?.passwordInput?.transformationMethod = PasswordTransformationMethod.getInstance()
                    val index: Int = binding?.passwordInput?.text.toString().length
                    // 获取已输入字符长度
                    binding?.passwordInput?.setSelection(index) // 光标移动到末尾
                } else {
                    isShowPassword = true

                    binding?.passwordToggle?.setImageResource(R.drawable.icon_show_password)
                    binding?.passwordInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    val index: Int = binding?.passwordInput?.text.toString().length
                    // 获取已输入字符长度
                    binding?.passwordInput?.setSelection(index) // 光标移动到末尾
                }
            }

            binding?.passwordAgainToggle?.id -> {
                if (isShowPasswordAgain) {
                    isShowPasswordAgain = false

                    binding?.passwordAgainToggle?.setImageResource(R.drawable.icon_encryption)
                    binding?.passwordAgainInput?.transformationMethod = PasswordTransformationMethod.getInstance()
                    val index: Int = binding?.passwordAgainInput?.text.toString().length
                    // 获取已输入字符长度
                    binding?.passwordAgainInput?.setSelection(index) // 光标移动到末尾
                } else {
                    isShowPasswordAgain = true

                    binding?.passwordAgainToggle?.setImageResource(R.drawable.icon_show_password)
                    binding?.passwordAgainInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    val index: Int = binding?.passwordAgainInput?.text.toString().length
                    // 获取已输入字符长度
                    binding?.passwordAgainInput?.setSelection(index) // 光标移动到末尾
                }
            }

            binding?.sendVcodeText?.id -> {
                // While the countdown runs, taps do nothing. This branch does not start the timer;
                // the codeResp observer restarts it only after the request returns 1000.
                if (isDownTime) {
                    return
                }
                email ?: return
                if (email!!.isEmpty()) {
                    return
                }

                if (!email!!.contains("@")) {
                    ToastUtils.showText(activity, getString(com.belsavan.easyad.R.string.enter_email))
                    return
                }

                if (!NetworkStateUtil.isNetworkAvailable(activity)) {
                    ToastUtils.show(activity, com.belsavan.easyad.R.string.net_no_networks_found)
                    return
                }

                showLoading()
                mViewModel.sendVcodeByFind(email!!)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops ticks and onFinish from running after the fragment is gone.
        countDown?.cancel()
        super.onDestroy()
    }


    //================================================================================
    //============================== 系统方法
    //================================================================================

    override fun getLayoutRes(): Int = R.layout.fragment_email_reset_password_layout

    /**
     * This class is what the base fragment uses to provide mViewModel.
     */
    override fun getViewModelClass() = EmailVM::class.java

}
