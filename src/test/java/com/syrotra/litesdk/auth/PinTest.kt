package com.syrotra.litesdk.auth

import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syrotra.TestBackend.backend
import com.syrotra.TestBackend.currentFragment
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.navHost
import com.syrotra.TestBackend.openLiteScreen
import com.syrotra.TestBackend.waitUntil
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.amplitude.Params
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.activity.SyrotraLiteSDKActivity
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PinTest {
    private lateinit var activity: SyrotraLiteSDKActivity
    private val auth get() = Commons.instance.commonComponent.syrotraAuth()
    private val events get() = Commons.instance.commonComponent.analyticsPresenter().events

    @Before
    fun setUp() {
        activity = openLiteScreen(Screens.AUTHORIZATION)
        auth.accessToken = backend.openSession("+37060000001")
    }

    private fun type(pin: String) {
        activity.findViewById<EditText>(R.id.etPin).setText(pin)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun pinIsEnteredThenConfirmed() {
        val sent = events.test()
        SyrotraCommon.INSTANCE!!.navigationManager.navigateTo(R.id.createPinFragment, bundleOf(CreatePinFragment.ARG_CREATE_PIN_TYPE to CreatePinType.SIGN_UP))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.create_pin_enter), text(R.id.tvTitle))
        type("1234")
        assertEquals(activity.getString(R.string.create_pin_confirm), text(R.id.tvTitle))
        type("9999")
        assertEquals(activity.getString(R.string.create_pin_mismatch), text(R.id.tvError))
        assertEquals(activity.getString(R.string.create_pin_enter), text(R.id.tvTitle))
        assertFalse(auth.hasPinCode())

        val requests = backend.requests.size
        type("1234")
        type("1234")
        assertTrue(auth.isPinCodeValid("1234"))
        assertTrue(auth.isAuthenticated)
        waitUntil { backend.requests.drop(requests).contains("GET /profile") }
        assertEquals(R.id.signUpSuccessFragment, activity.navHost().navController.currentDestination!!.id)
        assertEquals(listOf(AnalyticEvents.VIEW_SCREEN, AnalyticEvents.SIGN_UP_PIN_ENTERED), sent.values().map { it.event }.take(2))
        assertEquals("sign_up_pin", sent.values()[0].params[Params.SCREEN_NAME.value])
    }

    @Test
    fun analyticsFollowTheType() {
        SyrotraCommon.INSTANCE!!.navigationManager.navigateTo(R.id.createPinFragment, bundleOf(CreatePinFragment.ARG_CREATE_PIN_TYPE to CreatePinType.SIGN_IN.value))
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = (activity.currentFragment() as CreatePinFragment).viewModel
        assertEquals(CreatePinType.SIGN_IN, viewModel.viewState.type)
        val expected = mapOf(
            CreatePinType.SIGN_UP to listOf("sign_up_pin", AnalyticEvents.SIGN_UP_PIN_ENTERED),
            CreatePinType.SIGN_IN to listOf("sign_in_pin", AnalyticEvents.SIGN_IN_PIN_CREATED, AnalyticEvents.SIGN_IN_FLOW_PASSED),
            CreatePinType.RESET to listOf("reset_pin", AnalyticEvents.RESET_FLOW_PASSED),
            null to emptyList()
        )
        for ((type, values) in expected) {
            val sent = events.test()
            viewModel.initWithType(type)
            viewModel.sendAnalyticsStart()
            viewModel.sendAnalyticsPinCreated()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(values.drop(1), sent.values().drop(1).map { it.event })
            assertEquals(values.firstOrNull(), sent.values().firstOrNull()?.params?.get(Params.SCREEN_NAME.value))
        }
    }

    @Test
    fun storedPinUnlocksTheApp() {
        auth.savePinCode("2468")
        SyrotraCommon.INSTANCE!!.navigationManager.navigateTo(R.id.enterPinFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val sent = events.test()
        type("1111")
        assertEquals(activity.getString(R.string.enter_pin_wrong), text(R.id.tvError))
        assertFalse(auth.isAuthenticated)

        val requests = backend.requests.size
        type("2468")
        assertTrue(auth.isAuthenticated)
        assertEquals(listOf(AnalyticEvents.LOGIN_SUCCESS, AnalyticEvents.VERO_LOG_IN), sent.values().map { it.event })
        waitUntil { backend.requests.drop(requests).contains("GET /profile") }
        assertTrue(missingDestinations().last().contains("ffffffff"))
    }
}
