package com.reader.core.util;

import com.app.core.util.SettingStore;

import xyz.jaldedex.myreader.entity.Setting;

/** SettingStore under the name the alternate reader uses. */
public class ReadSettingsManager extends SettingStore {
    public static Setting getInstance() {
        return getSetting();
    }

    public static void apply(Setting setting) {
        saveSetting(setting);
    }
}
