/*
 * Extends the SDK navigation manager to turn Screens values into navigation destination ids and
 * argument bundles, always asking the superclass first and using its own mappings only when the
 * superclass has no answer. It also routes support chat by access type, opens each onboarding
 * dialog only while OnboardingStorage reports that type as not yet shown, and sends an analytics
 * event for incoming pushes. getScreenNavigationId and getScreenNavigationBundle work as a pair:
 * several screens share one destination and differ only in the bundle. The splash flag is the only
 * mutable state the class holds itself.
 */
package com.gallelix.screens.common.presentation.navigation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.PushEvent
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.analytics.AnalyticsPresenter
import com.gallelix.Syrotra
import com.gallelix.R
import com.gallelix.common.zendesk.ZendeskAdapter
import com.gallelix.screens.market.data.dto.InitDto
import com.gallelix.screens.market.data.dto.MarketScreenNavType
import com.gallelix.screens.market.presntation.MarketFragmentArgs
import com.gallelix.screens.notifications.domain.dto.PushModel
import com.gallelix.screens.onboardings.data.OnboardingStorage
import com.gallelix.screens.onboardings.domain.entity.OnboardingOperationNameToOnboardingTypeEntity
import com.gallelix.screens.onboardings.presentation.sendCrypto.SendCryptoOnboardingDialogArgs
import com.gallelix.screens.stories.presentation.story.presentation.StoryFragmentArgs
import com.gallelix.screens.wallets.list.dto.WalletsListInitDto
import com.gallelix.screens.wallets.list.presentation.WalletsListFragmentArgs
import javax.inject.Inject

/**
 * syrotraAuth is passed straight to the superclass and is not kept here; the other dependencies
 * back support chat, onboarding and push analytics.
 */
