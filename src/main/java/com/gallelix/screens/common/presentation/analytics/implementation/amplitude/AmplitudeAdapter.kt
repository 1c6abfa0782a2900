package com.gallelix.screens.common.presentation.analytics.implementation.amplitude

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import com.amplitude.api.Amplitude
import com.syrotra.common.camera.dimension.Size
import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.data.api.DeviceId
import com.syrotra.common.data.repo.LocaleRepository
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.AnalyticsPrefStorage
import com.syrotra.common.presentation.analytics.amplitude.JIAmplitudeAdapter
import com.syrotra.common.presentation.analytics.amplitude.ParamsValues
import com.syrotra.common.presentation.analytics.amplitude.UserPropertiesParams
import com.gallelix.Syrotra
import com.gallelix.screens.common.utils.getCompatVersionCode
import com.google.gson.Gson
import org.json.JSONObject
import timber.log.Timber
import java.util.HashMap
import javax.inject.Inject

private const val API_KEY = "YOUR_AMPLITUDE_API_KEY"

class AmplitudeAdapter @Inject constructor(
    private val localeRepository: LocaleRepository,
    private val analyticsPrefStorage: AnalyticsPrefStorage,
    private val syrotraAuth: SyrotraAuth
) : JIAmplitudeAdapter {
    private val userProperties: MutableMap<String, String> = mutableMapOf()

    override fun initAgent(application: Application) {
        val week = analyticsPrefStorage.getWeeks()
        val serverType = ApiSyrotra.getServerType().name
        val firstLaunchedTime = analyticsPrefStorage.getFirstLaunchedTime().toString()

        val metrics = DisplayMetrics()
        var heightPixels = metrics.heightPixels
        var widthPixels = metrics.widthPixels
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics? = windowManager?.currentWindowMetrics
            if (windowMetrics != null) {
                // Usable area: window bounds minus navigation bar and display cutout insets
                val windowInsets = windowMetrics.windowInsets
                val insets = windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
                )
                val insetsWidth = insets.right + insets.left
                val insetsHeight = insets.top + insets.bottom
                val bounds = windowMetrics.bounds
                val size = Size(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
                heightPixels = size.height
                widthPixels = size.width
            }
        } else {
            windowManager?.defaultDisplay?.getMetrics(metrics)
            heightPixels = metrics.heightPixels
            widthPixels = metrics.widthPixels
        }
        val resolutionHeight = heightPixels.toString()
        val resolutionWidth = widthPixels.toString()
        val configuration = application.resources.configuration
        val dpi = configuration.densityDpi.toString()

        userProperties.put(UserPropertiesParams.WEEK_NUMBER.value, week)
        userProperties.put(UserPropertiesParams.SERVER_TYPE.value, serverType)
        userProperties.put(UserPropertiesParams.LANGUAGE_APP.value, localeRepository.getCurrentLocaleSync().language)
        userProperties.put(UserPropertiesParams.FIRST_SESSION_DATE.value, firstLaunchedTime)
        userProperties.put(UserPropertiesParams.APP_VERSION.value, getAppVersion())
        userProperties.put("resolution_height", resolutionHeight)
        userProperties.put("resolution_width", resolutionWidth)
        userProperties.put("dpi", dpi)
        userProperties.put(UserPropertiesParams.USER_ID.value, syrotraAuth.loginValue ?: ParamsValues.NONE.value)
        userProperties.put(UserPropertiesParams.DEVICE_ID.value, DeviceId.get())

        Amplitude.getInstance()
            .initialize(application, API_KEY).enableForegroundTracking(application)
        Amplitude.getInstance().setLogLevel(android.util.Log.DEBUG)
    }

    override fun updateIdentity(params: HashMap<String, String>?) {
        params?.let { params ->
            params.forEach { (k, v) -> userProperties[k] = v }
        }
        userProperties[UserPropertiesParams.LANGUAGE_APP.value] = localeRepository.getCurrentLocaleSync().language
        if (userProperties[UserPropertiesParams.USER_ID.value] == ParamsValues.NONE.value)
            userProperties[UserPropertiesParams.USER_ID.value] =
                syrotraAuth.loginValue ?: ParamsValues.NONE.value
        Amplitude.getInstance().setUserProperties(JSONObject(userProperties.toMap()))
    }

    private fun getAppVersion(): String {
        return try {
            val context: Context = Syrotra.appContext
            val packageInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            val version: String? = packageInfo.versionName
            val code: Long = packageInfo.getCompatVersionCode()
            "$version ($code)"
        } catch (e: Exception) {
            ""
        }
    }

    override fun handleEvent(analyticEvent: AnalyticEvents, params: HashMap<String, String>?) {
        val eventParams: HashMap<String, String> = params ?: hashMapOf()
        val json = if (eventParams.isNotEmpty()) JSONObject(Gson().toJson(eventParams)) else JSONObject()
        Timber.d("TEST EVENT " + analyticEvent.name)
        eventParams.forEach { (k, v) -> Timber.d("TEST EVENT $k : $v") }
        Timber.d("TEST EVENT    ")
        Timber.d("TEST EVENT sessionId: " + Amplitude.getInstance().sessionId)
        Timber.d("TEST EVENT    ")
        Amplitude.getInstance().logEvent(analyticEvent.value, json)
    }

    private fun sendEventLogs(analyticEvent: AnalyticEvents, params: HashMap<String, String>?) {
        Timber.d("TEST EVENT TEST AMP " + analyticEvent.name)
        params?.forEach { (k, v) -> Timber.d("TEST EVENT TEST AMP $k : $v") }
        Timber.d("TEST EVENT TEST AMP   ")
    }

    private fun sendLogs() {
        Timber.d("TEST EVENT AMP USER PROPERTIES")
        userProperties.forEach { (k, v) -> Timber.d("TEST EVENT AMP $k : $v") }
        Timber.d("TEST EVENT AMP     ")
    }

    override fun clear() {
        userProperties.clear()
    }
}
