/*
 * Lets a user sign in with an email address and password, then stores the returned session and
 * leaves the screen. initView sets up the title bar, the terms and privacy links, and two input
 * watchers that switch the login button's background, and it sends four views' clicks to onClick.
 * onClick checks the input and calls emailLogin on the view model. The userInfo observer then
 * saves the open id, token and ggc value, and either opens a restriction page or posts a
 * "Login_Success" event. Because observe also listens for that event, the activity is finished
 * whenever any sender posts it.
 */
package com.jalvilia.page.login.email

import EventTracker.EventBus
import android.content.Intent
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer
import com.example.mvvm.base.BaseViewModelFragment
import com.example.mvvm.mmkv.MMKVUtils
import com.example.mvvm.utils.NetworkStateUtil
import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.App
import com.jalvilia.page.common.HomeMoreActivity
import com.jalvilia.page.h5.H5Activity
import com.jalvilia.welnera.databinding.FragmentEmailLoginLayoutBinding
import com.jalvilia.util.AdJustUtil
import com.jalvilia.util.AppInitUtil
import com.jalvilia.util.ClickThrottleUtils
import com.jalvilia.util.OriginEventUtils
import com.jalvilia.util.SpannableUtil
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R
import com.belsavan.ad.ADManage

class EmailLoginFragment : BaseViewModelFragment<EmailVM, FragmentEmailLoginLayoutBinding>(), View.OnClickListener {

    /**
     * True while the password is shown as plain text. It starts false to match the masked
     * transformation that initView applies, and onClick flips it on each toggle tap.
     */
    var isShowPassword = false

