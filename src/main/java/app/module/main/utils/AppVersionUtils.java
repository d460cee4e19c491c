package app.module.main.utils;

import common.lib.core.utils.device.PackageUtils;

/** PackageUtils under the name these screens use. */
public class AppVersionUtils extends PackageUtils {
}
