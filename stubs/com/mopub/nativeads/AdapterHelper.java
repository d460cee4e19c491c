// Stand-in for MoPub native ads: renders a native ad into a list row. With no MoPub renderer on this host, a row
// gets no ad view.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    public AdapterHelper(Context context, int start, int interval) {
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd) {
        return null;
    }
}
