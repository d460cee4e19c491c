/*
 * Every public method ends in apply, which builds the final string, attaches one span per part,
 * and sets the result on the TextView. Link spans paint the theme colour with no underline and
 * forward taps to their listener. The two-part setThemeLinks overload shares a single colour
 * lookup between both links.
 */
package com.jalvilia.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pointsculture.finovel.R

/** Text with parts shown in the theme colour, and tappable where a listener is given. */
object SpannableUtil {

    /**
     * A null listener gives a span that is drawn as a link but ignores taps. updateDrawState
     * replaces the default link colour and underline.
     */
    private class Link(private val color: Int, private val listener: View.OnClickListener?) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    /**
     * full with each (part, span): a part found in full is marked where it stands, one that is not
     * found is appended.
     */
    private fun apply(textView: TextView?, full: String?, parts: List<Pair<String?, Any>>) {
        // A null TextView leaves everything unchanged, including when the caller passes a non-null
        // context.
        if (textView == null) return
        var text = full ?: ""
        // Missing parts are appended in list order with no separator. For example, full "Agree to
        // " with part "Terms" becomes "Agree to Terms".
        parts.forEach { (part, _) -> if (!part.isNullOrEmpty() && !text.contains(part)) text += part }
        val spannable = SpannableString(text)
        var from = 0
        parts.forEach { (part, span) ->
            if (part.isNullOrEmpty()) return@forEach
            // The search starts after the previous part, so a repeated part marks the next
            // occurrence. For full "A and A" with parts ("A", "A"), the spans land at 0 and 6.
            // Every non-empty part is in text by now, so the fallback never yields -1.
            val start = text.indexOf(part, from).takeIf { it >= 0 } ?: text.indexOf(part)
            spannable.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            from = start + part.length
        }
        textView.text = spannable
        // Taps on ClickableSpan need LinkMovementMethod. Highlight colour 0 removes the pressed
        // background. A ForegroundColorSpan alone, as in setClickableLinks, skips this step.
        if (parts.any { it.second is ClickableSpan }) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = 0
        }
    }

    private fun themeColor(context: Context) = ContextCompat.getColor(context, R.color.color_019118)

    /** content with its part shown in the theme colour (not tappable). */
    @JvmStatic
    fun setClickableLinks(context: Context, textView: TextView?, content: String?, part: String?) =
        apply(textView, content, listOf(part to ForegroundColorSpan(themeColor(context))))

    /** full with linkText made tappable by span. */
    @JvmStatic
    fun setLinkSpan(textView: TextView?, span: ClickableSpan, full: String?, linkText: String?) =
        apply(textView, full, listOf(linkText to span))

    @JvmStatic
    fun setThemeLinks(context: Context?, textView: TextView?, full: String?, part: String?, listener: View.OnClickListener) {
        // With a null context nothing is set, because the colour cannot be read.
        context ?: return
        apply(textView, full, listOf(part to Link(themeColor(context), listener)))
    }

    @JvmStatic
    fun setThemeLinks(
        context: Context?, textView: TextView?, full: String?, part1: String?, part2: String?,
        listener1: View.OnClickListener, listener2: View.OnClickListener
    ) {
        context ?: return
        val color = themeColor(context)
        apply(textView, full, listOf(part1 to Link(color, listener1), part2 to Link(color, listener2)))
    }

    /**
     * Same behaviour as the two-part setThemeLinks.
     */
    @JvmStatic
    fun setClickableText(
        context: Context?, textView: TextView?, full: String?, part1: String?, part2: String?,
        click1: View.OnClickListener, click2: View.OnClickListener
    ) = setThemeLinks(context, textView, full, part1, part2, click1, click2)
}
