package logging.core.print.output;

import android.util.Log;

/** The ad views' log. */
public class AdLog {
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
