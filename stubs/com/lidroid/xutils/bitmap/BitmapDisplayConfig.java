// Stand-in for xUtils 2's BitmapDisplayConfig (com.lidroid.xutils.bitmap): how a loaded bitmap is shown.
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
