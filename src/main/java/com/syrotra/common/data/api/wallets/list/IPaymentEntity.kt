package com.syrotra.common.data.api.wallets.list

import com.syrotra.common.domain.dto.Price
import java.io.Serializable

/** Something the user pays from or into (a wallet, a card): what it holds. */
interface IPaymentEntity : Serializable {
    val currencyAmount: Price?
}
