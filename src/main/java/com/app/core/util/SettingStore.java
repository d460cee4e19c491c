/*
 * Reads the settings by parsing the stored JSON on every call. When nothing is stored, it builds a
 * default Setting whose word size comes from the readSizeKey entry, or 20 if that is absent.
 * Saving writes the JSON and hands the same object to DrawConfig, so the page engine sees the
 * change without reloading. Each getter re-reads and parses the whole entry.
 */
package com.app.core.util;

import com.google.gson.Gson;

import common.lib.core.utils.SharedPrefs;
import xyz.jaldedex.myreader.entity.Setting;
import xyz.jaldedex.myreader.widget.page.DrawConfig;

/** The reader's settings, kept as one JSON entry in the preference store; the page engine reads the same. */
public class SettingStore {
    private static final String KEY = "read_setting";

    public static Setting getSetting() {
        String json = SharedPrefs.getString(KEY, "");
        // An empty string means nothing has been saved; a null parse result also falls back to the
        // defaults.
        Setting setting = json.isEmpty() ? null : new Gson().fromJson(json, Setting.class);
        if (setting == null) {
            setting = new Setting();
            setting.setReadWordSize(SharedPrefs.getInt("readSizeKey", 20));
        }
        return setting;
    }

    public static void saveSetting(Setting setting) {
        SharedPrefs.putString(KEY, new Gson().toJson(setting));
        DrawConfig.getInstance().mSettingManager = setting;
    }

    public static boolean isDayStyle() {
        return getSetting().isDayStyle();
    }

    public static boolean isShowStatusBar() {
        return getSetting().isShowStatusBar();
    }

    public static int getBgColor() {
        return getSetting().getBgColor();
    }

    public static int getTextColor() {
        return getSetting().getTextColor();
    }

    public static int getBrightProgress() {
        return getSetting().getBrightProgress();
    }
}
