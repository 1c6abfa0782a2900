package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.domain.dto.SingleLiveEvent
import com.syrotra.common.presentation.analytics.amplitude.Screens
import com.syrotra.common.presentation.viewModel.CommonViewState

class SignUpConfirmViewState : CommonViewState() {
    val phoneNumber = MutableLiveData<String>()
    val error = SingleLiveEvent<String>()
    val onSmsResent = SingleLiveEvent<Unit>()
    val analyticsScreenTag = Screens.SIGN_UP_CONFIRMATION.value
}
