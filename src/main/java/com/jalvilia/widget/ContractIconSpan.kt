/*
 * Replaces the characters it covers with a coloured square one text size wide, and reserves that
 * width plus a 4 dp gap in the line.
 */
package com.jalvilia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

/** Draws the contracted-book mark (a small square as tall as the text) over the character it spans. */
class ContractIconSpan(context: Context) : ReplacementSpan() {
    private val gap = context.resources.displayMetrics.density * 4

    /**
     * With 40 px text at density 2 the span takes 40 + 8 = 48 px. fm is left untouched, so the
     * line height does not change.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.textSize + gap).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The shared paint's colour is saved here and restored after the square, so text drawn
        // after the span keeps its own colour.
        val color = paint.color
        paint.color = Color.parseColor("#FFB300")
        // The square runs from 0.8 text sizes above the baseline y to 0.2 below it, making it one
        // text size tall.
        canvas.drawRect(x, y - paint.textSize * 0.8f, x + paint.textSize, y + paint.textSize * 0.2f, paint)
        paint.color = color
    }
}
