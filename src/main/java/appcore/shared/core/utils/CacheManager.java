package appcore.shared.core.utils;

import com.belsavan.ad.banner.NativeadsBannerLoadUtil;

/**
 * The start-up config's settings for the native banner ads, handed to the ad module.
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public void setNativeBannerAdTimeout(int timeout) {
        NativeadsBannerLoadUtil.getInstance().setTimeOut(timeout);
    }

    public void setAdproperNativeBannerAdTimeout(int timeout) {
        NativeadsBannerLoadUtil.getInstance().setAdproperAdTimeOut(timeout);
    }
}
