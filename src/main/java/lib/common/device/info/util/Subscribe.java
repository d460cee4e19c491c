package lib.common.device.info.util;

import appcore.device.id.DeviceIdUtils;

/** DeviceIdUtils under the name these callers use. */
public class Subscribe extends DeviceIdUtils {
}
