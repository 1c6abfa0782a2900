/*
 * Runs the face-liveness step of the flow. When attached, it places a loading screen in its
 * container. Each token emitted by the screen view model restyles the FaceTec UI and initializes
 * the SDK with a FaceScanLauncher built from the controller. The controller is created lazily on
 * the first token and turns the scan outcome into either completing the TAKE_FACE step or
 * dispatching a failure action on the activity-shared view model. On destroy, the controller's
 * forever-observers are detached.
 */
package app.liveness.ui

import app.flow.LivenessActions
import app.flow.LivenessStep
import app.flow.action.LivenessFailureAction
import app.ui.base.BaseFragment
import app.util.getColorCompat

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import com.facetec.sdk.FaceTecCancelButtonCustomization
import com.facetec.sdk.FaceTecCustomization
import com.facetec.sdk.FaceTecFeedbackCustomization
import com.facetec.sdk.FaceTecFrameCustomization
import com.facetec.sdk.FaceTecGuidanceCustomization
import com.facetec.sdk.FaceTecOvalCustomization
import com.facetec.sdk.FaceTecOverlayCustomization
import com.facetec.sdk.FaceTecResultScreenCustomization
import com.facetec.sdk.FaceTecSDK
import com.facetec.sdk.FaceTecVocalGuidanceCustomization
import com.kyc.ondato.Ondato
import com.kyc.ondato.OndatoConfig
import com.kyc.ondato.R

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LivenessFragment : BaseFragment(R.layout.ondato_fragment_liveness) {

    /**
     * Read once, when the fragment is constructed.
     */
    private val ondatoConfig: OndatoConfig = Ondato.config

    private val livenessViewModel by viewModel<LivenessScreenViewModel>()
    private val resultViewModel by viewModel<LivenessResultViewModel>()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so step completion and failure
     * actions reach the flow outside this fragment.
     */
    private val sharedViewModel by sharedViewModel<LivenessActions>()

    /**
     * Deferring creation means the controller registers its forever-observers only when needed.
     * Every later token reuses the same instance.
     */
    private val controllerLazy = lazy {
        LivenessController(
            viewModel = resultViewModel,
            onSuccess = {
                sharedViewModel.completeStep(LivenessStep.TAKE_FACE)
            },
            onFailure = { error ->
                sharedViewModel.dispatch(LivenessFailureAction(error))
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The loading screen comes from the configured provider, so its content is decided outside
        // this fragment.
        addFragment(ondatoConfig.loadingScreenProvider.get(), R.id.loadingContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every token emission rebuilds the customization and calls initialization again. Each
        // call passes a new launcher, but they all share one controller.
        observe(livenessViewModel.token) { token ->
            val controller = controllerLazy.value
            // This throws if the fragment is not attached. The activity is used both for colour
            // lookup and as the SDK context.
            val context = requireActivity()
            val facetecCustomization =
                FaceTecCustomization().apply {
                    guidanceCustomization = FaceTecGuidanceCustomization().apply {
                        backgroundColors = context.getColorCompat(R.color.ondatoColorCameraFilter1)
                        buttonBackgroundNormalColor = context.getColorCompat(R.color.colorAccent)
                        buttonBackgroundHighlightColor = context.getColorCompat(R.color.ondatoAccentDark)
                        buttonBackgroundDisabledColor = context.getColorCompat(R.color.ondatoAccentLight)
                        readyScreenTextBackgroundColor = context.getColorCompat(R.color.ondatoTextColor)
                        readyScreenOvalFillColor = context.getColorCompat(android.R.color.transparent)
                        foregroundColor = context.getColorCompat(R.color.ondatoTextColor)
                    }
                    frameCustomization = FaceTecFrameCustomization().apply {
                        backgroundColor = context.getColorCompat(R.color.ondatoColorCameraFilter1)
                        // A zero radius and zero border give a square, borderless frame.
                        cornerRadius = 0
                        borderWidth = 0
                    }
                    feedbackCustomization = FaceTecFeedbackCustomization().apply {
                        backgroundColors = context.getColorCompat(R.color.ondatoColorCameraFilter1)
                        textColor = context.getColorCompat(R.color.ondatoTextColor)
                    }
                    ovalCustomization = FaceTecOvalCustomization().apply {
                        progressColor1 = context.getColorCompat(R.color.ondatoColorProgressBarAccent)
                        progressColor2 = context.getColorCompat(R.color.ondatoColorProgressBarAccent)
                        strokeColor = context.getColorCompat(R.color.ondatocolorAlmostTransparent)
                        // The progress stroke and the base stroke both use width 6, and the
                        // progress ring is offset radially by 12.
                        progressStrokeWidth = 6
                        strokeWidth = 6
                        progressRadialOffset = 12
                    }
                    overlayCustomization =
                        FaceTecOverlayCustomization().apply {
                            // The overlay is white and shows no branding image.
                            showBrandingImage = false
                            backgroundColor = Color.WHITE
                        }
                    // Unlike the other sections, this edits the existing result-screen instance in
                    // place rather than replacing it, so the fields not set here keep their
                    // current values.
                    resultScreenCustomization = resultScreenCustomization.apply {
                        activityIndicatorColor =
                            context.getColorCompat(R.color.ondatoColorProgressBarAccent)
                        foregroundColor = context
                            .getColorCompat(R.color.ondatoColorProgressBarAccent)
                        resultAnimationBackgroundColor = context
                            .getColorCompat(R.color.ondatoColorProgressBarAccent)
                        uploadProgressFillColor = context
                            .getColorCompat(R.color.ondatoColorProgressBarAccent)
                        resultAnimationForegroundColor =
                            context.getColorCompat(R.color.ondatoColorButtonText)
                        uploadProgressTrackColor = context
                            .getColorCompat(R.color.ondatoUploadProgressTrack)
                    }
                    cancelButtonCustomization = FaceTecCancelButtonCustomization().apply {
                        // A custom close icon replaces the SDK's cancel button image.
                        customImage = R.drawable.ondato_close_white_icon
                    }
                    vocalGuidanceCustomization = FaceTecVocalGuidanceCustomization().apply {
                        // Vocal guidance is turned off for the scan.
                        mode = FaceTecVocalGuidanceCustomization.VocalGuidanceMode.NO_VOCAL_GUIDANCE
                    }
                }
            // The customization is applied before initialization, so the SDK screens started by
            // the launcher use these colours.
            FaceTecSDK.setCustomization(facetecCustomization)

            // The production key comes from the token, and the public key is chosen from the
            // configured mode.
            FaceTecSDK.initializeInProductionMode(
                context,
                token.productionKey,
                "YOUR_DEVICE_KEY_IDENTIFIER",
                when (Ondato.config.mode) {
                    // The TEST mode takes this key, and every other mode falls through to the else
                    // branch.
                    OndatoConfig.Mode.TEST -> "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAz/j9KaaGdu6mTWRT9Z2n\nOb7/+b048nX5yRCVR6W1QyEHgLRlNN6PUqWHCL+XBBmzfc559dGt4wRQKogVB6PV\nna4WV9imc82yvjHNYholZnDu60Ta890s03dO8I6F1wT6Kj52bDKFz5krP6SvvIen\nHIdZu7UQwDYayN0wXitwuBcCJA6gUBxFVUkciXijV3L8jc3uspaCPTxKd0z5jGaT\nmLdn7ue0PvYwwHqCWvQC6p4ij9xxlERnyPAi8YteeyUJHceLwFchiiFud0s7lPhC\nBYs3JMEbdJBgcCEPUG/wA5hBnXzYNI3zMALmjsb9oG2R10g+zjWSzw2bdyJ7HB32\nrQIDAQAB\n-----END PUBLIC KEY-----"
                    else -> "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp/KzkGdKaVRidxrSPMAl\ny7fJSZnA/rM0zvQZK7n4W2Fm5/YaIpQCdw4lakrZu2ip4pSHioZCdoHI4bRmgJj7\nVn5TJ3jaP5jmixmGu1Sm6x0HwaRNbIUVtFlpHDQrmA9lPkofzU+H6uDBXjzT9i9A\nhzCjW7odMuhGv8gsKzVICxQqEhn7rhkr119jvsBLQfxfQzDt6RduPtmL+HEmo8wq\n8U2g1R4Q/2BefqEVfM6su76CjQCtAKaH1lZKLlibePi4bJQ9uwZH5kPnb4Ec9jTG\nufrWyKI+MHDnuvE9IoYShWSBhQNXTnNBbpkfUD3RhbAmOANzeeXfeuo2vV2eT0QP\naQIDAQAB\n-----END PUBLIC KEY-----"
                },
                FaceScanLauncher(controller, context, token)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading value creates the controller if no token ever arrived, which registers its
        // observers and then removes them at once. Otherwise it detaches observers that may still
        // be active if no outcome was emitted.
        controllerLazy.value.removeObservers()
    }

    companion object {
    }
}
