package com.jalvilia.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap: scaled down by the scale factor, then a box blur of the radius run three times (close to a
 * Gaussian blur). Both policies blur on the CPU.
 */
public class EasyBlur {
    public enum BlurPolicy {
        RS_BLUR, FAST_BLUR
    }

    private Bitmap bitmap;
    private int radius = 5;
    private float scale = 1f;

    public static EasyBlur with(Context context) {
        return new EasyBlur();
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        this.radius = Math.max(1, radius);
        return this;
    }

    public EasyBlur scale(float scale) {
        this.scale = Math.max(1f, scale);
        return this;
    }

    public EasyBlur policy(BlurPolicy policy) {
        return this;
    }

    public Bitmap blur() {
        int w = Math.max(1, Math.round(bitmap.getWidth() / scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() / scale));
        Bitmap out = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, w, h, true);
            pixels = boxBlur(pixels, w, h, false);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** One box blur pass along rows (or columns): each channel averaged over the pixels within the radius. */
    private int[] boxBlur(int[] in, int w, int h, boolean rows) {
        int[] result = new int[in.length];
        int lines = rows ? h : w;
        int length = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = in[rows ? line * w + k : k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                result[rows ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return result;
    }
}
