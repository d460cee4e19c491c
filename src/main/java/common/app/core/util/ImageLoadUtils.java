package common.app.core.util;

import common.app.core.util.ImageLoader;

/** ImageLoader under the name this screen uses. */
public class ImageLoadUtils extends ImageLoader {
}