class NavigationManager @Inject constructor(syrotraAuth: SyrotraAuth,
                                            private val zendeskAdapter: ZendeskAdapter,
                                            private val onboardingStorage: OnboardingStorage,
                                            private val anlyticsPresenter: AnalyticsPresenter) :
    com.syrotra.litesdk.screens.common.presentation.navigation.NavigationManager(syrotraAuth) {

    /**
     * The flag starts false when the access type resolved from "FULL_ACCESS" equals FULL_ACCESS,
     * and true otherwise; after that only setSplashScreenShowed changes it.
     */
    private var isSplashScreenShowed = AccessType.getAccessType("FULL_ACCESS") != AccessType.FULL_ACCESS
    override fun isSplashScreenShowed(): Boolean {
        return isSplashScreenShowed
    }

    override fun setSplashScreenShowed(isSplashScreenShowed: Boolean) {
        this.isSplashScreenShowed = isSplashScreenShowed
    }

    override fun navigateToEnterPinCode() {
        navigateTo(R.id.enterPinFragment)
    }

    override fun navigateToWelcome() {
        navigateTo(R.id.welcomeFragment)
    }

    override fun navigateToSplash() {
        navigateTo(R.id.splashFragment)
    }

    /**
     * Nothing happens while no activity is available. The ten lite and library access types open
     * the in-app support bottom sheet, FULL_ACCESS opens the Zendesk chat activity from the
     * current activity, and any other access type does nothing.
     */
    override fun navigateToSupportChat() {
        getActivity()?.let {
            // Throws if the Syrotra instance has not been set.
            when (Syrotra.INSTANCE!!.accessType()) {
                AccessType.LITE_SDK_ACCESS,
                AccessType.MANGOBANK_LIB_ACCESS,
                AccessType.CRYPTOSHARK_LIB_ACCESS,
                AccessType.MONBANC_LIB_ACCESS,
                AccessType.PONS_LIB_ACCESS,
                AccessType.WAVETOMARKETS_LIB_ACCESS,
                AccessType.DREAMBIT_LIB_ACCESS,
                AccessType.PAYZUS_LIB_ACCESS,
                AccessType.GLEEC_LIB_ACCESS,
                AccessType.YAWA_LIB_ACCESS -> navigateTo(R.id.supportChatBottomSheetDialog)

                AccessType.FULL_ACCESS -> zendeskAdapter.showChatActivity(it)

                else -> {}
            }
        }
    }

    /**
     * The market fragment serves several screens, so the Deposits init type in its arguments
     * selects which content it opens with.
     */
    override fun openDeposit() {
        navigateTo(R.id.marketFragment,
            MarketFragmentArgs(InitDto(MarketScreenNavType.Deposits)).toBundle()
        )
    }

    override fun navigateToBlock() {
        navigateTo(R.id.blockAppFragment)
    }

    /**
     * Returns true only when a dialog was opened. It returns false when no type can be found, when
     * storage reports the type as already shown, or when the type has no destination below. This
     * method only reads the storage and never marks a type as shown.
     */
    override fun showOnboarding(onboardingType: com.syrotra.common.domain.dto.OnboardingType?,
                                operationName: OperationName?): Boolean {
        var newOnboardingType = onboardingType
        if (newOnboardingType == null) {
            // An explicit onboardingType takes priority; the operation name is used only to look
            // one up when none was given.
            newOnboardingType = OnboardingOperationNameToOnboardingTypeEntity.get(operationName)
        }
        if (newOnboardingType != null) {
            if (!onboardingStorage.isOnboardingShown(newOnboardingType)) {
                val navId = when (newOnboardingType) {
                    com.syrotra.common.domain.dto.OnboardingType.Exchange -> R.id.onboardingExchangeDialog
                    com.syrotra.common.domain.dto.OnboardingType.TopUpMobile -> R.id.topUpMobileOnboardingDialog
                    com.syrotra.common.domain.dto.OnboardingType.SendCrypto -> R.id.sendCryptoOnboardingDialog
                    com.syrotra.common.domain.dto.OnboardingType.WithdrawToCard -> R.id.withdrawOnboardingDialog
                    com.syrotra.common.domain.dto.OnboardingType.InvitedByReferral -> R.id.invitedByReferralOnboardingDialog
                    com.syrotra.common.domain.dto.OnboardingType.Welcome -> R.id.welcomeOnboardingFragment
                    com.syrotra.common.domain.dto.OnboardingType.TwoFAPromo -> R.id.twoFAPromoOnboardingDialog
                    com.syrotra.common.domain.dto.OnboardingType.PredictionsPromo -> R.id.predictionsPromoOnboardingDialog
                    com.syrotra.common.domain.dto.OnboardingType.ZeroFeePromo -> R.id.zeroFeePromoOnboardingDialog
                    else -> return false
                }
                // Every onboarding destination gets a bundle built by
                // SendCryptoOnboardingDialogArgs; a null operation name becomes
                // OperationName.None.
                navigateTo(
                    navId,
                    SendCryptoOnboardingDialogArgs(operationName ?: OperationName.None).toBundle())
                return true
            }

        }
        return false
    }

    /**
     * The local mappings apply only when the superclass returns null for the screen.
     */
    override fun getScreenNavigationBundle(screen: Screens): Bundle? {
        return super.getScreenNavigationBundle(screen) ?: when (screen) {
            Screens.STORY -> {
                // STORY expects pushNavigationId to be set. After trimming it must be all digits:
                // " 42 " becomes "42" and yields story arguments with the flag true, while "abc"
                // gives no bundle.
                if (!TextUtils.isDigitsOnly(pushNavigationId!!.trim())) {
                    null
                } else {
                    StoryFragmentArgs(pushNavigationId!!.trim(), true).toBundle()
                }
            }
            Screens.QUOTES -> MarketFragmentArgs(InitDto(MarketScreenNavType.Quotes)).toBundle()
            Screens.PREDICTIONS -> MarketFragmentArgs(InitDto(MarketScreenNavType.Predictions)).toBundle()
            Screens.DEPOSIT -> MarketFragmentArgs(InitDto(MarketScreenNavType.Deposits)).toBundle()
            Screens.WALLETS_LIST -> WalletsListFragmentArgs(WalletsListInitDto()).toBundle()
            else -> null
        }
    }

    /**
     * Any positive id from the superclass wins; the local table below applies only otherwise.
     */
    override fun getScreenNavigationId(screen: Screens): Int {
        var navId = super.getScreenNavigationId(screen)
        if (navId > 0) return navId
        // The build-time access type is compared against FULL_ACCESS
        if ("FULL_ACCESS" != "FULL_ACCESS") {
            navId = when (screen) {
                Screens.DASHBOARD -> R.id.bottom_menu_dashboard_external_lib
                Screens.PROFILE -> R.id.bottom_menu_profile_external_lib
                else -> 0
            }
            if (navId > 0) return navId
        }

        return when (screen) {
            Screens.DASHBOARD -> R.id.bottom_menu_dashboard
            Screens.PROFILE -> R.id.bottom_menu_profile
            // The chat screens get -1 instead of a destination id; support chat is opened through
            // navigateToSupportChat.
            Screens.SUPPORT_CHAT, Screens.CHAT -> -1

            Screens.PROFILE_SETTINGS -> R.id.settingsFragment

            Screens.TOPUP -> R.id.topupMobileFragment

            Screens.BUY_CRYPTO_BY_CARD -> R.id.payinByCardFragment
            Screens.SEND_BY_PHONE -> R.id.sendByPhoneFragment
            Screens.EXCHANGE -> R.id.exchangeFragment
            Screens.REFERRAL -> R.id.referAndEarnFragment
            Screens.SUBSCRIPTIONS -> R.id.subscriptionsList
            Screens.TWO_FA -> R.id.twoStepAuthenticationSettingsFragment
            Screens.SELECT_TOPUP -> R.id.selectTopupFragment
            // QUOTES, PREDICTIONS and DEPOSIT all go to marketFragment; the MarketScreenNavType in
            // getScreenNavigationBundle tells them apart.
            Screens.QUOTES -> R.id.marketFragment
            Screens.PREDICTIONS -> R.id.marketFragment
            Screens.WELCOME -> R.id.welcomeFragment
            Screens.DEPOSIT -> R.id.marketFragment
            Screens.STORY -> R.id.storyFragment
            Screens.WALLETS_LIST -> R.id.walletsListFragment
            Screens.VERIFICATION_LEVELS -> R.id.verificationLevelsFragment

            else -> {
                // Any screen not matched above resolves to the dashboard tab, so this branch
                // returns R.id.bottom_menu_dashboard.
                if ("FULL_ACCESS" == "FULL_ACCESS") {
                    R.id.bottom_menu_dashboard
                } else {
                    0
                }
            }
        }
    }

    /**
     * A null intent, or an extra that is missing or not a PushModel, sends no event; otherwise the
     * push data is sent as a PushEvent.
     */
    override fun onPushReceived(intent: Intent?) {
        (intent?.getSerializableExtra("EXTRA_MESSAGE_DATA") as? PushModel)?.let {
            anlyticsPresenter.sendEvent(PushEvent(it.data))
        }
    }
}
