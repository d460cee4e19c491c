package com.jalvilia.page.read

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.pointsculture.finovel.R

/**
 * The state of a list's page, laid over it: a spinner while loading, a "tap to reload" text when there is nothing
 * (a tap runs [retry] and loads again), gone once the content shows. [night] draws the text light, for dark pages.
 */
class EmptyView(context: Context?, night: Boolean, private val retry: () -> Unit) {
    val view = FrameLayout(context!!)
    private val progress = ProgressBar(context)
    private val text = TextView(context)

    init {
        text.setText(R.string.clik_to_reload)
        text.setTextColor(if (night) Color.WHITE else Color.DKGRAY)
        text.textSize = 15f
        text.setOnClickListener {
            showLoading()
            retry()
        }
        val center = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        view.addView(progress, center)
        view.addView(text, FrameLayout.LayoutParams(center))
        view.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    fun setBackgroundColor(color: Int) = view.setBackgroundColor(color)

    fun showLoading() = show(progress)

    fun showEmpty() = show(text)

    fun showContent() {
        view.visibility = View.GONE
    }

    private fun show(state: View) {
        view.visibility = View.VISIBLE
        progress.visibility = if (state === progress) View.VISIBLE else View.GONE
        text.visibility = if (state === text) View.VISIBLE else View.GONE
    }
}
