/*
 * Scores how much the device looks like an emulator. Each build property that matches a known
 * emulator marker adds one suspect point, and when sensors are checked, fewer than seven sensors
 * or no light sensor add one each. The verdict is emulator only when the count exceeds three, and
 * the read properties, sensor figures and count are returned with it as JSON.
 */
package com.sky.business.comm.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import com.google.gson.Gson

/**
 * Emulator detection for the anti-fraud report: counts the signs of an emulator the system shows (build
 * properties, sensors); more than three signs make an emulator.
 */
class MyEasyProtectorLib {
    companion object {
        fun checkIsRunningInEmulator(checkSensors: Boolean, context: Context): CheckResultBean {
            val info = CheckInfoBean()
            info.hardware = Build.HARDWARE
            info.model = Build.MODEL
            info.manufacturer = Build.MANUFACTURER
            info.product = Build.PRODUCT
            info.fingerprint = Build.FINGERPRINT
            var suspects = 0
            // Each check adds at most one point however many markers match, so the five build
            // checks give 0 to 5 and the sensor checks up to 2 more.
            if (listOf("goldfish", "ranchu", "vbox86").any { Build.HARDWARE.contains(it) }) suspects++
            if (listOf("google_sdk", "Emulator", "Android SDK built for").any { Build.MODEL.contains(it) }) suspects++
            if (Build.MANUFACTURER.contains("Genymotion")) suspects++
            if (listOf("sdk", "vbox86p", "emulator").any { Build.PRODUCT.contains(it) }) suspects++
            if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("test-keys")) suspects++
            if (checkSensors) {
                // A missing sensor service leaves the count at 0 and no light sensor, which adds
                // both sensor points.
                val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
                info.sensorCount = sensors?.getSensorList(Sensor.TYPE_ALL)?.size ?: 0
                info.hasLightSensor = sensors?.getDefaultSensor(Sensor.TYPE_LIGHT) != null
                if (info.sensorCount < 7) suspects++
                if (!info.hasLightSensor) suspects++
            }
            info.suspectCount = suspects
            // For example, three build matches plus a device with five sensors and a light sensor
            // gives 4, above 3, so isEmu is true; the three matches alone give false.
            return CheckResultBean(suspects > 3, Gson().toJson(info))
        }
    }
}
