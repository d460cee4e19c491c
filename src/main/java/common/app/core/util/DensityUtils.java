package common.app.core.util;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Size and time helpers of the older front end.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Now, in milliseconds, as text (file names, read records). */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getCurrentTime() {
        return getTimeStamp();
    }

    /** Today's key ("20240131"): a once-a-day prompt stores it and shows again when it changes. */
    public static String getDeviceKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
