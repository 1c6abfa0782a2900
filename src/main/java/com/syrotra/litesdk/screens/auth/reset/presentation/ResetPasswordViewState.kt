package com.syrotra.litesdk.screens.auth.reset.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.presentation.analytics.amplitude.Screens
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType

class ResetPasswordViewState : CommonViewState() {
    val phone = MutableLiveData<String?>()
    val createPinType = CreatePinType.RESET
    val analyticsScreenTag = Screens.RESET_START.value
}
