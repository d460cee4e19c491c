/*
 * Blurs a bitmap through a builder: the setters store the source, radius, scale and policy, and
 * blur shrinks the source by scale, then runs a horizontal and a vertical box-blur pass over its
 * pixels. bitmap must be set before blur, or blur throws.
 */
package com.jalvilia.util

import android.content.Context
import android.graphics.Bitmap

/** Blurs a picture: with(context).bitmap(b).radius(r).scale(s).policy(p).blur(). */
class EasyBlur private constructor(private val context: Context) {
    enum class BlurPolicy { RS_BLUR, FAST_BLUR }

    private var bitmap: Bitmap? = null
    private var radius = 5
    private var scale = 1f
    private var policy = BlurPolicy.FAST_BLUR

    fun bitmap(bitmap: Bitmap) = apply { this.bitmap = bitmap }
    /**
     * Radius is held to 1..25, and a scale below 1 becomes 1, so the output is never larger than
     * the source.
     */
    fun radius(radius: Int) = apply { this.radius = radius.coerceIn(1, 25) }
    fun scale(scale: Float) = apply { this.scale = if (scale < 1f) 1f else scale }
    fun policy(policy: BlurPolicy) = apply { this.policy = policy }

    /** The picture shrunk by scale and box-blurred with radius (both policies blur the same way here). */
    fun blur(): Bitmap {
        val source = bitmap ?: throw IllegalStateException("no bitmap")
        // E.g. a 100x60 source at scale 2 gives 50x30; each side is at least 1.
        val w = (source.width / scale).toInt().coerceAtLeast(1)
        val h = (source.height / scale).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, w, h, true)
        val pixels = IntArray(w * h)
        small.getPixels(pixels, 0, w, 0, 0, w, h)
        // Two one-dimensional passes, rows then columns, together make a square box blur.
        boxBlur(pixels, w, h, true)
        boxBlur(pixels, w, h, false)
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun boxBlur(px: IntArray, w: Int, h: Int, horizontal: Boolean) {
        // A separate output array keeps every average in this pass reading unblurred inputs.
        val out = IntArray(px.size)
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges and n counts only real pixels: with radius 5,
                // pixel 0 averages pixels 0..5, so n = 6.
                for (k in maxOf(0, i - radius)..minOf(len - 1, i + radius)) {
                    val c = px[if (horizontal) line * w + k else k * w + line]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                out[if (horizontal) line * w + i else i * w + line] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        out.copyInto(px)
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = EasyBlur(context)
    }
}
