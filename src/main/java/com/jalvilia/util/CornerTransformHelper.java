package com.jalvilia.util;

import android.content.Context;

/** The corner radius, in pixels, of a rounded picture; the callers pass a dimension already in pixels. */
public final class CornerTransformHelper {
    private CornerTransformHelper() {
    }

    public static int toCornerRadius(Context context, int pixels) {
        return Math.max(pixels, 1);
    }

    public static int createTransform(Context context, int pixels) {
        return toCornerRadius(context, pixels);
    }

    public static int convertSize(Context context, int pixels) {
        return toCornerRadius(context, pixels);
    }
}
