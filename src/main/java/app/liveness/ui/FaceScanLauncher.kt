package app.liveness.ui

import android.content.Context
import com.facetec.sdk.FaceTecFaceScanProcessor
import com.facetec.sdk.FaceTecSDK
import com.facetec.sdk.FaceTecSessionActivity
import com.syrotra.common.data.api.kyc.ondato.LivenessToken
import org.koin.java.KoinJavaComponent

/** When the face-scan SDK is ready, runs the face scan and hands the scan to the result view model to upload. */
internal class FaceScanLauncher(
    private val controller: LivenessController,
    private val context: Context,
    private val token: LivenessToken
) : FaceTecSDK.InitializeCallback {
    override fun onCompletion(successful: Boolean) {
        if (!successful) return
        val resultViewModel = KoinJavaComponent.get<LivenessResultViewModel>(LivenessResultViewModel::class.java)
        FaceTecSessionActivity.createAndLaunchSession(context, FaceTecFaceScanProcessor { result, callback ->
            controller.faceScanCallback = callback
            resultViewModel.upload(token, result.faceScan ?: ByteArray(0))
        }, token.sessionId)
    }
}
