package base.core.module.theme;

import com.app.core.util.SettingStore;

import xyz.jaldedex.myreader.entity.Setting;

/** The reader's saved settings, read by screens that follow its day or night style. */
public class ThemeManager {
    public static Setting getInstance() {
        return SettingStore.getSetting();
    }
}
