package app.main.core.util;

import lib.core.app.util.AdConfig;

/** AdConfig under the name the article page uses. */
public class AdManager extends AdConfig {
}
