package com.syrotra.litesdk.screens.auth.createPin.domain.dto

/** The flow a PIN is created in. */
enum class CreatePinType(val value: String) {
    SIGN_UP("sign_up"), SIGN_IN("sign_in"), RESET("reset")
}
