package base.core.common.util;

import android.content.Context;

import com.mopub.nativeads.NativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * The older reader's native-ad cache, one ad per position. The ad network that fills it (MoPub) is not part of this
 * build and serves no ad, so a load leaves the position empty and {@link #getNativeAd} answers null.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private final Map<String, NativeAd> ads = new HashMap<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Context context, String position) {
    }

    /** The ad loaded for the position, handed out once. */
    public NativeAd getNativeAd(Context context, String position) {
        return ads.remove(position);
    }
}
