package core.channel.source;

import android.content.Context;

import common.app.core.util.StringUtils2;

public class SourceIdHelper {

    /** The channel the app was installed through. */
    public static String getSourceId(Context context) {
        return StringUtils2.getChannelId(context);
    }
}
