package testsupport

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.jalvilia.util.ClickThrottleUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the reader app as the launcher does, on the real Application, and follows the activities it opens. */
object ReaderStart {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the main looper a frame (16 ms of its clock) at a time, letting background work (network, timers) go on,
     * until [done] holds or time runs out.
     */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The intent of the next activity the app starts; fails when none starts in time. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        check(idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }) { "no activity was started" }
        return next!!
    }

    /** The next activity the app started, created, started and resumed. */
    fun follow(): Activity = open(nextStarted())

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The launcher's activity, then each one it starts, until an activity of [target] is up. */
    fun <T : Activity> launchUntil(target: Class<T>): T {
        // as in a new process: no click remembered from an earlier test (the sandbox's clock starts over)
        ClickThrottleUtils.lastTime = 0
        var activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (!target.isInstance(activity)) {
            activity = follow()
        }
        return target.cast(activity)!!
    }
}
