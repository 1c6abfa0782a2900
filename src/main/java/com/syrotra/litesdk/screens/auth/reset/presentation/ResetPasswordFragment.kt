package com.syrotra.litesdk.screens.auth.reset.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class ResetPasswordFragment : CommonViewModelFragment<ResetPasswordViewModel>(R.layout.fragment_reset_password, ResetPasswordViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phone = view.findViewById<EditText>(R.id.etPhone)
        if (savedInstanceState == null) {
            viewModel.setup(arguments?.getString("ARG_PHONE"))
            viewModel.sendAnalyticsOpenScreen()
            viewModel.sendAnalyticsResetStarted()
        }
        phone.setText(viewModel.viewState.phone.value)
        phone.doAfterTextChanged { viewModel.onPhoneUpdated(it.toString()) }
        view.findViewById<View>(R.id.btnContinue).setOnClickListener { viewModel.resetPassword() }
    }
}
