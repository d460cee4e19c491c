/*
 * Passes "emailResetPassword" to BaseRequest, carrying email, the new password and checkCode.
 */
package com.jalvilia.net.request

import com.example.mvvm.baseNet.BaseRequest

class EmailResetPasswordReq(var email: String, var password: String, var checkCode: String) : BaseRequest("emailResetPassword")
