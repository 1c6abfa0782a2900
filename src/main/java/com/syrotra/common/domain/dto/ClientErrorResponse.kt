package com.syrotra.common.domain.dto

/** A 4xx answer of the backend: its status code, the message it gave and the field it names, if any. */
open class ClientErrorResponse<T>(code: Int, val errorMessage: String?, val field: String? = null) : ApiError(errorMessage, code)
