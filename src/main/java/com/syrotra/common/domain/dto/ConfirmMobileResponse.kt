package com.syrotra.common.domain.dto

/** The tokens a confirmed phone number signs in with. */
data class ConfirmMobileResponse(val access_token: String?, val refresh_token: String?, val expires_in: Long)
