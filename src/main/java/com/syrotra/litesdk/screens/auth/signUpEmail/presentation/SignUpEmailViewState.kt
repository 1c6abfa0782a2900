/*
 * Holds the observable state of the sign-up email screen. It carries a progress flag, a
 * description text resource, the entered email, the sign-up and PIN types, and one-shot events for
 * auth-ready and navigate-up.
 */
package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.syrotra.common.domain.dto.SingleLiveEvent
import com.syrotra.common.presentation.analytics.amplitude.Screens
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType

class SignUpEmailViewState : CommonViewState() {
    var showProgress = MutableLiveData(true)
    var signUpEmailType: SignUpEmailType? = null
    var descriptionTextRes = MutableLiveData(0)
    var email = MutableLiveData<String?>(null)
    /**
     * Recomputed from email while observed: a null or empty email gives false, and for example "a"
     * gives true.
     */
    val isAddEmailEnabled: LiveData<Boolean> = Transformations.map(email) { !it.isNullOrEmpty() }
    var createPinType: CreatePinType = CreatePinType.SIGN_IN
    val onAuthReady = SingleLiveEvent<Unit>()
    var emailVerified = false
    val onNavigateUp = SingleLiveEvent<Unit>()
    val analyticsScreenTag = Screens.SIGN_UP_EMAIL.value
}
