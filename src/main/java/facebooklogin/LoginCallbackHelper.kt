package facebooklogin

import com.facebook.GraphRequest

/** Runs a Graph request; its callback answers on the main thread. */
object LoginCallbackHelper {
    @JvmStatic
    fun execute(request: GraphRequest) = request.executeAsync()
}
