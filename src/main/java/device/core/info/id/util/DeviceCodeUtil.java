package device.core.info.id.util;

import appcore.device.id.DeviceIdUtils;

/** DeviceIdUtils under the name these callers use. */
public class DeviceCodeUtil extends DeviceIdUtils {
}
