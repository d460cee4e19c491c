package base.common.core.data.util;

import common.lib.core.utils.device.PackageUtils;

/** PackageUtils under the name these screens use. */
public class AppUtils extends PackageUtils {
}
