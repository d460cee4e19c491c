package platform.device.info.identity.tools;

import appcore.device.id.DeviceIdUtils;

/** DeviceIdUtils under the name these callers use. */
public class Subscribe extends DeviceIdUtils {
}
