package framework.core.app.util;

import common.lib.core.utils.device.PackageUtils;

/** PackageUtils under the name these screens use. */
public class AppInfoUtils extends PackageUtils {
}
