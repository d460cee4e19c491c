package common.app.core.util;

import android.text.TextUtils;

import com.sky.sea.net.response.AdListPositionResponse;

/** An ad position handed over by an H5 page as JSON text. */
public class AdParser {
    public static boolean isValid(String json) {
        return !TextUtils.isEmpty(json) && parse(json) != null;
    }

    public static AdListPositionResponse parse(String json) {
        return AdListPositionResponse.getclazz(json);
    }
}
