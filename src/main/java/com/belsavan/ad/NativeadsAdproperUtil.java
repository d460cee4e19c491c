package com.belsavan.ad;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads of the app's own platform ("AdProper", source "6"): getNativeads asks for them through the request hook
 * the app registers on ADManage, and getNativeAds hands out those that came back.
 */
public class NativeadsAdproperUtil {
    private static NativeadsAdproperUtil instance;

    protected final List<GetAdResourceResponse.AdResource> nativeAds = new ArrayList<>();
    protected int timeOut;

    public static synchronized NativeadsAdproperUtil getInstance() {
        if (instance == null) {
            instance = new NativeadsAdproperUtil();
        }
        return instance;
    }

    public void getNativeads(Context context) {
        ADManage.NativeAdsRequestListener listener = ADManage.getInstance().getNativeAdsRequestListener();
        if (listener != null) {
            listener.request("");
        }
    }

    /** The ads that came back; with {@code take} they are handed out and the list starts again. */
    public List<GetAdResourceResponse.AdResource> getNativeAds(boolean take, Context context) {
        List<GetAdResourceResponse.AdResource> ads = new ArrayList<>(nativeAds);
        if (take) {
            nativeAds.clear();
        }
        return ads;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
