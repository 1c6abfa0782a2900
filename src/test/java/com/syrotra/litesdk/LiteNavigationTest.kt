package com.syrotra.litesdk

import com.syrotra.TestBackend
import com.syrotra.common.domain.dto.CardType
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.transactions.screens.exchange.main.domain.dto.ExchangeInitDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiteNavigationTest {
    private lateinit var navigation: com.syrotra.litesdk.screens.common.presentation.navigation.NavigationManager

    @Before
    fun setUp() {
        TestBackend.freshProcess()
        navigation = SyrotraLiteSDK.getInstance(RuntimeEnvironment.getApplication()).liteNavigationManager
    }

    @Test
    fun screensMapToDestinations() {
        val expected = mapOf(
            Screens.HISTORY_DETAILS to R.id.bottom_menu_history, Screens.HISTORY to R.id.bottom_menu_history,
            Screens.AUTHORIZATION to R.id.signInFragment, Screens.IDENTITY_VERIFICATION to R.id.identityVerificationHelpDialog,
            Screens.PROOF_OF_RESIDENCE to R.id.proofOfResidenceHelpFragment, Screens.SEND_BY_WALLET to R.id.sendByWalletFragment,
            Screens.RECEIVE to R.id.receiveWalletsFragment, Screens.PAYOUT to R.id.payoutToCardFragment,
            Screens.PAYOUT_TO_CARD to R.id.payoutToCardFragment, Screens.PAYIN to R.id.payinByCardFragment,
            Screens.PAYIN_CARD_VERIFICATION to R.id.payinCardVerificationFragment, Screens.VISA_CARD to R.id.bottom_menu_card,
            Screens.CARDS to R.id.bottom_menu_card, Screens.VISA_ORDER to R.id.selectCardFragment,
            Screens.VISA_VIRTUAL_ORDER to R.id.selectCardFragment, Screens.CARDS_SELECT_TO_ORDER to R.id.selectCardFragment,
            Screens.VISA_DELIVERY to R.id.wallettoOrderAddressFragment, Screens.WALLETTO_ORDER_ADDRESS to R.id.wallettoOrderAddressFragment,
            Screens.VISA_PAYMENT to R.id.cardPaymentFragment, Screens.VISA_KYC to R.id.wallettoIdentityVerificationDialog,
            Screens.WALLETTO_IDENTITY_DIALOG to R.id.wallettoIdentityVerificationDialog, Screens.VISA_ACTIVATE to R.id.wallettoCardActivationFragment,
            Screens.VISA_LOAD to R.id.loadCardFragment, Screens.VISA_VIRTUAL_LOAD to R.id.loadCardFragment,
            Screens.TOTAL_FEE_DIALOG to R.id.totalFeeDialog, Screens.OPERATION_RESULT to R.id.operationResultFragment,
            Screens.WALLETTO_IDENTITY_SUCCESS to R.id.wallettoIdentitySuccessFragment, Screens.EXCHANGE to R.id.exchangeFragment
        )
        for (screen in Screens.values()) {
            assertEquals(screen.name, expected[screen] ?: -1, navigation.getScreenNavigationId(screen))
        }
    }

    @Test
    fun chatScreensAskTheHostAppToOpenItsChat() {
        var opened = 0
        SyrotraCommon.appCallback = object : SyrotraCommon.AppCallback {
            override fun openChat() {
                opened++
            }
        }
        assertEquals(-1, navigation.getScreenNavigationId(Screens.SUPPORT_CHAT))
        assertEquals(-1, navigation.getScreenNavigationId(Screens.CHAT))
        assertEquals(2, opened)
        SyrotraCommon.appCallback = null
    }

    @Test
    fun screenBundlesCarryTheirArguments() {
        navigation.pushNavigationId = "h-42"
        assertEquals("h-42", navigation.getScreenNavigationBundle(Screens.HISTORY_DETAILS)!!.getString("ARG_HISTORY_ITEM_ID"))
        for ((screen, type) in listOf(Screens.VISA_PAYMENT to CardType.PLASTIC, Screens.VISA_LOAD to CardType.PLASTIC,
            Screens.VISA_ORDER to CardType.PLASTIC, Screens.VISA_VIRTUAL_LOAD to CardType.VIRTUAL, Screens.VISA_VIRTUAL_ORDER to CardType.VIRTUAL)) {
            assertEquals(type, navigation.getScreenNavigationBundle(screen)!!.getSerializable("ARG_CARD_TYPE"))
        }
        navigation.localPath = "/EXCHANGE/ETH-BTC"
        assertEquals(ExchangeInitDto("ETH", "BTC"), navigation.getScreenNavigationBundle(Screens.EXCHANGE)!!.getSerializable("ARG_INIT_DTO"))
        navigation.localPath = "/EXCHANGE/ETH"
        assertEquals(ExchangeInitDto("ETH", "USDT"), navigation.getScreenNavigationBundle(Screens.EXCHANGE)!!.getSerializable("ARG_INIT_DTO"))
        navigation.localPath = null
        assertEquals(ExchangeInitDto("BTC", "USDT"), navigation.getScreenNavigationBundle(Screens.EXCHANGE)!!.getSerializable("ARG_INIT_DTO"))
        navigation.localPath = "/BUY-CRYPTO/ETH"
        assertEquals("ETH", navigation.getScreenNavigationBundle(Screens.BUY_CRYPTO_BY_CARD)!!.getSerializable("ARG_CURRRENCY"))
        navigation.localPath = null
        assertEquals("", navigation.getScreenNavigationBundle(Screens.BUY_CRYPTO_BY_CARD)!!.getSerializable("ARG_CURRRENCY"))
        assertNull(navigation.getScreenNavigationBundle(Screens.DASHBOARD))
    }
}
