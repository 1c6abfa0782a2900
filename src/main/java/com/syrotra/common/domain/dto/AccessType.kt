package com.syrotra.common.domain.dto

import java.util.Locale

/** The flavour the program runs as: the full app, the lite SDK or one partner's library build. */
enum class AccessType(val defLocale: Locale) {
    FULL_ACCESS(Locale.US),
    LITE_SDK_ACCESS(Locale.US),
    CRYPTOSHARK_LIB_ACCESS(Locale.US),
    DREAMBIT_LIB_ACCESS(Locale.US),
    GLEEC_LIB_ACCESS(Locale.US),
    MANGOBANK_LIB_ACCESS(Locale.US),
    MINERTA_LIB_ACCESS(Locale.US),
    MONBANC_LIB_ACCESS(Locale.US),
    PAYZUS_LIB_ACCESS(Locale.US),
    PONS_LIB_ACCESS(Locale.US),
    WAVETOMARKETS_LIB_ACCESS(Locale.US),
    YAWA_LIB_ACCESS(Locale.US);

    companion object {
        fun getAccessType(name: String) = valueOf(name)
    }
}
