package com.syrotra.litesdk.screens.auth.signUp.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.presentation.analytics.amplitude.Screens
import com.syrotra.common.presentation.viewModel.CommonViewState

class SignUpViewState : CommonViewState() {
    val phone = MutableLiveData<String?>()
    val password = MutableLiveData<String?>()
    val referralCode = MutableLiveData<String?>()
    val referralCodeReceived = MutableLiveData<String?>()
    var termsOfUseChecked = false
    val isPasswordHidden = MutableLiveData(true)
    val errorPhone = MutableLiveData<String?>()
    val errorPassword = MutableLiveData<String?>()
    val errorReferral = MutableLiveData<String?>()
    val errorTerms = MutableLiveData<String?>()
    val analyticsScreenTag = Screens.SIGN_UP_START.value
}
