package com.syrotra.common.domain.dto

open class ApiError(val message: String?, val code: Int = 0)
