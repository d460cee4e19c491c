package com.jalvilia.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.jalvilia.page.common.HomeMoreActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.ReaderStart

/** Opening the reader app's account screens in tests, and waiting for the stand-in server's answers. */
object AccountScreens {
    val app: Context get() = ApplicationProvider.getApplicationContext()

    /** A fragment page as the app opens it: in HomeMoreActivity, chosen by class name. */
    fun open(fragment: Class<out Fragment>): FragmentActivity = launch(HomeMoreActivity.getIntent(app, fragment.name))

    fun launch(intent: Intent): FragmentActivity =
        Robolectric.buildActivity(HomeMoreActivity::class.java, intent).setup().get()

    fun <A : Activity> start(activity: Class<A>, intent: Intent = Intent(app, activity)): A =
        Robolectric.buildActivity(activity, intent).setup().get()

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> fragment(activity: FragmentActivity): T = activity.supportFragmentManager.fragments.first() as T

    /** The device has an internet connection (the screens check before they call). */
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** Runs the main looper until [done], while the stand-in server answers on its own threads. */
    fun until(done: () -> Boolean) {
        repeat(3000) {
            if (done()) return
            idle()
            Thread.sleep(10)
        }
        check(done()) { "timed out" }
    }

    /** The row at [position] of a list, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The row at [position] of a list as its window shows it, once the list is scrolled to it (as a user scrolls). */
    fun shownRow(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        ReaderStart.idleUntil(5) { list.findViewHolderForAdapterPosition(position) != null }
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "row $position of the list does not show (list ${list.width}x${list.height})" }.itemView
    }
}
