package com.syrotra.common.utils

import com.syrotra.common.R
import com.syrotra.common.presentation.SyrotraCommon

/** Texts that take values, filled from their string resources. */
@Suppress("FunctionName")
object FormattedString {
    fun dashboard_payin_desc_html(minBuyValue: String, percentValueBuy: String, percentValueSellBuy: String): String =
        SyrotraCommon.appContext.getString(R.string.dashboard_payin_desc_html, minBuyValue, percentValueBuy, percentValueSellBuy)

    fun coins_count(count: String): String = SyrotraCommon.appContext.getString(R.string.coins_count, count)
}
