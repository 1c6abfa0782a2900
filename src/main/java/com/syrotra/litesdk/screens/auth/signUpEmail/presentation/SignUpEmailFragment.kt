package com.syrotra.litesdk.screens.auth.signUpEmail.presentation

import androidx.fragment.app.Fragment

class SignUpEmailFragment : Fragment() {
    companion object {
        const val ARG_SIGN_UP_EMAIL_TYPE = "ARG_SIGN_UP_EMAIL_TYPE"
        const val ARG_CREATE_PIN_TYPE = "ARG_CREATE_PIN_TYPE"
    }
}
