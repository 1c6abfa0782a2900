package com.syrotra.litesdk.screens.auth.signIn2faConfirm.presentation

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syrotra.litesdk.R

/** The two-factor step of a sign-in: it receives the sign-in and shows where the code went. */
class SignIn2faConfirmFragment : Fragment(R.layout.fragment_sign_in_2fa_confirm) {
    companion object {
        const val ARG_PHONE = "ARG_PHONE"
        const val ARG_PASSWORD = "ARG_PASSWORD"
        const val ARG_SESSION_ID = "ARG_SESSION_ID"
        const val ARG_HIDDEN_EMAIL = "ARG_HIDDEN_EMAIL"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvCodeSent).text =
            getString(R.string.sign_in_2fa_code_sent, arguments?.getString(ARG_HIDDEN_EMAIL) ?: "")
    }
}
