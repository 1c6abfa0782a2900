package com.syrotra.litesdk.screens.auth.createPin.presentation

import androidx.lifecycle.MutableLiveData
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.SingleLiveEvent
import com.syrotra.common.presentation.viewModel.CommonViewState
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType

class CreatePinViewState : CommonViewState() {
    var type: CreatePinType? = null
    var pinCode: String? = null
    val isConfirmStep = MutableLiveData(false)
    val pinCreated = SingleLiveEvent<Unit>()
    val error = SingleLiveEvent<ApiError>()
}
