package com.syrotra.common.utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.syrotra.common.R
import com.syrotra.common.data.api.kyc.dto.InactiveReason
import com.syrotra.common.data.api.operationSettings.dto.KycLevel

/** The dialogs that stop an operation until the user passes a KYC level. */
@Suppress("ClassName")
object KYC_VerificationHelper {
    /**
     * Tells which verification the operation needs; KYC0 may be skipped, KYC2 and KYC3 lead to
     * their verification.
     */
    fun showNeedKyc2(
        fragment: Fragment,
        currentKycLevelList: List<KycLevel>?,
        kycLevelPermissibleList: List<KycLevel>,
        inactiveReason: InactiveReason,
        isKyc0Completed: Boolean,
        rejectedFormattedMessage: String?,
        onSkipKyc0: () -> Unit,
        kyc2Callback: () -> Unit,
        kyc3Callback: () -> Unit
    ) {
        val needed = kycLevelPermissibleList.first { it !in currentKycLevelList.orEmpty() }
        val message = listOfNotNull(fragment.getString(R.string.kyc_needed, needed.name.replace('_', ' ')),
            rejectedFormattedMessage.takeIf { inactiveReason == InactiveReason.Rejected }).joinToString("\n")
        val builder = AlertDialog.Builder(fragment.requireContext()).setMessage(message)
        if (needed == KycLevel.KYC_0 && !isKyc0Completed) builder.setPositiveButton(R.string.kyc_skip) { _, _ -> onSkipKyc0() }
        else builder.setPositiveButton(R.string.kyc_verify) { _, _ -> if (needed == KycLevel.KYC_3) kyc3Callback() else kyc2Callback() }
        builder.setNegativeButton(android.R.string.cancel, null).show()
    }
}
