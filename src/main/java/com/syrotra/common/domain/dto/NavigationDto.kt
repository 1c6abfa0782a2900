package com.syrotra.common.domain.dto

import android.os.Bundle

/** A destination to open, with its arguments. */
data class NavigationDto(val id: Int, val bundle: Bundle? = null)
