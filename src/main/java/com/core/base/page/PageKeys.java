package com.core.base.page;

/** The Me tab's pending action: the ad position whose page opens once its interstitial is closed. */
public class PageKeys {
    public static String ACTION = "";
}
