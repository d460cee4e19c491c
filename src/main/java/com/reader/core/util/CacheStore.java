package com.reader.core.util;

import common.app.data.cache.DataCache;

/** DataCache under the name these screens use. */
public class CacheStore extends DataCache {
}
