/*
 * Holds the fixed parameter-value strings, each constant carrying its text in value. Blank lines
 * group the constants into buttons, outcomes, document types, onboarding and sign-up steps, tabs,
 * inner pages, banners, transfer methods and copy actions. Renaming a constant leaves its text
 * alone, while editing the string changes what value returns. Kotlin's valueOf matches the
 * constant name, not value, so finding a constant from its text means scanning entries.
 */
package com.syrotra.common.presentation.analytics.amplitude

enum class ParamsValues(val value: String) {
    CLOSE("close"),
    START_VERIFICATION("start_verification"),
    TAP_BACK("tap_back"),

    ALLOW("allow"),
    RESEND_CODE("resend_code"),

    GOT_IT("got_it"),
    CONTINUE("continue"),
    NEXT("next"),
    NEXT_STEP("next_step"),
    SUBMIT("submit"),
    DONE("done"),

    /**
     * SUCCESS, FAILED and NONE use lowercase text, and Screens.COMMON also carries the text none,
     * so the two read the same once turned into strings.
     */
    SUCCESS("success"),
    FAILED("failed"),
    NONE("none"),

    /**
     * KYC0 is the lowercase kyc0, while KYC1 and KYC2 at the end use uppercase, so the three level
     * texts differ in case.
     */
    KYC0("kyc0"),

    CONFIRM("confirm"),
    SEND_LINK("send_link"),
    CLOSE_LINK("close_link"),

    /**
     * These two values contain a space instead of an underscore, unlike the other document-flow
     * values around them.
     */
    INTERNATIONAL_PASSPORT("international passport"),
    NATIONAL_ID("national id"),
    TAKE_PHOTO("take_photo"),
    TRY_AGAIN("try_again"),
    RETAKE("retake"),
    SUBMIT_PHOTO("submit_photo"),

    ONBOARDING_WS_1("onboarding_ws_1"),
    ONBOARDING_WS_2("onboarding_ws_2"),
    ONBOARDING_WS_3("onboarding_ws_3"),
    ONBOARDING_WS_4("onboarding_ws_4"),
    ONBOARDING_WS_5("onboarding_ws_5"),
    SIGN_UP_LEVEL("sign_up_level"),
    SIGN_UP_GOAL("sign_up_goal"),

    GET_STARTED_WS1("get_started_ws1"),
    GET_STARTED_WS2("get_started_ws2"),
    GET_STARTED_WS3("get_started_ws3"),
    GET_STARTED_WS4("get_started_ws4"),
    SIGN_UP_PIN("sign_up_pin"),
    SIGN_UP_REFERRAL_GIFT("sign_up_referral_gift"),

    SIGN_UP("sign_up"),
    CREATE_ACCOUNT("create_account"),

    SIGN_IN_PIN("sign_in_pin"),
    SIGN_IN("sign_in"),
    /**
     * RESET_PSW and RESET_PASSWORD are separate constants with separate texts, so one cannot stand
     * in for the other.
     */
    RESET_PSW("reset_psw"),
    RESET_PIN("reset_pin"),
    RESET_PASSWORD("reset_password"),
    RESET_SUCCESS("reset_success"),

    CHANGE_PASSWORD("change_password"),

    DASHBOARD_TAB("dashboard_tab"),
    CARD_TAB("card_tab"),
    MARKET_TAB("market_tab"),
    HISTORY_TAB("history_tab"),
    PROFILE_TAB("profile_tab"),

    IBAN("iban"),
    TOP_UP_INNER_PAGE("top_up_inner_page"),
    SEND_INNER_PAGE("send_inner_page"),
    CASH_OUT_INNER_PAGE("cash_out_inner_page"),
    WALLET_PAGE("wallet_page"),

    TOP_UP("top_up"),
    SEND("send"),
    EXCHANGE("exchange"),
    CASH_OUT("cash_out"),

    SHOW_WALLETS("show_wallets"),
    HIDE_WALLETS("hide_wallets"),

    /**
     * Each text in this group starts with banner_, so the whole group can be picked out by that
     * prefix.
     */
    BANNER_IBAN("banner_iban"),
    BANNER_QUICK_BUY("banner_quick_buy"),
    BANNER_QUICK_BUY_FIRST_TIME("banner_quick_buy_first_time"),
    BANNER_CRPT_BUY("banner_crpt_buy"),
    BANNER_CRPT_HISTORY("banner_crpt_history"),
    BANNER_CRPT_BURNING("banner_crpt_burning"),
    BANNER_DEPOSITS("banner_deposits"),
    BANNER_TRANSFER_SEND("banner_transfer_send"),
    BANNER_TRANSFER_BUY("banner_transfer_buy"),
    BANNER_TRANSFER_WITHDRAW_CARD("banner_transfer_withdraw_card"),
    BANNER_VIRTUAL_CARD("banner_virtual_card"),
    BANNER_PLASTIC_CARD("banner_plastic_card"),
    BANNER_GENERAL_CARD("banner_general_card"),
    BANNER_REFERRAL("banner_referral"),
    BANNER_AI_PREDICTIONS("banner_ai_predictions"),
    BANNER_BANK_TRANSFER("banner_bank_transfer"),
    BANNER_MOBILE_TOP_UP("banner_mobile_top_up"),


    BUY_CRYPTO("buy_crypto"),
    BANK_ACCOUNT("bank_account"),
    RECEIVE("receive"),

    BY_PHONE_NUMBER("by_phone_number"),
    BY_WALLET("by_wallet"),

    TO_CARD("to_card"),
    TO_BANK_ACCOUNT("to_bank_account"),

    STORY("story"),
    BUY("buy"),
    SEND_BY_PHONE("send_by_phone"),

    QUOTES("quotes"),

    SEND_BY_WALLET("send_by_wallet"),
    COPY_ADDRESS("copy_address"),
    CREATE_IBAN("create_iban"),
    PASS_THE_VERIFICATION("pass_the_verification"),
    RESUBMIT_DOCUMENTS("resubmit_documents"),

    COPY_BENEFICIARY("copy_beneficiary"),
    /**
     * The IBAN and BIC parts keep their capitals inside the text, so copy_IBAN_number and
     * copy_iban_number are different strings.
     */
    COPY_IBAN_NUMBER("copy_IBAN_number"),
    COPY_BIC_CODE("copy_BIC_code"),
    COPY_BENEFICIARY_BANK_NAME("copy_beneficiary_bank_name"),
    COPY_BENEFICIARY_BANK_COUNTRY("copy_beneficiary_bank_country"),

    //KYC limits modal
    INCREASE_LIMITS("increase_limits"),
    VERIFY_MY_IDENTITY("verify_my_identity"),

    FIRST_PURCHASE("first_purchase"),

    KYC1("KYC1"),
    KYC2("KYC2")
}
