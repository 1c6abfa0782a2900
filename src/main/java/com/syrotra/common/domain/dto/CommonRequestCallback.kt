package com.syrotra.common.domain.dto

import androidx.annotation.StringRes

interface CommonRequestCallback {
    fun onNetworkResumed()
    fun onNetworkSuspended()
    fun showError(error: String?)
    fun showError(error: ApiError)
    fun showError(@StringRes messageResId: Int)
    fun showLoader()
    fun hideLoader()

    /** The user's session ended: sign out. */
    fun logout() {}
}
