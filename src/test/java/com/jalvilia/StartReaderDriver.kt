package com.jalvilia

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvilia.page.home.HomeActivity
import com.jalvilia.page.home.home.HomeBookFragment
import com.jalvilia.page.home.home.adapter.HomeBookAdapter
import com.pointsculture.finovel.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testsupport.ReaderServer
import testsupport.ReaderStart
import java.io.File

/**
 * The reader app's start (README): the stand-in server, the launcher intent on the real Application, the splash's
 * attribution and config, then the home screen; agrees to the first run's privacy terms as a user would, waits for the
 * feed, prints the screen's visible texts and writes target/reader-home.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class StartReaderDriver {
    @Test
    fun start() {
        ShadowChoreographer.setPaused(true)
        val server = ReaderServer.start()
        println("stand-in server: " + server.url())
        val home = ReaderStart.launchUntil(HomeActivity::class.java)
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_agree)?.performClick()
        val feed = home.supportFragmentManager.findFragmentByTag(HomeBookFragment::class.java.name) as HomeBookFragment
        val adapter = feed.binding!!.viewPager2.adapter as HomeBookAdapter
        ReaderStart.idleUntil { adapter.data.isNotEmpty() }
        ReaderStart.idleUntil(2) { false }
        println("home screen (" + home.javaClass.name + "), feed: " + adapter.data.map { it.name })
        visibleTexts(home.window.decorView).forEach { println("  " + it) }
        png(home, File("target/reader-home.png"))
        server.stop()
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + file.absolutePath)
    }
}
