package com.syrotra.litesdk.screens.auth.signUpEmail.domain.dto

/** Why the e-mail step opens: after sign-up, or because sign-in asks for an e-mail. */
enum class SignUpEmailType { SIGN_UP, SETUP_EMAIL }
