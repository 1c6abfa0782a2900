package app.liveness

import android.app.Activity
import android.os.Looper
import app.liveness.ui.LivenessController
import app.liveness.ui.LivenessError
import app.liveness.ui.LivenessFragment
import app.liveness.ui.LivenessResultViewModel
import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSDK
import com.facetec.sdk.FaceTecSessionActivity
import com.facetec.sdk.FaceTecVocalGuidanceCustomization.VocalGuidanceMode
import com.kyc.ondato.OndatoActivity
import com.kyc.ondato.OndatoConfig
import com.syrotra.R
import com.syrotra.TestBackend.backend
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.waitUntil
import com.syrotra.backend.StubBackend
import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.data.api.kyc.ondato.LivenessToken
import com.syrotra.common.presentation.Commons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LivenessTest {
    /** The app's adapter opening the identity flow: the intent of the vendor's host activity. */
    private fun open(mode: OndatoConfig.Mode = OndatoConfig.Mode.TEST): android.content.Intent {
        freshApp()
        Commons.instance.commonComponent.syrotraAuth().accessToken = backend.openSession("+37060000001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Commons.instance.commonComponent.getOndatoAdapter().startIdentification(host, mode)
        return shadowOf(host).nextStartedActivity
    }

    private fun start(mode: OndatoConfig.Mode = OndatoConfig.Mode.TEST): ActivityController<OndatoActivity> =
        Robolectric.buildActivity(OndatoActivity::class.java, open(mode)).setup()

    @Test
    fun livenessStepRunsTheFaceScanAndCompletes() {
        val activity = start().get()
        val fragment = activity.supportFragmentManager.fragments.single() as LivenessFragment
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.loadingContainer) != null)
        waitUntil { activity.isFinishing }
        val customization = FaceTecSDK.customization!!
        assertEquals(activity.getColor(R.color.ondatoColorCameraFilter1), customization.guidanceCustomization.backgroundColors)
        assertEquals(activity.getColor(R.color.colorAccent), customization.guidanceCustomization.buttonBackgroundNormalColor)
        with(customization.ovalCustomization) { assertEquals(listOf(6, 6, 12), listOf(progressStrokeWidth, strokeWidth, progressRadialOffset)) }
        assertFalse(customization.overlayCustomization.showBrandingImage)
        assertEquals(0, customization.frameCustomization.cornerRadius)
        assertEquals(VocalGuidanceMode.NO_VOCAL_GUIDANCE, customization.vocalGuidanceCustomization.mode)
        assertEquals(R.drawable.ondato_close_white_icon, customization.cancelButtonCustomization.customImage)
        assertTrue(FaceTecSDK.productionKey!!.startsWith("stand-in-key-"))
        assertTrue(FaceTecSDK.publicKey!!.contains("z/j9KaaGdu6mTWRT9Z2n"))
        assertEquals(1f, FaceTecSessionActivity.lastSession!!.progress)
        assertEquals("succeeded", FaceTecSessionActivity.lastSession!!.outcome)

        start(OndatoConfig.Mode.LIVE).apply { waitUntil { get().isFinishing } }
        assertTrue(FaceTecSDK.publicKey!!.contains("Ap/KzkGdKaVRidxrSPMAl"))
    }

    @Test
    fun rejectedScanCancelsAndStopsListening() {
        open()
        val result = KoinJavaComponent.get<LivenessResultViewModel>(LivenessResultViewModel::class.java)
        val failures = mutableListOf<LivenessError>()
        val controller = LivenessController(result, {}, { failures += it })
        val callback = FaceTecFaceScanResultCallback()
        controller.faceScanCallback = callback
        result.upload(LivenessToken("no-such-session", "key"), "no-such-session".toByteArray())
        waitUntil { failures.isNotEmpty() }
        assertEquals("The face scan was not accepted", failures.single().message)
        assertEquals("cancelled", callback.outcome)
        assertNull(controller.faceScanCallback)
        val late = FaceTecFaceScanResultCallback()
        controller.faceScanCallback = late
        result.upload(LivenessToken("no-such-session", "key"), ByteArray(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0f, late.progress)
        assertEquals(1, failures.size)
    }

    @Test
    fun destroyRemovesTheObserversWithoutAToken() {
        val stopped = StubBackend().start().also { it.stop() }
        val controller = start()
        System.setProperty(ApiSyrotra.SERVER_PROPERTY, stopped.url)
        controller.pause().stop().destroy()
        val result = KoinJavaComponent.get<LivenessResultViewModel>(LivenessResultViewModel::class.java)
        assertFalse(result.success().hasObservers() || result.failure().hasObservers() || result.progress().hasObservers())
    }
}
