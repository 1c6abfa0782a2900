package com.syrotra.litesdk.screens.auth.signUp.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class SignUpFragment : CommonViewModelFragment<SignUpViewModel>(R.layout.fragment_sign_up, SignUpViewModel::class.java) {
    private val referralReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = viewModel.onReferralCodeReceived()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val state = viewModel.viewState
        val password = view.findViewById<EditText>(R.id.etPassword)
        val referral = view.findViewById<EditText>(R.id.etReferral)
        val terms = view.findViewById<CheckBox>(R.id.cbTerms)
        if (savedInstanceState == null) {
            viewModel.sendAnalyticsOpenScreen()
            viewModel.initView()
            viewModel.onReferralCodeReceived()
        }
        view.findViewById<EditText>(R.id.etPhone).let {
            it.doAfterTextChanged { text -> viewModel.onPhoneUpdated(text.toString()) }
            showError(it, state.errorPhone)
        }
        password.doAfterTextChanged { viewModel.onPasswordUpdated(it.toString()) }
        showError(password, state.errorPassword)
        showError(referral, state.errorReferral)
        showError(terms, state.errorTerms)
        state.referralCodeReceived.observe(viewLifecycleOwner) { if (referral.text.toString() != it) referral.setText(it) }
        referral.doAfterTextChanged { viewModel.onReferralCodeUpdated(it.toString()) }
        terms.setOnCheckedChangeListener { _, checked -> viewModel.onTermsOfUseCheckedChange(checked) }
        view.findViewById<View>(R.id.ivEye).setOnClickListener { viewModel.onShowEyeClicked() }
        state.isPasswordHidden.observe(viewLifecycleOwner) {
            password.transformationMethod =
                if (it) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
        }
        view.findViewById<View>(R.id.btnNext).setOnClickListener { viewModel.signUp() }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(referralReceiver, IntentFilter("action_referral_code_updated"))
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(referralReceiver)
        super.onDestroyView()
    }

    private fun showError(field: TextView, error: LiveData<String?>) = error.observe(viewLifecycleOwner) { field.error = it }
}
