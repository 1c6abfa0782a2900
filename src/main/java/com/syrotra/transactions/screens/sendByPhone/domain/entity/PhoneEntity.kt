package com.syrotra.transactions.screens.sendByPhone.domain.entity

import com.syrotra.common.domain.utils.PhoneFormatterHelper
import com.syrotra.transactions.screens.sendByPhone.presentation.SendByPhoneViewState

/** The receiver's phone, written the way the user reads it (international, grouped). */
object PhoneEntity {
    fun apply(viewState: SendByPhoneViewState, phone: String) {
        viewState.phone.value = PhoneFormatterHelper.getInstance().run { toBackendPhone(phone)?.let { formatPhone(it) } }
    }
}
