package com.syrotra.common.domain.dto

import okhttp3.ResponseBody

/** The 424 answer to a sign-in that needs a second factor: the session to confirm and the factors. */
class MFAErrorResponse(message: String?, val sessionId: String?, val factors: List<Factor>?) :
    ClientErrorResponse<ResponseBody>(424, message) {
    class Factor(val type: String?, val value: String?, val default: Boolean?)
}
