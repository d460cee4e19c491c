/*
 * Shrinks the source by the sampling factor, then box-blurs its packed ARGB pixels with one pass
 * along rows and one down columns, returning the small blurred copy, not one at the source's size.
 */
package common.blur.core;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a bitmap: scaled down by {@code sampling}, then box-blurred across and down by {@code radius} pixels. */
public class BlurBuilder {
    public enum Mode {FAST_BLUR}

    private Bitmap source;
    private int radius = 10;
    private int sampling = 1;

    public static BlurBuilder with(Context context) {
        return new BlurBuilder();
    }

    public BlurBuilder load(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    public BlurBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurBuilder sampling(int sampling) {
        this.sampling = Math.max(1, sampling);
        return this;
    }

    public BlurBuilder mode(Mode mode) {
        return this;
    }

    public Bitmap build() {
        // With sampling 4, 1000x600 becomes 250x150; the floor of 1 keeps a 3-pixel side from
        // becoming 0.
        int w = Math.max(1, source.getWidth() / sampling);
        int h = Math.max(1, source.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        blur(pixels, w, h, 1, w);
        blur(pixels, h, w, w, 1);
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /** Box blur along lines of {@code len} pixels ({@code step} apart), {@code lines} lines ({@code lineStep} apart). */
    private void blur(int[] px, int len, int lines, int step, int lineStep) {
        // Averages go to out first so each one reads the line's unblurred values.
        int[] out = new int[len];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // At an edge the window is cut and n counts only the pixels summed: with radius 1,
                // pixel 0 averages pixels 0 and 1.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++, n++) {
                    int c = px[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                out[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < len; i++) {
                px[base + i * step] = out[i];
            }
        }
    }
}
