package com.syrotra.common.data.api.signIn

data class SignInRequest(val phone: String?, val password: String?)
