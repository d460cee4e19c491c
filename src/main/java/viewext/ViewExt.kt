/*
 * Kotlin extension functions that set view colours, drawables and text from resource ids; several
 * are aliases of one another. Colour ids are resolved with ContextCompat.getColor against the
 * view's own context.
 */
package viewext

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Colours, drawables and text set on views by resource id. */
fun View.setBackgroundColorRes(@ColorRes res: Int) = setBackgroundColor(ContextCompat.getColor(context, res))

fun View.setLayoutBackgroundColorRes(@ColorRes res: Int) = setBackgroundColorRes(res)

/**
 * Sets the background colour, not the text colour, even though it takes a TextView.
 */
fun TextView.applyColorRes(@ColorRes res: Int) = setBackgroundColorRes(res)

fun View.setBackgroundDrawableRes(@DrawableRes res: Int) = setBackgroundResource(res)

fun ImageView.setImageDrawableRes(@DrawableRes res: Int) = setImageResource(res)

fun TextView.setTextColorRes(@ColorRes res: Int) = setTextColor(ContextCompat.getColor(context, res))

fun TextView.setTextValue(text: String?) = setText(text ?: "")

fun EditText.setInputBackgroundRes(@DrawableRes res: Int) = setBackgroundResource(res)

fun EditText.setInputTextColorRes(@ColorRes res: Int) = setTextColorRes(res)

fun EditText.clearText() = setText("")

fun EditText.setInputText(text: String?) {
    setText(text ?: "")
    // Moves the cursor to the end of the new text. Null text becomes empty, which leaves the
    // cursor at 0.
    setSelection(length())
}

fun EditText.getInputText(): String = text.toString()
