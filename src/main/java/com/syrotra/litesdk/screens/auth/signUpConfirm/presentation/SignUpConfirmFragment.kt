package com.syrotra.litesdk.screens.auth.signUpConfirm.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class SignUpConfirmFragment :
    CommonViewModelFragment<SignUpConfirmViewModel>(R.layout.fragment_sign_up_confirm, SignUpConfirmViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) viewModel.sendAnalyticsStart()
        val state = viewModel.viewState
        state.phoneNumber.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tvPhone).text = it }
        state.error.observe(viewLifecycleOwner) { showError(it) }
        state.onSmsResent.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), R.string.sms_code_resent, Toast.LENGTH_SHORT).show() }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            viewModel.sendSmsCode(view.findViewById<EditText>(R.id.etCode).text.toString())
        }
        view.findViewById<View>(R.id.tvResend).setOnClickListener { viewModel.resendSms() }
    }
}
