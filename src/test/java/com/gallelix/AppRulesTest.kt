package com.gallelix

import android.content.Intent
import androidx.preference.PreferenceManager
import com.gallelix.screens.market.data.dto.InitDto
import com.gallelix.screens.market.data.dto.MarketItemType
import com.gallelix.screens.market.data.dto.MarketScreenNavType
import com.gallelix.screens.market.presntation.MarketItemsSupplier
import com.gallelix.screens.notifications.domain.dto.PushModel
import com.gallelix.screens.onboardings.data.OnboardingStorage
import com.gallelix.screens.wallets.list.dto.WalletsListInitDto
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.freshProcess
import com.syrotra.TestBackend.launchApp
import com.syrotra.TestBackend.missingDestinations
import com.syrotra.TestBackend.navHost
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.OnboardingType
import com.syrotra.common.domain.dto.Screens
import com.syrotra.litesdk.SyrotraLiteSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.chat.ChatActivity

@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storage get() = OnboardingStorage(PreferenceManager.getDefaultSharedPreferences(app))
    private fun requested(id: Int) = missingDestinations().last().contains(Integer.toHexString(id))

    @Test
    fun navigationRules() {
        val activity = launchApp().get()
        val navigation = Syrotra.INSTANCE!!.appNavigationManager
        assertFalse(navigation.isSplashScreenShowed())
        navigation.setSplashScreenShowed(true)
        assertTrue(navigation.isSplashScreenShowed())
        for ((go, id) in listOf(navigation::navigateToBlock to R.id.blockAppFragment, navigation::navigateToSplash to R.id.splashFragment, navigation::openDeposit to R.id.marketFragment)) {
            go()
            assertTrue(requested(id))
        }
        navigation.navigateToEnterPinCode()
        assertEquals(R.id.enterPinFragment, activity.navHost().navController.currentDestination!!.id)
        navigation.navigateToWelcome()
        assertEquals(R.id.welcomeFragment, activity.navHost().navController.currentDestination!!.id)

        navigation.navigateToSupportChat()
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        Syrotra.INSTANCE!!.accessType = AccessType.PONS_LIB_ACCESS
        navigation.navigateToSupportChat()
        assertTrue(requested(R.id.supportChatBottomSheetDialog))
        Syrotra.INSTANCE!!.accessType = AccessType.MINERTA_LIB_ACCESS
        val before = missingDestinations().size
        navigation.navigateToSupportChat()
        assertEquals(before, missingDestinations().size)
        assertNull(shadowOf(activity).nextStartedActivity)

        val events = Syrotra.INSTANCE!!.analyticsPresenter.events.test()
        navigation.onPushReceived(Intent().putExtra("EXTRA_MESSAGE_DATA", PushModel(mapOf("id" to "7"))))
        navigation.onPushReceived(Intent().putExtra("EXTRA_MESSAGE_DATA", "not a push"))
        navigation.onPushReceived(null)
        assertEquals(1, events.valueCount())
    }

    @Test
    fun onboardingIsShownOncePerType() {
        launchApp()
        val navigation = Syrotra.INSTANCE!!.appNavigationManager
        assertTrue(navigation.showOnboarding(null, OperationName.SendByPhone))
        assertTrue(requested(R.id.sendCryptoOnboardingDialog) && missingDestinations().last().contains("operationName=SendByPhone"))
        assertTrue(navigation.showOnboarding(OnboardingType.TopUpMobile, OperationName.Exchange))
        assertTrue(requested(R.id.topUpMobileOnboardingDialog))
        assertTrue(navigation.showOnboarding(OnboardingType.ZeroFeePromo, null))
        assertTrue(missingDestinations().last().contains("operationName=None"))
        assertFalse(navigation.showOnboarding(null, OperationName.BuyCrypto))
        assertFalse(navigation.showOnboarding(OnboardingType.Iban, null))
        storage.setOnboardingShow(OnboardingType.TopUpMobile, true)
        assertFalse(navigation.showOnboarding(OnboardingType.TopUpMobile, null))
    }

    @Test
    fun screenBundlesAndIds() {
        freshApp()
        val navigation = Syrotra.INSTANCE!!.appNavigationManager
        navigation.pushNavigationId = " 42 "
        assertEquals("42", navigation.getScreenNavigationBundle(Screens.STORY)!!.getString("storyId"))
        navigation.pushNavigationId = "4x"
        assertNull(navigation.getScreenNavigationBundle(Screens.STORY))
        assertEquals(InitDto(MarketScreenNavType.Quotes), navigation.getScreenNavigationBundle(Screens.QUOTES)!!.get("initDto"))
        assertEquals(InitDto(MarketScreenNavType.Predictions), navigation.getScreenNavigationBundle(Screens.PREDICTIONS)!!.get("initDto"))
        assertEquals(InitDto(MarketScreenNavType.Deposits), navigation.getScreenNavigationBundle(Screens.DEPOSIT)!!.get("initDto"))
        assertTrue(navigation.getScreenNavigationBundle(Screens.WALLETS_LIST)!!.get("initDto") is WalletsListInitDto)

        assertEquals(R.id.signInFragment, navigation.getScreenNavigationId(Screens.AUTHORIZATION))
        assertEquals(R.id.sendByPhoneFragment, navigation.getScreenNavigationId(Screens.SEND_BY_PHONE))
        assertEquals(R.id.bottom_menu_dashboard, navigation.getScreenNavigationId(Screens.DASHBOARD))
        assertEquals(R.id.storyFragment, navigation.getScreenNavigationId(Screens.STORY))
        assertEquals(-1, navigation.getScreenNavigationId(Screens.CHAT))
    }

    @Test
    fun onboardingStorageAndMarketItems() {
        freshApp()
        val storage = storage
        OnboardingType.values().forEach { storage.setOnboardingShow(it, true) }
        assertTrue(storage.isOnboardingShown(OnboardingType.Exchange))
        storage.reset()
        assertTrue(storage.isOnboardingShown(OnboardingType.Welcome))
        assertFalse(OnboardingType.values().filter { it != OnboardingType.Welcome }.any { storage.isOnboardingShown(it) })

        assertEquals(listOf(MarketItemType.QUOTES, MarketItemType.PREDICTIONS, MarketItemType.SAVINGS_ACCOUNTS), MarketItemsSupplier())
        freshProcess()
        SyrotraLiteSDK.getInstance(app).accessType = AccessType.CRYPTOSHARK_LIB_ACCESS
        assertEquals(listOf(MarketItemType.QUOTES, MarketItemType.PREDICTIONS), MarketItemsSupplier())
    }
}
