package com.syrotra.litesdk.screens.auth.enterPin.presentation

import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.SyrotraAuth
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.presentors.CachePresenter
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel
import javax.inject.Inject

/** The lock screen: the stored PIN opens the session. */
class EnterPinViewModel : CommonViewModel<EnterPinViewState>() {
    @Inject
    lateinit var syrotraAuth: SyrotraAuth

    @Inject
    lateinit var cachePresenter: CachePresenter

    init {
        viewModelComponent.inject(this)
    }

    override fun initViewState() = EnterPinViewState()

    fun onPinEntered(pinCode: String) {
        if (syrotraAuth.isPinCodeValid(pinCode)) handleAuthorizedSuccess()
        else onError(ApiError(SyrotraCommon.getString(R.string.enter_pin_wrong)))
    }
}
