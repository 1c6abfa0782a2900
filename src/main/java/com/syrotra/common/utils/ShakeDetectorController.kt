package com.syrotra.common.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/** Tells its callback when the device is shaken, while resumed. */
class ShakeDetectorController(context: Context, private val callback: ShakeDetectorControllerCallback) : SensorEventListener {

    interface ShakeDetectorControllerCallback {
        fun onShake()
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var lastShake = 0L

    fun onResume() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun onPause() = sensorManager.unregisterListener(this)

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
        if (sqrt(x * x + y * y + z * z) < SHAKE_G_FORCE || event.timestamp - lastShake < SHAKE_GAP_NS) return
        lastShake = event.timestamp
        callback.onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private companion object {
        const val SHAKE_G_FORCE = 2.7f
        const val SHAKE_GAP_NS = 500_000_000L
    }
}
