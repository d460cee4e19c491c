package com.jalvilia.page.login.email

import androidx.lifecycle.MutableLiveData
import com.example.mvvm.base.BaseViewModel
import com.example.mvvm.baseNet.BaseResponse
import com.example.mvvm.baseNet.UserInfo
import com.jalvilia.App
import com.jalvilia.net.ApiEngine
import com.jalvilia.net.request.EmailIsItRegisteredReq
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.net.request.EmailRegisterByCheckCodeReq
import com.jalvilia.net.request.EmailResetPasswordReq
import com.jalvilia.net.request.EmailSentCheckCodeReq
import com.jalvilia.util.ToastUtils
import com.pointsculture.finovel.R

/** A reply of the e-mail account calls as the screens read it: code 1000 when the server accepted, else refused. */
class EmailResult<T>(val code: Int, val message: String?, val data: T?)

/**
 * The e-mail login, registration and password-reset calls. Each reply lands in its LiveData; a refusal shows the
 * server's message. loadStatusLiveData turns false when a call ends.
 */
class EmailVM : BaseViewModel() {
    val userInfo = MutableLiveData<EmailResult<UserInfo>>()
    val codeResp = MutableLiveData<EmailResult<String>>()
    val emailRegisterResp = MutableLiveData<EmailResult<Any>>()
    val emailResetPasswordResp = MutableLiveData<EmailResult<String>>()

    private val api get() = ApiEngine.apiService

    private fun <T> call(target: MutableLiveData<EmailResult<T>>, block: suspend () -> BaseResponse<T>) =
        launchWithLoading({ target.value = accepted(block()) }, { failed() })

    private fun <T> accepted(response: BaseResponse<T>): EmailResult<T> {
        val data = response.responseData
        if (data == null) ToastUtils.showToast(App.instance, response.message ?: "")
        return EmailResult(if (data != null) 1000 else 0, response.message, data)
    }

    private fun failed() = ToastUtils.showToast(App.instance, R.string.net_no_networks_found)

    fun emailLogin(email: String, password: String, messageToken: String?) =
        call(userInfo) { api.emailLogin(EmailLoginReq(email, password, messageToken ?: "")) }

    /** Sends a check code for a new account. */
    fun sendVcode(email: String) = call(codeResp) { api.emailSentCheckCode(EmailSentCheckCodeReq(email, 1)) }

    /** Sends a check code for a password reset. */
    fun sendVcodeByFind(email: String) = call(codeResp) { api.emailSentCheckCode(EmailSentCheckCodeReq(email, 2)) }

    /** A registered address gets a reset code at once (codeResp 1000); an unknown one is refused. */
    fun checkIsEmailRegister(email: String) = launchWithLoading({
        val registered = accepted(api.checkIsEmailRegister(EmailIsItRegisteredReq(email)))
        if (registered.code == 1000 && registered.data != "1") {
            ToastUtils.showToast(App.instance, R.string.reset_notexist)
        } else if (registered.code == 1000) {
            codeResp.value = accepted(api.emailSentCheckCode(EmailSentCheckCodeReq(email, 2)))
        }
    }, { failed() })

    fun emailRegisterByCheckCode(email: String, checkCode: String, password: String, advertisingId: String?, messageToken: String?) =
        call(emailRegisterResp) {
            api.emailRegisterByCheckCode(EmailRegisterByCheckCodeReq(email, password, checkCode, advertisingId ?: "", messageToken ?: ""))
        }

    fun emailResetPassword(email: String, checkCode: String, password: String) =
        call(emailResetPasswordResp) { api.emailResetPassword(EmailResetPasswordReq(email, password, checkCode)) }
}
