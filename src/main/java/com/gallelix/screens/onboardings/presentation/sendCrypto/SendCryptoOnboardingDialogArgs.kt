package com.gallelix.screens.onboardings.presentation.sendCrypto

import android.os.Bundle
import androidx.core.os.bundleOf
import com.syrotra.common.data.api.operationSettings.dto.OperationName

/** The arguments of the onboarding dialogs. */
data class SendCryptoOnboardingDialogArgs(val operationName: OperationName) {
    fun toBundle(): Bundle = bundleOf("operationName" to operationName)
}
