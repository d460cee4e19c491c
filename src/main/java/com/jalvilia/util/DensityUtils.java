package com.jalvilia.util;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    /** A corner radius in pixels (see CornerTransformHelper). */
    public static int convertSize(Context context, int pixels) {
        return CornerTransformHelper.convertSize(context, pixels);
    }
}
