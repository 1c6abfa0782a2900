package com.syrotra.litesdk.screens.auth.signIn.presentation

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class SignInFragment : CommonViewModelFragment<SignInViewModel>(R.layout.fragment_sign_in, SignInViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val password = view.findViewById<EditText>(R.id.etPassword)
        view.findViewById<EditText>(R.id.etPhone).doAfterTextChanged { viewModel.onPhoneUpdated(it.toString()) }
        password.doAfterTextChanged { viewModel.onPasswordUpdated(it.toString()) }
        view.findViewById<View>(R.id.ivEye).setOnClickListener { viewModel.onShowEyeClicked() }
        view.findViewById<View>(R.id.tvForgotPassword).setOnClickListener { viewModel.resetPassword() }
        view.findViewById<View>(R.id.btnSignIn).setOnClickListener {
            viewModel.sendAnalyticsSignInStarted()
            viewModel.signIn()
        }
        viewModel.viewState.passwordHidden.observe(viewLifecycleOwner) {
            password.transformationMethod =
                if (it) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        }
        if (savedInstanceState == null) viewModel.sendAnalyticsStart()
    }
}
