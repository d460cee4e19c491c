package common.reader.setting.util;

import com.app.core.util.BrightnessUtil;

/** BrightnessUtil under the name the settings menu uses. */
public class ImageRequestFactory extends BrightnessUtil {
}
