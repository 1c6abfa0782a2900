package com.syrotra.litesdk.screens.auth.createPin.domain.entity

import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinViewState

object TypeEntity {
    fun apply(viewState: CreatePinViewState, type: CreatePinType?) {
        viewState.type = type
    }
}
