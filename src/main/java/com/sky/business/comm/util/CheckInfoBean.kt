package com.sky.business.comm.util

/**
 * What the emulator check looked at, reported as its tag (JSON).
 */
class CheckInfoBean {
    var hardware: String? = null
    var model: String? = null
    var manufacturer: String? = null
    var product: String? = null
    var fingerprint: String? = null
    var sensorCount: Int = 0
    var hasLightSensor: Boolean = false
    var suspectCount: Int = 0
}
