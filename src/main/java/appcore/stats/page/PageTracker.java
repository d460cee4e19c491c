package appcore.stats.page;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Time spent on each screen: a screen's time runs from its onResume to its onPause and adds up per screen class.
 */
public class PageTracker {
    public static final Map<String, Long> resumedAt = new HashMap<>();
    public static final Map<String, Long> timeSpent = new HashMap<>();

    public static void onResume(Activity activity) {
        resumedAt.put(activity.getClass().getName(), System.currentTimeMillis());
    }

    public static void onPause(Activity activity) {
        String page = activity.getClass().getName();
        Long since = resumedAt.remove(page);
        if (since != null) {
            Long spent = timeSpent.get(page);
            timeSpent.put(page, (spent == null ? 0L : spent) + System.currentTimeMillis() - since);
        }
    }
}
