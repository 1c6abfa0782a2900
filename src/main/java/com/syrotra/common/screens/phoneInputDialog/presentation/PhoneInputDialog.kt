package com.syrotra.common.screens.phoneInputDialog.presentation

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.syrotra.common.R
import com.syrotra.common.screens.phoneInputDialog.data.dto.PhoneInputBackDto

/** Asks for a phone number and hands it back to the screen that opened it under "PhoneInputBackDto". */
class PhoneInputDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            id = R.id.etPhone
            inputType = InputType.TYPE_CLASS_PHONE
            setText(arguments?.getString("ARG_PHONE"))
        }
        return AlertDialog.Builder(requireContext()).setTitle(R.string.sign_in_phone).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set("PhoneInputBackDto", PhoneInputBackDto(input.text.toString()))
            }.create()
    }
}
