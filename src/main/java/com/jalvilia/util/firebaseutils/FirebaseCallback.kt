package com.jalvilia.util.firebaseutils

/** Hears how a phone code's send (type 34969) or check (type 34968) ended; the value is a com.sky.sea.net.Data. */
interface FirebaseCallback {
    fun onBackData(type: Int, value: Any?)
}
