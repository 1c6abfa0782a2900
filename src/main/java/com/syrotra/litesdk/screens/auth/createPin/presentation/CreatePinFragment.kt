package com.syrotra.litesdk.screens.auth.createPin.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class CreatePinFragment : CommonViewModelFragment<CreatePinViewModel>(R.layout.fragment_create_pin, CreatePinViewModel::class.java) {
    companion object {
        const val ARG_CREATE_PIN_TYPE = "ARG_CREATE_PIN_TYPE"
        const val PIN_LENGTH = 4
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // Callers put the type either as the enum or as its value.
            viewModel.initWithType(when (val type = arguments?.get(ARG_CREATE_PIN_TYPE)) {
                is CreatePinType -> type
                else -> CreatePinType.values().find { it.value == type }
            })
            viewModel.sendAnalyticsStart()
        }
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val pin = view.findViewById<EditText>(R.id.etPin)
        viewModel.viewState.isConfirmStep.observe(viewLifecycleOwner) {
            title.setText(if (it) R.string.create_pin_confirm else R.string.create_pin_enter)
        }
        pin.doAfterTextChanged {
            val code = it.toString()
            if (code.length < PIN_LENGTH) return@doAfterTextChanged
            pin.text = null
            if (viewModel.viewState.isConfirmStep.value == true) viewModel.onPinCodeConfirmedEntered(code)
            else viewModel.onPinCodeEntered(code)
        }
        viewModel.viewState.error.observe(viewLifecycleOwner) { showError(it.message) }
        viewModel.viewState.pinCreated.observe(viewLifecycleOwner) {
            viewModel.sendAnalyticsPinCreated()
            viewModel.onPinCreatedSuccess()
        }
    }
}
