package com.syrotra.common.data.api.signIn

/** Tokens of a sign-in, and what the user must still do: set an e-mail or a new password. */
data class SignInResponse(
    val access_token: String?,
    val refresh_token: String?,
    val expires_in: Long,
    val isEmailRequired: Boolean,
    val isPasswordExpired: Boolean
)
