package com.jalvilia.util

import android.os.CountDownTimer

/** A task row's countdown: each tick and the end go to the listener, with the timer so it can cancel itself. */
class TaskTimeCount(millisInFuture: Long, countDownInterval: Long, private val listener: Listener) :
    CountDownTimer(millisInFuture, countDownInterval) {

    interface Listener {
        fun everySecond(milis: Long, timeCount: TaskTimeCount?)
        fun finish()
    }

    override fun onTick(millisUntilFinished: Long) = listener.everySecond(millisUntilFinished, this)

    override fun onFinish() = listener.finish()
}
