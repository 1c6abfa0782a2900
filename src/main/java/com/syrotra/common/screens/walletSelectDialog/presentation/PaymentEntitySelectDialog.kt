package com.syrotra.common.screens.walletSelectDialog.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syrotra.common.R
import com.syrotra.common.data.api.wallets.list.IPaymentEntity

interface PaymentEntitySelectDialogCallback {
    fun onPaymentEntitySelected(paymentEntity: IPaymentEntity)
    fun onDismiss()
}

/** Lists the wallets to pay from, the selected one checked; a choice is handed back at once. */
class PaymentEntitySelectDialog : DialogFragment() {
    companion object {
        /** [withBackButton] is for dialogs that show a back arrow; this one closes with the system back. */
        fun show(fragmentManager: FragmentManager, walletsFiltered: List<IPaymentEntity>?, selectedPE: IPaymentEntity?,
                 callback: PaymentEntitySelectDialogCallback, withBackButton: Boolean) = PaymentEntitySelectDialog().also {
            it.entities = walletsFiltered.orEmpty()
            it.selected = selectedPE
            it.callback = callback
        }.show(fragmentManager, "PaymentEntitySelectDialog")
    }

    var entities: List<IPaymentEntity> = emptyList()
        private set
    private var selected: IPaymentEntity? = null
    private var callback: PaymentEntitySelectDialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(R.string.select_wallet)
            .setSingleChoiceItems(entities.map { it.currencyAmount?.formattedPrice() }.toTypedArray(), entities.indexOf(selected)) { dialog, which ->
                callback?.onPaymentEntitySelected(entities[which])
                dialog.dismiss()
            }.create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }
}
