package com.jalvilia.net

/** A JavaToKotlinNet result for Java callers (lambdas too): the value, or null when the call failed. */
fun interface J2KCallBack {
    fun backT(any: Any?)
}
