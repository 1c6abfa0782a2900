/*
 * Callback for the transfer-phone database refresh started by SendByPhoneViewModel; it ignores the
 * HistoryItem and only logs success.
 */
package com.syrotra.transactions.screens.sendByPhone.presentation

import com.syrotra.common.data.api.history.HistoryItem
import com.syrotra.common.domain.dto.JICommonNetworkResponse

import timber.log.Timber

internal object UploadedPhonesCallback : JICommonNetworkResponse<HistoryItem>() {
    override fun onResponseSuccess(historyItem: HistoryItem?) {
        Timber.i("phones uploaded MOBILE")
    }
}
