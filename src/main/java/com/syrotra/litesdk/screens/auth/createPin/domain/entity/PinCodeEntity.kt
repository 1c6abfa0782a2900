package com.syrotra.litesdk.screens.auth.createPin.domain.entity

import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinViewState

/** The first entry of the new PIN: kept, and the confirmation is asked for. */
object PinCodeEntity {
    fun apply(viewState: CreatePinViewState, pinCode: String) {
        viewState.pinCode = pinCode
        viewState.isConfirmStep.value = true
    }
}
