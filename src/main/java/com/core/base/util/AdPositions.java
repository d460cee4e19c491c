package com.core.base.util;

import lib.core.app.util.AdConfig;

/** The Me tab's name for the ad positions the server configured ({@link AdConfig}). */
public class AdPositions extends AdConfig {
}
