package com.reader.core.util;

import com.app.core.util.SettingStore;

import xyz.jaldedex.myreader.entity.Setting;

/** SettingStore under the name the alternate reader uses. */
public class ReadSettingsManager extends SettingStore {
    private static final ReadSettingsManager instance = new ReadSettingsManager();

    public static ReadSettingsManager getInstance() {
        return instance;
    }

    public static void apply(Setting setting) {
        saveSetting(setting);
    }
}
