// Stand-in for the FaceTec face-scan SDK (a camera and a licensing service that no registry serves):
// it keeps the customization and keys it is given, refuses an empty key, and produces a face scan
// for the session's processor without a camera.
package com.facetec.sdk

import android.content.Context

object FaceTecSDK {
    fun interface InitializeCallback {
        fun onCompletion(successful: Boolean)
    }

    var customization: FaceTecCustomization? = null
        private set
    var productionKey: String? = null
        private set
    var publicKey: String? = null
        private set

    fun setCustomization(customization: FaceTecCustomization) {
        this.customization = customization
    }

    fun initializeInProductionMode(context: Context, productionKey: String?, deviceKeyIdentifier: String, publicKey: String, callback: InitializeCallback) {
        this.productionKey = productionKey
        this.publicKey = publicKey
        callback.onCompletion(!productionKey.isNullOrEmpty() && deviceKeyIdentifier.isNotEmpty() && publicKey.isNotEmpty())
    }
}

class FaceTecSessionResult(val faceScan: ByteArray?)

fun interface FaceTecFaceScanProcessor {
    fun processSessionWhileFaceTecSDKWaits(sessionResult: FaceTecSessionResult, faceScanResultCallback: FaceTecFaceScanResultCallback)
}

/** What the processor tells the SDK about the scan it uploads; the stand-in keeps it. */
class FaceTecFaceScanResultCallback {
    var progress = 0f
        private set
    var outcome: String? = null
        private set

    fun succeed() {
        outcome = "succeeded"
    }

    fun cancel() {
        outcome = "cancelled"
    }

    fun uploadProgress(progress: Float) {
        this.progress = progress
    }
}

object FaceTecSessionActivity {
    var lastSession: FaceTecFaceScanResultCallback? = null
        private set

    /** Runs a session: the "scan" is the bytes of [sessionToken], as a scan made for that session would carry it. */
    fun createAndLaunchSession(context: Context, processor: FaceTecFaceScanProcessor, sessionToken: String) {
        val callback = FaceTecFaceScanResultCallback().also { lastSession = it }
        processor.processSessionWhileFaceTecSDKWaits(FaceTecSessionResult(sessionToken.toByteArray()), callback)
    }
}
