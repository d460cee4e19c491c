package com.belsavan.ad.utils;

import com.belsavan.ad.SpConstant;

/**
 * The reader's page orientation, kept under SpConstant.READ_ORIENTATION: vertical scrolling or horizontal page
 * turning (the default).
 */
public class ReadUtils {

    public static boolean isVertical() {
        return SPUtils.getBoolean(SpConstant.READ_ORIENTATION, false);
    }

    public static boolean isHorizontal() {
        return !isVertical();
    }

    public static void setVertical() {
        SPUtils.putBoolean(SpConstant.READ_ORIENTATION, true);
    }

    public static void setHorizontal() {
        SPUtils.putBoolean(SpConstant.READ_ORIENTATION, false);
    }
}
