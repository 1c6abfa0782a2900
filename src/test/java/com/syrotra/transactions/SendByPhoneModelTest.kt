package com.syrotra.transactions

import android.os.Looper
import androidx.lifecycle.LiveData
import com.syrotra.TestBackend.backend
import com.syrotra.TestBackend.freshApp
import com.syrotra.TestBackend.waitUntil
import com.syrotra.common.data.api.kyc.dto.InactiveReason
import com.syrotra.common.data.api.operationSettings.dto.OperationName
import com.syrotra.common.data.api.sendCrypto.SendCryptoRequest
import com.syrotra.common.data.api.sendCrypto.fee.TransactionType
import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.common.domain.dto.NavigationDto
import com.syrotra.common.presentation.Commons
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewModel
import com.syrotra.transactions.screens.sendByWallet.sendConfirm.presentation.SendConfirmFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.math.BigDecimal
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SendByPhoneModelTest {
    private fun <T> LiveData<T>.watch() = also { observeForever { } }

    private fun model(phone: String?, wallet: Wallet? = null): SendByPhoneViewModel {
        freshApp()
        Commons.instance.commonComponent.syrotraAuth().accessToken = phone?.let { backend.openSession(it) }
        return SendByPhoneViewModel().also { vm ->
            vm.setup(wallet)
            with(vm.viewState) { listOf(filteredWallets, fiatAmountText, validationError, feeText, buyButtonText, buyButtonEnable).forEach { it.watch() } }
        }
    }

    private fun SendByPhoneViewModel.loaded() = apply { waitUntil { viewState.filteredWallets.value != null && viewState.profile.value != null } }

    @Test
    fun loadingShowsTheWalletsThatCanSendByPhone() {
        val logged = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged += message
            }
        })
        val vm = model("+37060000001").loaded()
        assertEquals(listOf("BTC", "USDT"), vm.viewState.filteredWallets.value!!.map { it.currency })
        assertEquals("BTC", vm.viewState.selectedWallet.value!!.currency)
        assertEquals("+37060000001", vm.viewState.profile.value!!.phone)
        waitUntil { logged.contains("phones uploaded MOBILE") }
        Timber.uprootAll()

        val usdt = vm.viewState.filteredWallets.value!![1]
        assertEquals("USDT", model("+37060000001", usdt).loaded().viewState.selectedWallet.value!!.currency)

        val failed = model(null)
        waitUntil { failed.errors.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, failed.viewState.backNavigation.value)
    }

    @Test
    fun amountFiatMaxAndWalletChoice() {
        val vm = model("+37060000001").loaded()
        val state = vm.viewState
        vm.updateAmount("0.1")
        assertEquals("3 850 EUR", state.fiatAmountText.value)
        assertEquals("Fee: 0 BTC", state.feeText.value)
        assertEquals("Transfer 0.1 BTC", state.buyButtonText.value)
        assertFalse(state.buyButtonEnable.value!!)
        vm.onPhoneInputted("ab+")
        assertNull(state.phone.value)
        vm.onPhoneInputted("37060000002")
        assertEquals("+370 600 00002", state.phone.value)
        assertTrue(state.buyButtonEnable.value!!)
        vm.updateAmount("1")
        assertEquals("Not enough BTC in the wallet", state.validationError.value)
        assertFalse(state.buyButtonEnable.value!!)
        vm.onMaxClicked()
        assertEquals(BigDecimal("0.5"), state.amountFromMax.watch().value)

        val cleared = mutableListOf<Unit?>()
        state.clearAmount.observeForever { cleared += it }
        vm.updateWallet(state.selectedWallet.value)
        assertTrue(cleared.isEmpty())
        vm.updateWallet(state.filteredWallets.value!![1])
        assertEquals(1, cleared.size)
        vm.updateWallet(Wallet(9, "XRP", BigDecimal.TEN, null, null))
        vm.updateAmount("2")
        assertEquals("0", state.fiatAmountText.value!!.trim())
    }

    private fun send(vm: SendByPhoneViewModel, amount: String, wallet: Int = 0) {
        vm.updateWallet(vm.viewState.filteredWallets.value!![wallet])
        vm.updateAmount(amount)
        vm.onPhoneInputted("+37060000002")
        vm.sendCrypto()
    }

    @Test
    fun sendRequestsTheConfirmation() {
        val vm = model("+37060000001").loaded()
        send(vm, "0.01")
        waitUntil { vm.viewState.navigateToDto.value != null }
        val navigation: NavigationDto = vm.viewState.navigateToDto.value!!
        assertEquals(R.id.sendConfirmFragment, navigation.id)
        val args = navigation.bundle!!
        assertEquals("BTC", (args.getSerializable(SendConfirmFragment.ARG_WALLET) as Wallet).currency)
        assertEquals(BigDecimal("0.01"), (args.getSerializable(SendConfirmFragment.ARG_SEND_CRYPTO_REQUEST) as SendCryptoRequest).amount)
        assertEquals(BigDecimal("38500"), args.getSerializable(SendConfirmFragment.ARG_RATE))
        assertEquals("EUR", args.getString(SendConfirmFragment.ARG_PRIMARY_CURRENCY))
        assertEquals(OperationName.SendByPhone, args.getSerializable(SendConfirmFragment.ARG_OPERATION_TYPE))
        assertNull(args.getString(SendConfirmFragment.ARG_RECEIVER_WALLET_CURRENCY))
        assertEquals(TransactionType.INTERNAL, args.getSerializable(SendConfirmFragment.ARG_TRANSACTION_TYPE))

        send(vm, "300", wallet = 1)
        waitUntil { vm.viewState.error.value?.message == "Not enough funds" }
    }

    @Test
    fun kycLevelAndLimitStopTheTransfer() {
        val limited = model("+37060000001").loaded()
        val limitShown = mutableListOf<Unit?>()
        limited.viewState.showKycLimitDialog.observeForever { limitShown += it }
        send(limited, "0.5")
        waitUntil { limitShown.isNotEmpty() }
        assertEquals(InactiveReason.Rejected, limited.viewState.kycLimitsDto.value!!.inactiveReason)
        assertEquals("", limited.viewState.kycLimitsDto.value!!.rejectedFormattedMessage)
        assertEquals("REJECTED", limited.viewState.kyc2.value!!.status!!.name)

        val noKyc = model("+37060000005").loaded()
        val needShown = mutableListOf<Unit?>()
        noKyc.viewState.showNeedKyc.observeForever { needShown += it }
        send(noKyc, "0.01")
        waitUntil { needShown.isNotEmpty() }
        assertEquals(InactiveReason.Rejected, noKyc.viewState.operationKycLevelDto.value!!.inactiveReason)
        noKyc.viewState.isKyc0Completed = true
        noKyc.sendCrypto()
        waitUntil { noKyc.viewState.navigateToDto.value != null }
    }
}
