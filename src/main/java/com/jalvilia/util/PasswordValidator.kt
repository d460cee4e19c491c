package com.jalvilia.util

/** The account password rule: 6 to 20 characters, letters and digits only, with at least one of each. */
object PasswordValidator {
    @JvmStatic
    fun isValid(password: String?): Boolean =
        password != null && password.matches(Regex("[A-Za-z0-9]{6,20}")) &&
            password.any { it.isLetter() } && password.any { it.isDigit() }
}
