/*
 * Builds the ordered list of market item types, with quotes and predictions first and savings
 * accounts added only when the access type is not library-only.
 */
package com.gallelix.screens.market.presntation

import com.syrotra.common.domain.dto.AccessType
import com.syrotra.litesdk.SyrotraLiteSDK
import com.gallelix.screens.market.data.dto.MarketItemType

internal object MarketItemsSupplier : () -> ArrayList<MarketItemType> {

    override fun invoke(): ArrayList<MarketItemType> {
        val marketItems = ArrayList<MarketItemType>()
        marketItems.add(MarketItemType.QUOTES)
        marketItems.add(MarketItemType.PREDICTIONS)

        // If the SDK instance is null, this yields null and falls to the else branch, so savings
        // accounts are still added.
        when (SyrotraLiteSDK.INSTANCE?.accessType()) {
            AccessType.CRYPTOSHARK_LIB_ACCESS -> {
                return marketItems
            }
            else -> {
            }
        }

        //accountSavings
        marketItems.add(MarketItemType.SAVINGS_ACCOUNTS)

        return marketItems
    }

}
