package com.gallelix

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.gallelix.screens.onboardings.data.OnboardingStorage
import com.gallelix.view.SyrotraLaunchActivity
import com.syrotra.TestBackend
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.navHost
import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.OnboardingType
import com.syrotra.common.domain.dto.Property
import com.syrotra.common.presentation.analytics.AnalyticEvents
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        Syrotra.properties += Property.ALLOW_SELECT_SERVER
    }

    private fun launch(welcomeShown: Boolean = true, accessType: AccessType = AccessType.FULL_ACCESS): SyrotraLaunchActivity {
        freshApp().accessType = accessType
        OnboardingStorage(PreferenceManager.getDefaultSharedPreferences(app)).setOnboardingShow(OnboardingType.Welcome, welcomeShown)
        return Robolectric.buildActivity(SyrotraLaunchActivity::class.java).setup().get()
    }

    private fun SyrotraLaunchActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SyrotraLaunchActivity.destination() = navHost().navController.currentDestination!!.id

    @Test
    fun signUpAndSignInOpenTheirScreens() {
        launch().apply {
            click(R.id.tvSignUp)
            assertEquals(R.id.signUpFragment, destination())
            onBackPressedDispatcher.onBackPressed()
            assertEquals(R.id.welcomeFragment, destination())
        }
        launch().apply {
            click(R.id.tvSignIn)
            assertEquals(R.id.signInFragment, destination())
            findViewById<EditText>(R.id.etPhone).setText("+37060000005")
            findViewById<EditText>(R.id.etPassword).setText("wrong")
            click(R.id.btnSignIn)
            TestBackend.waitUntil { findViewById<TextView>(R.id.tvError).text.isNotEmpty() }
            assertEquals("Wrong phone number or password", findViewById<TextView>(R.id.tvError).text.toString())
            assertFalse(isFinishing)
        }
    }

    @Test
    fun pictureOrAnimationByAccessType() {
        launch(accessType = AccessType.DREAMBIT_LIB_ACCESS).apply {
            assertEquals(View.VISIBLE, findViewById<View>(R.id.ivWelcome).visibility)
            assertEquals(View.GONE, findViewById<View>(R.id.lottieAnimView).visibility)
        }
        launch().apply {
            assertEquals(View.GONE, findViewById<View>(R.id.ivWelcome).visibility)
            assertEquals(View.VISIBLE, findViewById<View>(R.id.lottieAnimView).visibility)
        }
    }

    @Test
    fun serverSwitchAndDeveloperConsole() {
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val activity = launch()
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
            .setValues(floatArrayOf(40f, 0f, 0f)).setTimestamp(1_000_000_000L).build())
        assertTrue(missingDestinations().last().contains(Integer.toHexString(R.id.devConsoleBottomSheetDialog)))

        activity.click(R.id.tvChangeServer)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val servers = ApiSyrotra.getServers()
        assertEquals(servers.size, dialog.listView.adapter.count)
        assertEquals(servers.indexOf(ApiSyrotra.baseUrl()), dialog.listView.checkedItemPosition)
        shadowOf(dialog.listView).performItemClick(1)
        assertEquals(servers[1], ApiSyrotra.baseUrl())

        activity.findViewById<View>(R.id.tvChangeServer).performLongClick()
        assertTrue(missingDestinations().last().contains(Integer.toHexString(R.id.devConsoleBottomSheetDialog)))

        Syrotra.properties -= Property.ALLOW_SELECT_SERVER
        assertEquals(View.GONE, launch().findViewById<View>(R.id.tvChangeServer).visibility)
    }

    @Test
    fun welcomeOnboardingStartEventAndBack() {
        launch(welcomeShown = false)
        assertTrue(missingDestinations().last().contains(Integer.toHexString(R.id.welcomeOnboardingFragment)))

        freshApp()
        OnboardingStorage(PreferenceManager.getDefaultSharedPreferences(app)).setOnboardingShow(OnboardingType.Welcome, true)
        val events = Syrotra.INSTANCE!!.analyticsPresenter.events.test()
        val controller = Robolectric.buildActivity(SyrotraLaunchActivity::class.java).setup()
        assertEquals(listOf(AnalyticEvents.VIEW_SCREEN), events.values().map { it.event })
        controller.pause().resume()
        assertEquals(2, events.valueCount())

        controller.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(controller.get().isFinishing)
    }
}
