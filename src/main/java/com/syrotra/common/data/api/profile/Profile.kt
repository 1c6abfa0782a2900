package com.syrotra.common.data.api.profile

import java.io.Serializable

data class Profile(val phone: String?, val name: String?, val email: String?) : Serializable
