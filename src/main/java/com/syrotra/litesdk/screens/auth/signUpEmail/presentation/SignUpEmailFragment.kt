package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.auth.createPin.domain.dto.CreatePinType
import com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto.SignUpEmailType
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class SignUpEmailFragment : CommonViewModelFragment<SignUpEmailViewModel>(R.layout.fragment_sign_up_email, SignUpEmailViewModel::class.java) {
    companion object {
        const val ARG_SIGN_UP_EMAIL_TYPE = "ARG_SIGN_UP_EMAIL_TYPE"
        const val ARG_CREATE_PIN_TYPE = "ARG_CREATE_PIN_TYPE"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.setup(
            arguments?.getSerializable(ARG_SIGN_UP_EMAIL_TYPE) as? SignUpEmailType,
            arguments?.getSerializable(ARG_CREATE_PIN_TYPE) as? CreatePinType
        )
        val add = view.findViewById<View>(R.id.btnAddEmail)
        state.descriptionTextRes.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tvDescription).setText(it) }
        state.isAddEmailEnabled.observe(viewLifecycleOwner) { add.isEnabled = it }
        view.findViewById<EditText>(R.id.etEmail).doAfterTextChanged { viewModel.onEmailChanged(it.toString()) }
        add.setOnClickListener { viewModel.addEmail() }
    }
}
