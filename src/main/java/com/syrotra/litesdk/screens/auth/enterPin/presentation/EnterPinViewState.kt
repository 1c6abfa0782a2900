package com.syrotra.litesdk.screens.auth.enterPin.presentation

import com.syrotra.common.domain.dto.SingleLiveEvent
import com.syrotra.common.presentation.viewModel.CommonViewState

class EnterPinViewState : CommonViewState() {
    val authorizedSuccessTrigger = SingleLiveEvent<Boolean>()
}
