// Stand-in for the com.luckchoudog view set (a fork of q.rorbin:badgeview with its utilities), which no registry here serves.
package com.luckchoudog.badgeview;

import android.view.View;

/** A count or a dot on a view: -1 shows a dot, 0 nothing, more a number. */
public interface Badge {
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    Badge bindTarget(View targetView);

    Badge setBadgeGravity(int gravity);

    /** Offset from the target's edges, in dp when isDpValue. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** The same as setGravityOffset. */
    Badge setBadgeMargin(float marginX, float marginY, boolean isDpValue);
}
