package com.jalvilia.util;

import com.example.mvvm.mmkv.MMKVUtils;
import com.example.mvvm.utils.MainConstant;

public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    /** The Google advertising id the splash page stored, or "". */
    public static String getAdvertisingId() {
        return MMKVUtils.INSTANCE.getString(MainConstant.GOOGLEADID, "");
    }
}
