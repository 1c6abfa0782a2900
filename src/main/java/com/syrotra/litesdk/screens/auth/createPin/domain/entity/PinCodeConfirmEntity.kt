package com.syrotra.litesdk.screens.auth.createPin.domain.entity

import android.os.Handler
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.presentors.CachePresenter
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinViewState

/**
 * The confirmation of the new PIN: a match stores it, opens the session and refreshes the cache;
 * a mismatch is refused and the PIN is asked for again.
 */
object PinCodeConfirmEntity {
    fun apply(viewState: CreatePinViewState, pinCode: String, auth: SyrotraAuth, cachePresenter: CachePresenter, handler: Handler) {
        if (pinCode == viewState.pinCode) {
            auth.savePinCode(pinCode)
            auth.setAuthenticated()
            cachePresenter.startCacheUpdate()
            handler.post { viewState.pinCreated.value = Unit }
        } else {
            viewState.pinCode = null
            viewState.isConfirmStep.value = false
            viewState.error.value = ApiError(SyrotraCommon.getString(R.string.create_pin_mismatch))
        }
    }
}
