package com.syrotra.transactions.screens.common.viewModel

import androidx.lifecycle.LiveData
import com.syrotra.common.domain.dto.ApiError

/** A screen state with an error of its own to show. */
interface HasError {
    val error: LiveData<ApiError>
}
