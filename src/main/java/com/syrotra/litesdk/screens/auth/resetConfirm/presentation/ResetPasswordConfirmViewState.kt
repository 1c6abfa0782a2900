package com.syrotra.litesdk.screens.auth.resetConfirm.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.presentation.analytics.amplitude.Screens
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType

class ResetPasswordConfirmViewState : CommonViewState() {
    val phone = MutableLiveData<String?>()
    val smsCode = MutableLiveData<String?>()
    var createPinType = CreatePinType.RESET
    val analyticsScreenTag = Screens.RESET_CONFIRMATION.value
}
