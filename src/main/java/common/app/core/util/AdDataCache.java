package common.app.core.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The native ads loaded for each list position, which the list's ad rows show in turn. The ad stand-ins load none,
 * so a position's list stays empty and no ad rows are placed.
 */
public class AdDataCache {
    private static final AdDataCache INSTANCE = new AdDataCache();
    private final Map<String, List> ads = new HashMap<>();

    public static AdDataCache getInstance() {
        return INSTANCE;
    }

    public synchronized List getList(Context context, String position) {
        List list = ads.get(position);
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