    override fun initView() {
        binding?.titleBar?.ivLeftImage?.setImageResource(R.drawable.back)
        binding?.titleBar?.ivLeftImage?.visibility = View.VISIBLE
        binding?.titleBar?.ivLeftImage?.setOnClickListener {
            activity?.finish()
        }
        binding?.titleBar?.tvTitle?.setText(com.belsavan.easyad.R.string.login)

        // The terms and privacy strings are formatted into the sentence and then passed again on
        // their own. This lets SpannableUtil find those substrings in the sentence and attach the
        // two listeners in order: terms first, then privacy.
        var txMember = getString(
            com.belsavan.easyad.R.string.by_continuing_you_agree,
            getString(com.belsavan.easyad.R.string.terms),
            getString(com.belsavan.easyad.R.string.privacy_policy)
        )
        var privacyStart = getString(com.belsavan.easyad.R.string.terms)
        var privacyEnd = getString(com.belsavan.easyad.R.string.privacy_policy)
        SpannableUtil.setThemeLinks(
            activity, binding?.userProtocolText,
            txMember, privacyStart, privacyEnd,
            View.OnClickListener { v ->
                context?.let {
                    H5Activity.open(it, "https://www.reader.example/copyright.html?")
                }
            },
            View.OnClickListener { v: View? ->
                context?.let {
                    H5Activity.open(it, "https://www.reader.example/privacy.html?")
                }
            })

        binding?.passwordInput?.setTransformationMethod(PasswordTransformationMethod.getInstance())
        // Applying a password transformation can switch an EditText to a monospace typeface, so
        // the default typeface is set again right after.
        binding?.passwordInput?.typeface = Typeface.DEFAULT



        // The button background only shows whether both fields are non-empty, using raw lengths.
        // onClick trims before its own checks, so a whitespace-only password shows the green
        // background, but a tap then returns with no message. Example: "a@b" with an empty
        // password gives the "no" background, and typing one password character switches it to
        // green.
        binding?.phoneEmailInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 0) {
                    val twoNu: Int = binding?.passwordInput?.text.toString().length
                    if (twoNu > 0) {
                        binding?.codeLoginLayout?.setBackgroundResource(R.drawable.shape_green_login)
                    } else {
                        binding?.codeLoginLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                    }
                } else {
                    binding?.codeLoginLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }
        })
        // Mirrors the email watcher, checking the other field's length, so the field edited last
        // decides the background.
        binding?.passwordInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 0) {
                    val oneNu: Int = binding?.phoneEmailInput?.text.toString().length
                    if (oneNu > 0) {
                        binding?.codeLoginLayout?.setBackgroundResource(R.drawable.shape_green_login)
                    } else {
                        binding?.codeLoginLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                    }
                } else {
                    binding?.codeLoginLayout?.setBackgroundResource(R.drawable.shape_green_login_no)
                }
            }
        })
        binding?.codeLoginLayout?.setOnClickListener(this)
        binding?.passwordToggle?.setOnClickListener(this)
        binding?.registLayout?.setOnClickListener(this)
        binding?.forgotPasswordText?.setOnClickListener(this)


    }

    override fun lazyInitData() {
        AppInitUtil.init()
    }


    override fun observe() {
        // Only a response with non-null data is handled here. A null response or null data leaves
        // the loading indicator for the loadStatusLiveData observer to dismiss. The session values
        // are stored before the state check, so they are kept even when the restriction page
        // opens.
        mViewModel.userInfo.observe(viewLifecycleOwner) { response ->
            response?.data?.let { userInfo ->
                UserSessionUtils.setUserOpenId(userInfo.userid)
                ADManage.getInstance().setUserID(userInfo.userid)
                // Empty token or ggc values are skipped and leave any stored value unchanged. The
                // tracking calls and the "user_login" event run only when ggc is non-empty.
                userInfo.userAppToken?.let {
                    if (it.isNotEmpty()) {//token的存储
                        UserSessionUtils.setUserAppToken(it)
                    }
                }
                userInfo.ggc?.let {
                    if (it.isNotEmpty()) {
                        UserSessionUtils.setGgc(it)
                        AdJustUtil.addSessionCallbackParameter(it)
                        AdJustUtil.postEvent("ADJUST_EVENT_TOKEN")
                        OriginEventUtils.sendEvent("user_login")
                    }
                }
                dismissLoading()
                // state "0": the account is restricted, open the restriction page instead
                if ("0" == userInfo.state) {
                    try {
                        val scheme = userInfo.restricturl + "?"
                        // The page is started from the application context, which has no activity
                        // task of its own, so FLAG_ACTIVITY_NEW_TASK is needed. On any exception
                        // the stack trace is printed and the login screen stays open.
                        val intent = H5Activity.getIntent(App.instance, scheme)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        App.instance.startActivity(intent)
                    } catch (e : Exception){
                        e.printStackTrace()
                    }
                } else {
                    // The empty string is only a payload. Listeners react to the event itself, and
                    // this fragment's own observer of the same event also finishes the activity.
                    EventBus.with("Login_Success", String::class.java).post("")
                    activity?.finish()
                }


            }
        }
        // Dismisses the loading indicator whenever the view model reports that loading has ended.
        // This also covers requests that never deliver userInfo data.
        mViewModel.loadStatusLiveData.observe(viewLifecycleOwner) { loading: Boolean ->
            if (!loading) {
                dismissLoading()
            }
        }
        // A "Login_Success" post from any sender, such as another screen in the flow, closes this
        // activity.
        EventBus.with("Login_Success", String::class.java).observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(o: String) {
                activity?.finish()
            }
        })
    }

    override fun onClick(view: View?) {
        // Repeated taps on the same view inside the throttle window are dropped before any branch
        // runs.
        if (ClickThrottleUtils.isFastClick(view!!.id)) return
        val id = view.id
        if (id == binding?.codeLoginLayout?.id) {
            val userInput = binding?.phoneEmailInput?.text.toString().trim()
            val code = binding?.passwordInput?.text.toString().trim()
            // Defaults to an empty string when nothing is stored, and it is passed to emailLogin
            // unchanged.
            val messageToken = MMKVUtils.getString("google_message_token", "")
            // Empty fields return silently, and only a missing "@" gets a toast. The email check
            // accepts any text containing "@", for example "a@".
            if (userInput.isEmpty()) {
                return
            }
            if (code.isEmpty()) {
                return
            }

            if (!userInput.contains("@")) {
                ToastUtils.showToast(activity, getString(R.string.error_email_input))
                return
            }

            // The network is checked last, so input errors are shown even when offline.
            // showLoading is undone by the userInfo or loadStatusLiveData observers.
            if (!NetworkStateUtil.isConnected(activity)) {
                ToastUtils.showToast(activity, com.belsavan.easyad.R.string.net_no_networks_found)
                return
            }

            showLoading()
            mViewModel.emailLogin(userInput, code, messageToken)
        } else if (id == binding?.passwordToggle?.id) {
            if (isShowPassword) {
                isShowPassword = false
                binding?.passwordToggle?.setImageResource(R.drawable.icon_encryption)
                binding?.passwordInput?.setTransformationMethod(PasswordTransformationMethod.getInstance())
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                binding?.passwordInput?.setSelection(binding?.passwordInput?.text.toString().length)
            } else {
                isShowPassword = true
                binding?.passwordToggle?.setImageResource(R.drawable.icon_show_password)
                binding?.passwordInput?.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                binding?.passwordInput?.setSelection(binding?.passwordInput?.text.toString().length)
            }
        } else if (id == binding?.registLayout?.id) {
            // HomeMoreActivity hosts the registration and forgot-password screens and receives the
            // class name of the fragment to show.
            startActivity(HomeMoreActivity.getIntent(activity, EmailRegistFragment::class.java.name))
        }else if (id == binding?.forgotPasswordText?.id) {
            val intent = HomeMoreActivity.getIntent(
                activity,
                EmailFindFragment::class.java.name
            )
            startActivity(intent)
        }

    }


    override fun getLayoutRes(): Int {
        return R.layout.fragment_email_login_layout
    }

    override fun getViewModelClass(): Class<EmailVM> {
        return EmailVM::class.java
    }
}
