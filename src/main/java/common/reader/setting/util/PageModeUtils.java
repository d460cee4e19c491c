package common.reader.setting.util;

import com.app.core.util.ReadModeUtil;

/** ReadModeUtil under the name the settings menu uses. */
public class PageModeUtils extends ReadModeUtil {
}
