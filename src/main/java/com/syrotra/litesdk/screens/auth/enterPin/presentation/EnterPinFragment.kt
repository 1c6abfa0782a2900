package com.syrotra.litesdk.screens.auth.enterPin.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.syrotra.common.domain.dto.Screens
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.presentation.CreatePinFragment
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class EnterPinFragment : CommonViewModelFragment<EnterPinViewModel>(R.layout.fragment_enter_pin, EnterPinViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pin = view.findViewById<EditText>(R.id.etPin)
        pin.doAfterTextChanged {
            val code = it.toString()
            if (code.length < CreatePinFragment.PIN_LENGTH) return@doAfterTextChanged
            pin.text = null
            viewModel.onPinEntered(code)
        }
        viewModel.viewState.authorizedSuccessTrigger.observe(viewLifecycleOwner) {
            viewModel.navigationManager.openScreen(Screens.DASHBOARD)
        }
    }
}
