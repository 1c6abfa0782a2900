/*
 * Welcome screen: sign-up and sign-in taps go to the injected presenter, which calls back into
 * showSignUpFull or showSingIn to navigate. During view setup it picks a static image or an
 * animation by access type. Only when the ALLOW_SELECT_SERVER property is present does it enable
 * the server chooser and shake-to-open developer console. It redirects to the welcome onboarding
 * when storage reports that onboarding unseen. The shake detector is built in setup and started
 * and stopped in onResume and onPause. The presenter view-model flag isNavigatedToOnboarding
 * decides whether onResume sends the start analytics.
 */
package com.gallelix.screens.welcome.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.ICommonPresenter
import com.syrotra.common.domain.dto.OnboardingType
import com.syrotra.common.domain.dto.Property
import com.syrotra.common.domain.dto.StatusBarKind
import com.syrotra.common.domain.utils.PhoneFormatterHelper
import com.syrotra.common.presentation.activity.FragmentActivityCallbacks
import com.syrotra.common.presentation.remoteConfig.FirebaseRemoteConfigPresenter
import com.syrotra.common.utils.ShakeDetectorController
import com.syrotra.common.utils.hide
import com.syrotra.common.utils.navigateSafe
import com.syrotra.common.utils.setOnSingleClickListener
import com.syrotra.common.utils.setVisible
import com.syrotra.common.utils.show
import com.gallelix.Syrotra
import com.gallelix.R
import com.gallelix.screens.common.presentation.fragments.WithPresenterCommonFragment
import com.gallelix.screens.onboardings.data.OnboardingStorage
import com.gallelix.screens.welcome.presentation.serversDialog.ServerDialog
import com.gallelix.screens.welcome.presentation.serversDialog.ServerDialogCallback
import kotlinx.android.synthetic.main.fragment_welcome.*

import javax.inject.Inject

class WelcomeFragment : WithPresenterCommonFragment(), WelcomeContract.View {

    /**
     * Set by the component in doInject; reading this or the other injected fields before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: WelcomePresenter

    @Inject
    lateinit var firebaseRemoteConfigPresenter: FirebaseRemoteConfigPresenter

    @Inject
    lateinit var syrotraAuth: SyrotraAuth

    @Inject
    lateinit var onboardingStorage: OnboardingStorage

    override fun getCommonPresenter(): ICommonPresenter<*> = presenter
    override fun attachViewToPresenter() = presenter.attachView(this)
    override fun doInject() {
        fragmentComponent().inject(this)
    }

    override fun kindOfStatusBar(): StatusBarKind = StatusBarKind.Darkterium
    /**
     * Back on this screen exits the app: it clears the fragments and finishes, and returning true
     * marks the press as handled. The cast throws ClassCastException if the host activity does not
     * implement FragmentActivityCallbacks.
     */
    override fun isBackPressedIntercept(): Boolean {
        val fragmentActivityCallbacks = activity as FragmentActivityCallbacks
        fragmentActivityCallbacks.clearFragments()
        fragmentActivityCallbacks.finishApp()
        return true
    }

    /**
     * Stays null unless server selection is allowed, which is why onResume and onPause use safe
     * calls.
     */
    private var shakeDetectorController: ShakeDetectorController? = null

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        PhoneFormatterHelper.getInstance().formatPhone("123456789", true)
        tvSignUp.setOnSingleClickListener {
            presenter.onSignUpClicked()
        }
        tvSignIn.setOnSingleClickListener {
            presenter.onSignInClicked()
        }
        // The non-null assertion throws if Syrotra.INSTANCE is still null when the view is
        // created. Library access shows the static image; every other access type shows the Lottie
        // animation.
        when (Syrotra.INSTANCE!!.accessType()) {
            AccessType.DREAMBIT_LIB_ACCESS -> {
                lottieAnimView.hide()
                ivWelcome.show()
            }
            else -> {
                ivWelcome.hide()
                lottieAnimView.show()
            }
        }
        val allowSelectServer = Syrotra.properties.contains(Property.ALLOW_SELECT_SERVER)
        if (allowSelectServer) {
            // The callback holds this fragment, so a detected shake opens the developer console
            // through its navigation manager.
            shakeDetectorController = ShakeDetectorController(requireContext(), WelcomeShakeCallback(this))
            tvChangeServer.setOnClickListener {
                presenter.onServerClicked()
            }
            // Long press opens the developer console
            tvChangeServer.setOnLongClickListener {
                // Returning true consumes the long press, so the click listener does not fire too.
                navigationManager.navigateTo(R.id.devConsoleBottomSheetDialog)
                true
            }
        }
        // When the property is absent the view is hidden and no listeners are attached, leaving no
        // path to the server dialog or the console.
        tvChangeServer.setVisible(allowSelectServer)

        // If onboarding is unseen, navigate to it. Otherwise clear the flag so that onResume sends
        // the start analytics.
        if (!onboardingStorage.isOnboardingShown(OnboardingType.Welcome)) {
            findNavController().navigateSafe(R.id.welcomeOnboardingFragment)
        } else {
            presenter.viewModel.isNavigatedToOnboarding = false
        }
    }

    override fun showAvailableServers() {
        // Saving and tapping an item both forward the chosen server to the presenter in the same
        // way. The dialog receives the server list and the current base URL.
        ServerDialog.show(
            childFragmentManager,
            object : ServerDialogCallback {
                override fun onSaveClicked(server: String) {
                    presenter.onServerSelected(server)
                }

                override fun onItemClicked(server: String) {
                    presenter.onServerSelected(server)
                }
            }, ApiSyrotra.getServers(),
            ApiSyrotra.baseUrl()
        )
    }

    override fun showSignUpFull() {
        navigationManager.navigateTo(R.id.signUpFragment)
    }

    override fun showSingIn() {
        navigationManager.navigateTo(R.id.signInFragment)
    }

    override fun onResume() {
        super.onResume()
        shakeDetectorController?.onResume()
        // Start analytics fire on every resume while the flag is false, which setup ensures once
        // onboarding has been shown.
        if (!presenter.viewModel.isNavigatedToOnboarding) {
            presenter.sendAnalyticsStart()
        }
    }

    override fun onPause() {
        super.onPause()
        // Shake detection is stopped while paused and restarted in onResume.
        shakeDetectorController?.onPause()
    }

}
