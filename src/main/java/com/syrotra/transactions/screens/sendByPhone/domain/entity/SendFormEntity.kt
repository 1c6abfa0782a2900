package com.syrotra.transactions.screens.sendByPhone.domain.entity

import com.syrotra.common.domain.dto.Price
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.utils.toBigDecimalSafe
import com.syrotra.transactions.R
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewState
import java.math.BigDecimal

/** The send form's rules: the amount must be there and covered by the wallet, and a phone given. */
object SendFormEntity {
    private fun amount(viewState: SendByPhoneViewState) = viewState.amountText.value.toBigDecimalSafe()

    private fun currency(viewState: SendByPhoneViewState) = viewState.selectedWallet.value?.currency ?: ""

    fun validationError(viewState: SendByPhoneViewState): String? =
        if (amount(viewState) > (viewState.selectedWallet.value?.balance ?: BigDecimal.ZERO))
            SyrotraCommon.getString(R.string.send_by_phone_not_enough).format(currency(viewState)) else null

    /** Transfers by phone stay inside the service and cost nothing. */
    fun feeText(viewState: SendByPhoneViewState) = SyrotraCommon.getString(R.string.send_by_phone_fee).format(Price(BigDecimal.ZERO, currency(viewState)).formattedPrice())

    fun buttonText(viewState: SendByPhoneViewState): String = amount(viewState).let {
        if (it.signum() > 0) SyrotraCommon.getString(R.string.send_by_phone_send_amount).format(Price(it, currency(viewState)).formattedPrice())
        else SyrotraCommon.getString(R.string.send_by_phone_send)
    }

    fun isSendable(viewState: SendByPhoneViewState) = amount(viewState).signum() > 0 && validationError(viewState) == null &&
        viewState.selectedWallet.value != null && !viewState.phone.value.isNullOrEmpty()
}
