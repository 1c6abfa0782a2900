package com.syrotra.common.domain.dto

data class Language(val code: String, val name: String)
