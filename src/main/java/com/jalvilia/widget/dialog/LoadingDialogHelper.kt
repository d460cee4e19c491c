package com.jalvilia.widget.dialog

import android.content.Context
import android.widget.Toast

/** A loading notice that any context can show (view models pass the Application): a toast, until dismissed. */
object LoadingDialogHelper {
    private var toast: Toast? = null

    fun show(context: Context, message: Int) {
        toast?.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG).also { it.show() }
    }

    fun dismiss() {
        toast?.cancel()
        toast = null
    }
}
