package lib.support.io.file.cache;

import common.lib.core.utils.storage.StoragePaths;

/** StoragePaths under the name the settings menu uses. */
public class TitleBarView extends StoragePaths {
}
