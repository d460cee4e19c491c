package app.module.main.utils;

import lib.core.app.util.AdConfig;

/** The ad positions the server configured, under the name the task centre uses (see {@link AdConfig}). */
public class AdPositionCache extends AdConfig {
    public static boolean hasPosition(String position) {
        return getPosition(position) != null;
    }
}
