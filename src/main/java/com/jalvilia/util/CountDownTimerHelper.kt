package com.jalvilia.util

import android.os.CountDownTimer

/** A CountDownTimer that reports each tick and the end to a listener. */
class CountDownTimerHelper(millisInFuture: Long, countDownInterval: Long, private val listener: CountDownListener) :
    CountDownTimer(millisInFuture, countDownInterval) {

    interface CountDownListener {
        fun everySecond(millisUntilFinished: Long)
        fun finish()
    }

    override fun onTick(millisUntilFinished: Long) = listener.everySecond(millisUntilFinished)

    override fun onFinish() = listener.finish()
}
