/*
 * Applies wallet changes for the send-by-phone view state. It stores the wallet response, narrows
 * and orders the wallets that allow the current operation, and picks the selected wallet.
 * setupSelectedWallet and filterWallets assign a wallet only when none is selected yet, while
 * updateSelectedWallet always overwrites the selection. A wallet passed in at setup therefore
 * survives later filtering.
 */
package com.syrotra.transactions.screens.sendByPhone.domain.entity

import com.syrotra.common.data.api.wallets.list.Wallet
import com.syrotra.common.data.api.wallets.list.WalletResponse
import com.syrotra.common.presentation.entity.CommonAsyncEntity
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewState

object WalletsEntity : CommonAsyncEntity() {

    fun loadWallets(viewState: SendByPhoneViewState, response: WalletResponse?) {
        viewState.allWallets.value = response
    }

    fun filterWallets(viewState: SendByPhoneViewState, wallets: List<Wallet>): List<Wallet> {
        val list = wallets.filter {
            // Keeps a wallet only if its allowOperations list contains the current operation's
            // name; a null list drops the wallet because null == true is false.
            it.allowOperations?.contains(viewState.operationName.name) == true
        }
        // Preselect the first wallet of the sorted list when none is selected yet
        return list.sortedWith(DescendingWalletComparator()).apply {
            if (viewState.selectedWallet.value == null) {
                viewState.selectedWallet.value = firstOrNull()
            }
        }
    }

    /**
     * Leaves an existing selection alone, so calling this after filtering or a user choice has no
     * effect.
     */
    fun setupSelectedWallet(viewState: SendByPhoneViewState, wallet: Wallet?) {
        if (viewState.selectedWallet.value == null) {
            viewState.selectedWallet.value = wallet
        }
    }

    fun updateSelectedWallet(viewState: SendByPhoneViewState, wallet: Wallet?) {
        viewState.selectedWallet.value = wallet
    }
}
