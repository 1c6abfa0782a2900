// Stand-in for the Amplitude analytics SDK, whose service lives in its maker's cloud and cannot be
// reached from here: it keeps and logs what it is given (user properties, events, a session) and
// sends nothing anywhere.
package com.amplitude.api

import android.app.Application
import android.content.Context
import android.util.Log
import org.json.JSONObject

class Amplitude private constructor() {
    companion object {
        private val amplitude = Amplitude()

        fun getInstance() = amplitude
    }

    var apiKey: String? = null
        private set
    var isForegroundTracking = false
        private set
    var sessionId = -1L
        private set
    var userProperties = JSONObject()
        private set
    val events = mutableListOf<Pair<String, JSONObject>>()
    private var logLevel = Log.INFO

    fun initialize(context: Context, apiKey: String) = apply {
        this.apiKey = apiKey
        sessionId = System.currentTimeMillis()
    }

    fun enableForegroundTracking(application: Application) = apply { isForegroundTracking = true }

    fun setLogLevel(level: Int) {
        logLevel = level
    }

    fun setUserProperties(properties: JSONObject) {
        userProperties = properties
        Log.println(logLevel, "Amplitude", "user properties $userProperties")
    }

    fun logEvent(eventType: String, eventProperties: JSONObject) {
        events += eventType to eventProperties
        Log.println(logLevel, "Amplitude", "event $eventType $eventProperties (session $sessionId)")
    }
}
