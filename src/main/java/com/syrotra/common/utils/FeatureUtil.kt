/*
 * Decides whether app features are shown by combining optional boolean overrides stored in
 * SharedPreferences with the AccessType returned by SyrotraCommon.accessType(). The access type is
 * read fresh on each call, so nothing is cached here. Where a method takes preferences, the stored
 * flag is checked first and returns early. Hide flags force false, and the promo-only flag forces
 * true.
 */
package com.syrotra.common.utils

import android.content.SharedPreferences
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.presentation.SyrotraCommon

object FeatureUtil {

    /**
     * Only FULL_ACCESS enables IBAN; every other access type gets false.
     */
    val isIbanAvailable: Boolean
        get() {
            val accessType: AccessType = SyrotraCommon.accessType()
            return when (accessType) {
                AccessType.FULL_ACCESS -> true
                else -> false
            }

        }

    fun isCardPaymentPromoOnly(sharedPreferences: SharedPreferences): Boolean {
        // A stored true returns at once, whatever the access type. A missing key defaults to
        // false, so the access type decides.
        if (sharedPreferences.getBoolean("SHARED_PREF_PROMOCODE_ONLY", false)) return true
        val accessType: AccessType = SyrotraCommon.accessType()
        return when (accessType) {
            // These five library access types are limited to promo-code card payment. Any other
            // type, FULL_ACCESS included, gets false unless the preference is set.
            AccessType.DREAMBIT_LIB_ACCESS,
            AccessType.CRYPTOSHARK_LIB_ACCESS,
            AccessType.WAVETOMARKETS_LIB_ACCESS,
            AccessType.PONS_LIB_ACCESS,
            AccessType.PAYZUS_LIB_ACCESS -> true
            else -> false
        }

    }

    fun isVerificationLevelsAvailable(
            sharedPreferences: SharedPreferences): Boolean {
        if (sharedPreferences.getBoolean("SHARED_PREF_HIDE_VIRIFICATION_LEVELS", false)) return false
        val accessType: AccessType = SyrotraCommon.accessType()
        // Hidden for DREAMBIT and CRYPTOSHARK library access and shown for every other type.
        return when (accessType) {
            AccessType.DREAMBIT_LIB_ACCESS,
            AccessType.CRYPTOSHARK_LIB_ACCESS -> false
            else -> true
        }

    }

    fun isPredictsManualAvailable(sharedPreferences: SharedPreferences?): Boolean {
        // With null preferences the safe call yields null, which is not equal to true, so the
        // access type decides.
        if (sharedPreferences?.getBoolean("SHARED_PREF_HIDE_PREDICTS_MANUAL", false) == true) return false
        val accessType: AccessType = SyrotraCommon.accessType()
        return when (accessType) {
            AccessType.CRYPTOSHARK_LIB_ACCESS -> false
            else -> true
        }

    }

    fun isPredictsCRPTAvailable(sharedPreferences: SharedPreferences?): Boolean {
        if (sharedPreferences?.getBoolean("SHARED_PREF_HIDE_PREDICTS_CRPT", false) == true) return false
        val accessType: AccessType = SyrotraCommon.accessType()
        return when (accessType) {
            AccessType.CRYPTOSHARK_LIB_ACCESS -> false
            else -> true
        }

    }

    fun isCardsManualAvailable(sharedPreferences: SharedPreferences?): Boolean {
        if (sharedPreferences?.getBoolean("SHARED_PREF_HIDE_CARDS_MANUAL", false) == true) return false
        val accessType: AccessType = SyrotraCommon.accessType()
        // Unlike the predicts checks, this one defaults to hidden: only FULL_ACCESS shows it.
        return when (accessType) {
            AccessType.FULL_ACCESS -> true
            else -> false
        }

    }

    val isOnboardingAvailable: Boolean
        get() {
            val accessType: AccessType = SyrotraCommon.accessType()
            return when (accessType) {
                AccessType.FULL_ACCESS -> true
                else -> false
            }

        }

    fun isQuoteCRPTCurrencyAvailable(): Boolean {
        val accessType: AccessType = SyrotraCommon.accessType()
        return when (accessType) {
            // This check has no preference override; only CRYPTOSHARK library access hides the
            // currency.
            AccessType.CRYPTOSHARK_LIB_ACCESS -> false
            else -> true
        }

    }

}
