package com.syrotra.litesdk.screens.auth.resetConfirm.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class ResetPasswordConfirmFragment :
    CommonViewModelFragment<ResetPasswordConfirmViewModel>(R.layout.fragment_reset_password_confirm, ResetPasswordConfirmViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.setup(arguments?.getString("ARG_PHONE"), arguments?.getSerializable("ARG_CREATE_PIN_TYPE") as? CreatePinType ?: CreatePinType.RESET)
            viewModel.sendAnalyticsOpenScreen()
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            viewModel.sendSmsCode(view.findViewById<EditText>(R.id.etCode).text.toString())
        }
        view.findViewById<View>(R.id.tvResend).setOnClickListener { viewModel.resendSms() }
    }
}
