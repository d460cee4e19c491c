package testsupport

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Hosts the reader app's tab fragments in an activity of their own and runs the main looper while they load. */
object Screens {
    /** Runs the main looper (its clock too) while background work goes on, until [done] holds or 20 s pass. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    private val hosts = mutableListOf<Pair<Any, org.robolectric.android.controller.ActivityController<AppCompatActivity>>>()

    fun <F : Fragment> host(fragment: F): F {
        // an earlier test's hosts are closed, so the (static) event bus no longer reaches their fragments
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        hosts.removeAll { (owner, old) -> (owner !== app).also { if (it) runCatching { old.pause().stop().destroy() } } }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        hosts += app to controller
        val activity = controller.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The texts of the views with this id under [root], in layout order. */
    fun texts(root: View?, id: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.id == id && v is TextView) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }
}
