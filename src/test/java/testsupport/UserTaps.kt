package testsupport

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/**
 * Reaches a screen's controls as a user does: a view is tapped or typed into only when it is shown, laid out at a
 * non-zero size and inside its window (its scroll container is asked to bring it there first). Tests that use it
 * fail when a layout hides a control. Run them with `@Config(qualifiers = "w360dp-h720dp")`.
 */
object UserTaps {
    /** The part of [view] inside its window, once its scroll container brought it there; empty when none shows. */
    @JvmStatic fun onScreen(view: View): Rect {
        val rect = Rect()
        ShadowLooper.idleMainLooper()
        if (!view.isShown || view.width == 0 || view.height == 0) return Rect()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper()
        val root = view.rootView
        if (!view.getGlobalVisibleRect(rect) || !rect.intersect(0, 0, root.width, root.height)) return Rect()
        return rect
    }

    @JvmStatic fun assertShown(view: View) =
        assertTrue("${name(view)} does not show (${view.width}x${view.height}, shown ${view.isShown})", !onScreen(view).isEmpty)

    /** Taps [view] if a user can see it; fails otherwise. */
    @JvmStatic fun tap(view: View) {
        assertShown(view)
        view.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Types [text] into [field] if it shows and says what to type (its hint). */
    @JvmStatic fun type(field: EditText, text: String) {
        assertShown(field)
        assertTrue("${name(field)} has no hint", !field.hint.isNullOrBlank())
        field.setText(text)
    }

    /** The words [view] shows: its own text, or those of the texts inside it that show. */
    @JvmStatic fun words(view: View): String = when {
        view is TextView -> view.text.toString()
        view is android.view.ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }
            .filter { it.isShown }.joinToString(" ") { words(it) }.trim()
        else -> ""
    }

    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
}
