package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import androidx.core.os.bundleOf
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinFragment
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.interactor.SignUpEmailInteractor
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import javax.inject.Inject
import okhttp3.ResponseBody

/** The e-mail step: stores the user's e-mail, then goes on to PIN creation. */
class SignUpEmailViewModel : CommonViewModel<SignUpEmailViewState>() {
    @Inject
    lateinit var signUpEmailInteractor: SignUpEmailInteractor

    init {
        viewModelComponent.inject(this)
        setupInteractors(signUpEmailInteractor)
    }

    override fun initViewState() = SignUpEmailViewState()

    fun setup(type: SignUpEmailType?, createPinType: CreatePinType?) = viewState.apply {
        signUpEmailType = type
        createPinType?.let { this.createPinType = it }
        descriptionTextRes.value = if (type == SignUpEmailType.SIGN_UP) R.string.sign_up_email_description else R.string.sign_up_email_required
        showProgress.value = false
    }

    fun onEmailChanged(email: String) {
        viewState.email.value = email.trim()
    }

    fun addEmail() = viewState.apply {
        showProgress.value = true
        signUpEmailInteractor.exec(email.value, object : JICommonNetworkResponse<ResponseBody>() {
            override fun onResponseSuccess(response: ResponseBody) {
                showProgress.value = false
                navigationManager.navigateTo(R.id.createPinFragment, bundleOf(CreatePinFragment.ARG_CREATE_PIN_TYPE to createPinType))
            }
        }, object : JICommonNetworkErrorResponse() {
            override fun onResponseError(error: ApiError?) {
                showProgress.value = false
                onError(error ?: ApiError(SyrotraCommon.getString(R.string.pqrlib_no_connection)))
            }
        })
    }
}
