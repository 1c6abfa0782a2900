package com.syrotra.common.screens.phoneInputDialog.data.dto

import java.io.Serializable

data class PhoneInputBackDto(val phone: String) : Serializable
