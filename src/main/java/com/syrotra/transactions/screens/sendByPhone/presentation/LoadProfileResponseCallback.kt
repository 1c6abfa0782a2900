package com.syrotra.transactions.screens.sendByPhone.presentation

import com.syrotra.common.data.api.profile.Profile
import com.syrotra.common.domain.dto.JICommonNetworkResponse

class LoadProfileResponseCallback(private val viewState: SendByPhoneViewState) : JICommonNetworkResponse<Profile>() {
    override fun onResponseSuccess(response: Profile) {
        viewState.profile.value = response
    }
}
