/*
 * Lists the screen identifiers, each constant carrying its screen-name text in value, grouped by
 * the marker comments into auth, crypto buying, descriptor, receive, transfer, exchange, pay-out,
 * mobile top-up and KYC flows. Most payment flows repeat one sequence of main, confirmation,
 * success, pending and failed screens, and some add a ws or 3ds step. Declaration order sets each
 * constant's ordinal and the order of entries, while value stays fixed when constants move.
 */
package com.syrotra.common.presentation.analytics.amplitude

enum class Screens(val value: String) {
    /**
     * COMMON carries the text none rather than its own name, the same text as ParamsValues.NONE.
     */
    COMMON("none"),

    //----AUTH------
    SIGN_IN_START("sign_in_start"),
    RESET_START("reset_start"),
    SIGN_IN_2FA("sign_in_2fa"),

    SIGN_UP_START("sign_up_start"),
    SIGN_UP_CONFIRMATION("sign_up_confirmation"),
    SIGN_UP_EMAIL("sign_up_email"),
    SIGN_UP_SUCCESS("sign_up_success"),
    RESET_CONFIRMATION("reset_confirmation"),
    //--------end--------

    //-----BUY_CRYPTO------
    BUY_CRYPTO_WS("buy_crypto_ws"),
    BUY_CRYPTO_MAIN("buy_crypto_main"),
    BUY_CRYPTO_CONFIRMATION("buy_crypto_confirmation"),
    BUY_CRYPTO_3DS("buy_crypto_3ds"),
    BUY_CRYPTO_SUCCESS("buy_crypto_success"),
    BUY_CRYPTO_PENDING("buy_crypto_pending"),
    BUY_CRYPTO_FAILED("buy_crypto_failed"),
    //--------end--------

    //-----DESCRIPTOR----
    DESCRIPTOR_WS("descriptor_ws"),
    /**
     * Among the payment flows, only the descriptor flow has a start screen, and its 3ds screen
     * comes before main rather than after confirmation.
     */
    DESCRIPTOR_START("descriptor_start"),
    DESCRIPTOR_3DS("descriptor_3ds"),
    DESCRIPTOR_MAIN("descriptor_main"),
    DESCRIPTOR_SUCCESS("descriptor_success"),
    DESCRIPTOR_FAILED("descriptor_failed"),
    //--------end--------

    //-----RECEIVE_CRPT----
    RECEIVE_WALLET_MAIN("receive_wallet_main"),
    //--------end--------

    //----TRANSFER_PHONE
    TRANSFER_BY_PHONE_MAIN("transfer_by_phone_main"),
    TRANSFER_BY_PHONE_CONFIRMATION("transfer_by_phone_confirmation"),
    TRANSFER_BY_PHONE_SUCCESS("transfer_by_phone_success"),
    TRANSFER_BY_PHONE_PENDING("transfer_by_phone_pending"),
    TRANSFER_BY_PHONE_FAILED("transfer_by_phone_failed"),
    //--------end--------

    //----TRANSFER_WALLET
    TRANSFER_BY_WALLET_MAIN("transfer_by_wallet_main"),
    TRANSFER_BY_WALLET_CONFIRMATION("transfer_by_wallet_confirmation"),
    TRANSFER_BY_WALLET_SUCCESS("transfer_by_wallet_success"),
    TRANSFER_BY_WALLET_PENDING("transfer_by_wallet_pending"),
    TRANSFER_BY_WALLET_FAILED("transfer_by_wallet_failed"),
    //--------end--------

    //----EXCHANGE_CRPT
    EXCHANGE_WS("exchange_ws"),
    EXCHANGE_MAIN("exchange_main"),
    EXCHANGE_CONFIRMATION("exchange_confirmation"),
    EXCHANGE_SUCCESS("exchange_success"),
    EXCHANGE_PENDING("exchange_pending"),
    EXCHANGE_FAILED("exchange_failed"),
    //--------end--------

    //----PAY OUT----
    PAY_OUT_MAIN("pay_out_main"),
    PAY_OUT_CONFIRMATION("pay_out_confirmation"),
    PAY_OUT_SUCCESS("pay_out_success"),
    PAY_OUT_PENDING("pay_out_pending"),
    PAY_OUT_FAILED("pay_out_failed"),
    //--------end--------

    //----TOP_UP MOBILE----
    TOP_UP_MOBILE_MAIN("top_up_mobile_main"),
    TOP_UP_MOBILE_CONFIRMATION("top_up_mobile_confirmation"),
    TOP_UP_MOBILE_SUCCESS("top_up_mobile_success"),
    TOP_UP_MOBILE_PENDING("top_up_mobile_pending"),
    TOP_UP_MOBILE_FAILED("top_up_mobile_failed"),
    //--------end--------

    //----KYC----
    KYC0("kyc0"),
    /**
     * KYC_LIMITS_MODAL keeps capitals in its text, unlike the other kyc screens.
     */
    KYC_LIMITS_MODAL("KYC_limits_modal"),
    KYC2_START("kyc2_start"),
    KYC2_ADDRESS("kyc2_address"),
    KYC2_DOCUMENT("kyc2_document"),
    KYC2_PHOTO("kyc2_photo"),
    KYC2_PHOTO_TAKE("kyc2_photo_take"),
    KYC2_SUCCESS("kyc2_success"),
    /**
     * The KYC2 failure screen uses the text kyc2_fail, not the _failed suffix of the other flows.
     */
    KYC2_FAIL("kyc2_fail"),
    KYC1_IDENTITY_VERIFICATION("kyc1_identity_verification"),
    KYC1_RESIDENCE_VERIFICATION("kyc1_residence_verification"),
    KYC1_DOCUMENT_TYPE("kyc1_document_type"),
    /**
     * As the last constant it has no trailing comma, so adding an entry after it needs one.
     */
    KYC1_PERSONAL_DETAILS("kyc1_personal_details")
    //--------end--------

}
