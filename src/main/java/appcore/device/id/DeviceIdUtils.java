package appcore.device.id;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import common.lib.core.utils.SharedPrefs;

/**
 * This install's device id: Android's id where the system gives one, else a random id kept in the preference store.
 */
public class DeviceIdUtils {
    static final String KEY = "sky_device_unique_id";

    public static String getUniqueId(Context context) {
        String id = SharedPrefs.getString(KEY, "");
        if (TextUtils.isEmpty(id)) {
            id = context == null ? null
                    : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            SharedPrefs.putString(KEY, id);
        }
        return id;
    }

    public static String getDeviceCode(Context context) {
        return getUniqueId(context);
    }

    public static String getDeviceId(Context context) {
        return getUniqueId(context);
    }
}
