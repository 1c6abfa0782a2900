package com.syrotra.common.domain.dto

/** A 4xx answer of the backend: its status code and the message it gave. */
open class ClientErrorResponse<T>(code: Int, val errorMessage: String?) : ApiError(errorMessage, code)
