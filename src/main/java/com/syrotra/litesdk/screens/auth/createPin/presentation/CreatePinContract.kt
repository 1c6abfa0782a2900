package com.syrotra.litesdk.screens.auth.createPin.presentation

import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType

interface CreatePinContract {
    interface ViewModel {
        fun commonGetViewState(): CreatePinViewState
        fun initWithType(type: CreatePinType?)
        fun onPinCodeEntered(pinCode: String)
        fun onPinCodeConfirmedEntered(pinCode: String)
        fun onPinCreatedSuccess()
    }
}
