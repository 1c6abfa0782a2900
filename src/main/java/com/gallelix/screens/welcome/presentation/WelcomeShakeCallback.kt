/*
 * Forwards shake events from ShakeDetectorController to the welcome fragment's navigation manager,
 * opening the developer console bottom sheet.
 */
package com.gallelix.screens.welcome.presentation

import com.syrotra.common.R
import com.syrotra.common.utils.ShakeDetectorController

class WelcomeShakeCallback(private val welcomeFragment: WelcomeFragment) : ShakeDetectorController.ShakeDetectorControllerCallback {
    override fun onShake() {
        welcomeFragment.navigationManager.navigateTo(R.id.devConsoleBottomSheetDialog)
    }

}
