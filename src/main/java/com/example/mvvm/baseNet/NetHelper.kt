package com.example.mvvm.baseNet

import android.content.Context

/** The application context the network engines need; App sets it at start. */
object NetHelper {
    /** Key the older front end falls back to when its native signer has no input. */
    const val ruitKey = "00000000"

    private lateinit var mContext: Context

    @JvmStatic
    fun getmContext(): Context = mContext

    @JvmStatic
    fun setmContext(context: Context) {
        mContext = context.applicationContext
    }
}
