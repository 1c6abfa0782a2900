/*
 * Maps screens to navigation destination ids and argument bundles, extending the common navigation
 * manager with this module's destinations. getScreenNavigationId and getScreenNavigationBundle are
 * the lookups, and openDeeplink combines both. The navigateTo overrides build their bundles
 * directly and call openScreen. The bundles for HISTORY_DETAILS, EXCHANGE and BUY_CRYPTO_BY_CARD
 * are derived from pushNavigationId and localPath.
 */
package com.syrotra.litesdk.screens.common.presentation.navigation

import android.os.Bundle

import com.syrotra.cards.screens.orderCard.payment.presentation.CardPaymentFragment
import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.CardType
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.domain.dto.CryptoCurrencyType
import com.syrotra.common.domain.dto.Screens
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.navigation.NavigationManager as CommonNavigationManager
import com.syrotra.litesdk.R
import com.syrotra.transactions.screens.exchange.main.domain.dto.ExchangeInitDto
import com.syrotra.transactions.screens.receiveWallets.domain.entity.ReceiveInitDto

import javax.inject.Inject

open class NavigationManager @Inject constructor(syrotraAuth: SyrotraAuth) :
    CommonNavigationManager(syrotraAuth) {

    /**
     * Screens without a case here return null, so callers must accept a missing bundle.
     */
    override fun getScreenNavigationBundle(screen: Screens): Bundle? {
        var bundle: Bundle? = null
        when (screen) {
            Screens.HISTORY_DETAILS -> {
                bundle = Bundle()
                bundle.putString("ARG_HISTORY_ITEM_ID", pushNavigationId)
            }
            // This case keys the card type by the fragment's constant, while the other card cases
            // use the literal key.
            Screens.VISA_PAYMENT -> {
                bundle = Bundle()
                bundle.putSerializable(
                    CardPaymentFragment.ARG_CARD_TYPE, CardType.PLASTIC
                )
            }
            Screens.VISA_VIRTUAL_LOAD -> {
                bundle = Bundle()
                bundle.putSerializable("ARG_CARD_TYPE", CardType.VIRTUAL)
            }
            Screens.VISA_LOAD -> {
                bundle = Bundle()
                bundle.putSerializable("ARG_CARD_TYPE", CardType.PLASTIC)
            }
            Screens.VISA_ORDER -> {
                bundle = Bundle()
                bundle.putSerializable("ARG_CARD_TYPE", CardType.PLASTIC)
            }
            Screens.VISA_VIRTUAL_ORDER -> {
                bundle = Bundle()
                bundle.putSerializable("ARG_CARD_TYPE", CardType.VIRTUAL)
            }
            Screens.EXCHANGE -> {
                bundle = Bundle()
                // The local path carries the currency pair after the exchange marker, separated by "-"
                (localPath ?: "").replace("/EXCHANGE", "").replace("/", "").split("-")
                    .let {
                    // The first part is the target currency. A missing or empty part falls back
                    // to a default.
                    val currencyTo = it.getOrNull(0)?.ifEmpty { null } ?: CryptoCurrencyType.BTC.currency
                    // The second part is the source currency. For example, "/EXCHANGE/ETH-USDC"
                    // reduces to "ETH-USDC", giving ETH as target and USDC as source. An empty
                    // path splits to [""], so the BTC and USDT defaults apply.
                    val currencyFrom = it.getOrNull(1)?.ifEmpty { null } ?: CryptoCurrencyType.USDT.currency
                    // The target currency goes first, which is the same order navigateToExchange
                    // uses.
                    bundle.putSerializable(
                        "ARG_INIT_DTO",
                        ExchangeInitDto(currencyTo, currencyFrom)
                    )
                }
            }
            // The currency is the path without its marker and slashes: "/BUY-CRYPTO/ETH" yields
            // "ETH", and a null path yields an empty string.
            Screens.BUY_CRYPTO_BY_CARD -> {
                bundle = Bundle()
                bundle.putSerializable(
                    "ARG_CURRRENCY",
                    localPath?.replace("/BUY-CRYPTO", "")?.replace("/", "") ?: ""
                )
            }
            else -> {}
        }
        return bundle
    }

    /**
     * Screens without a case return -1.
     */
    override fun getScreenNavigationId(screen: Screens): Int {
        SyrotraCommon.INSTANCE!!.buildConfig.accessType()
        var id = -1
        when (screen) {
            // History details opens the history tab, and the item id travels in the bundle from
            // getScreenNavigationBundle.
            Screens.HISTORY_DETAILS -> id = R.id.bottom_menu_history
            Screens.AUTHORIZATION -> id = R.id.signInFragment
            Screens.IDENTITY_VERIFICATION -> id = R.id.identityVerificationHelpDialog
            Screens.PROOF_OF_RESIDENCE -> id = R.id.proofOfResidenceHelpFragment
            Screens.SEND_BY_WALLET -> id = R.id.sendByWalletFragment
            Screens.RECEIVE -> id = R.id.receiveWalletsFragment
            Screens.PAYOUT_TO_CARD, Screens.PAYOUT -> id = R.id.payoutToCardFragment
            Screens.PAYIN -> id = R.id.payinByCardFragment
            Screens.PAYIN_CARD_VERIFICATION -> id = R.id.payinCardVerificationFragment
            Screens.VISA_CARD, Screens.CARDS -> id = R.id.bottom_menu_card
            Screens.VISA_ORDER, Screens.VISA_VIRTUAL_ORDER, Screens.CARDS_SELECT_TO_ORDER -> id =
                R.id.selectCardFragment
            Screens.VISA_DELIVERY, Screens.WALLETTO_ORDER_ADDRESS -> id =
                R.id.wallettoOrderAddressFragment
            Screens.VISA_PAYMENT -> id = R.id.cardPaymentFragment
            Screens.VISA_KYC -> id = R.id.wallettoIdentityVerificationDialog
            Screens.VISA_ACTIVATE -> id = R.id.wallettoCardActivationFragment
            Screens.VISA_VIRTUAL_LOAD, Screens.VISA_LOAD -> id = R.id.loadCardFragment
            Screens.TOTAL_FEE_DIALOG -> id = R.id.totalFeeDialog
            Screens.OPERATION_RESULT -> id = R.id.operationResultFragment
            Screens.WALLETTO_IDENTITY_SUCCESS -> id = R.id.wallettoIdentitySuccessFragment
            Screens.WALLETTO_IDENTITY_DIALOG -> id = R.id.wallettoIdentityVerificationDialog
            Screens.HISTORY -> id = R.id.bottom_menu_history
            Screens.EXCHANGE -> id = R.id.exchangeFragment
            // Chat screens open the chat as a side effect of this lookup and still return -1.
            Screens.SUPPORT_CHAT, Screens.CHAT -> navigateToSupportChat()
            else -> {}
        }
        return id
    }

    /**
     * A wallet-based pay-in opens the buy-crypto-by-card screen, with the wallet passed in the
     * bundle.
     */
    override fun navigateToPayinByCard(wallet: Wallet?) {
        val bundle = Bundle()
        bundle.putSerializable("ARG_WALLET", wallet)
        openScreen(Screens.BUY_CRYPTO_BY_CARD, bundle)
    }

    override fun navigateToExchange(from: String?, to: String?) {
        val bundle = Bundle()
        // The arguments are placed in (to, from) order, matching the bundle built for EXCHANGE
        // deeplinks.
        bundle.putSerializable(
            "ARG_INIT_DTO",
            ExchangeInitDto(to, from)
        )
        openScreen(Screens.EXCHANGE, bundle)
    }

    override fun navigateToReceive(wallet: Wallet?) {
        val bundle = Bundle()
        bundle.putSerializable(
            "ARG_INIT",
            ReceiveInitDto(wallet)
        )
        openScreen(Screens.RECEIVE, bundle)
    }

    /**
     * Pops back to the main fragment and keeps it, since inclusive is false. Under lite SDK
     * access, the hosting activity is also finished.
     */
    override fun popToMain() {
        popBackStack(R.id.syrotraMainFragment, false)
        if (SyrotraCommon.INSTANCE!!.accessType() == AccessType.LITE_SDK_ACCESS) activity?.finish()
    }

    override fun openDeeplink(deeplinkNavigationScreen: Screens) {
        // Under full access, for any target other than the dashboard, the dashboard is popped to
        // if it is on the back stack and opened otherwise, so it sits beneath the deeplinked
        // screen.
        if (SyrotraCommon.INSTANCE!!.accessType() == AccessType.FULL_ACCESS && deeplinkNavigationScreen != Screens.DASHBOARD && !popBackStack(
                getScreenNavigationId(Screens.DASHBOARD),
                false
            ))
                openScreen(Screens.DASHBOARD)
        // Each resolved dependency route is navigated to, in the map's iteration order, before the
        // target opens. A null result skips this step.
        DeeplinkEntity.resolveDeeplinkRouteDependencies(
            deeplinkNavigationScreen,
            pushNavigationId, this::getScreenNavigationId
        )
            ?.forEach { navigateTo(it.key, it.value) }
        // The target opens last, with the same bundle that getScreenNavigationBundle builds for
        // it.
        openScreen(deeplinkNavigationScreen, getScreenNavigationBundle(deeplinkNavigationScreen))
    }

    /**
     * This is open so that subclasses can route chat elsewhere. It does nothing when appCallback
     * is null.
     */
    open fun navigateToSupportChat() {
        SyrotraCommon.appCallback?.openChat()
    }
}
