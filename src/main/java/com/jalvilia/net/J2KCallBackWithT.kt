package com.jalvilia.net

/** A typed JavaToKotlinNet result for Java callers (lambdas too): the payload, or null when the call failed. */
fun interface J2KCallBackWithT<in T> {
    fun backT(t: T?)
}
