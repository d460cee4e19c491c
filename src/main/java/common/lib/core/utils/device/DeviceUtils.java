package common.lib.core.utils.device;

import appcore.device.id.DeviceIdUtils;

/** DeviceIdUtils under the name these screens use. */
public class DeviceUtils extends DeviceIdUtils {
}
