package com.syrotra.common.domain.dto

enum class OnboardingType {
    Welcome, Exchange, TopUpMobile, SendCrypto, WithdrawToCard, InvitedByReferral, TwoFAPromo, PredictionsPromo,
    ZeroFeePromo, Iban, Vouchers
}
