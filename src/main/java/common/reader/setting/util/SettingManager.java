package common.reader.setting.util;

import com.app.core.util.SettingStore;

/** SettingStore under the name the settings menu uses. */
public class SettingManager extends SettingStore {
}
