package core.app.module.util;

import android.content.Context;

import com.belsavan.ad.NativeadsLoadUtil;

import java.util.List;

/**
 * The native ads the ad module holds for a list's ad position.
 */
public class AdCacheHelper {
    private static final AdCacheHelper instance = new AdCacheHelper();

    public static AdCacheHelper getInstance() {
        return instance;
    }

    public List loadList(Context context, String position) {
        return NativeadsLoadUtil.getInstance().getNativeAdData(context, position);
    }
}
