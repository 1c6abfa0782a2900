package com.syrotra.litesdk.screens.auth.signIn.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.presentation.analytics.amplitude.Screens
import com.syrotra.common.presentation.viewModel.CommonViewState

class SignInViewState : CommonViewState() {
    val phone = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()
    val passwordHidden = MutableLiveData(true)
    val analyticsScreenTag = Screens.SIGN_IN_START.value
}
