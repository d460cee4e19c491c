// Stand-in for the com.luckchoudog view set (a fork of q.rorbin:badgeview with its utilities), which no registry here serves.
package com.luckchoudog.badgeview;

import android.content.Context;

public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
