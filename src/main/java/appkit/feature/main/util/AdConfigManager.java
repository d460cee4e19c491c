package appkit.feature.main.util;

import core.app.module.util.AdConfigHelper;

/** The server's ad positions (AdConfigHelper) under the name the topic viewpoint screen uses. */
public class AdConfigManager extends AdConfigHelper {
}
