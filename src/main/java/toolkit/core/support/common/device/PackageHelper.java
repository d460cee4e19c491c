package toolkit.core.support.common.device;

import common.lib.core.utils.device.PackageUtils;

/** PackageUtils under the name these screens use. */
public class PackageHelper extends PackageUtils {
}
