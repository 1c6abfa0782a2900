/*
 * Keeps one shown flag per onboarding type in SharedPreferences, under a key built from the type's
 * string form.
 */
package com.gallelix.screens.onboardings.data

import android.content.SharedPreferences
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.OnboardingType
import javax.inject.Inject

class OnboardingStorage @Inject constructor(
        private val sharedPreferences: SharedPreferences
) {

    fun isOnboardingShown(onboardingType: OnboardingType): Boolean {
        // The access type comes from a fixed name rather than from the running SDK. Any result
        // other than full access reports every onboarding as already shown.
        return when (AccessType.getAccessType("FULL_ACCESS")) {
            AccessType.FULL_ACCESS -> {
                sharedPreferences.getBoolean(getKey(onboardingType), false)
            }
            else -> true
        }
    }

    fun setOnboardingShow(onboardingType: OnboardingType?, isShow: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(getKey(onboardingType), isShow)
        editor.apply()
    }

    fun reset() {
        val editor = sharedPreferences.edit()
        // The Welcome flag survives a reset, and every other type is removed in one batched apply.
        OnboardingType.values().filter { it != OnboardingType.Welcome }.forEach {
            editor.remove(getKey(it))
        }
        editor.apply()
    }

    private fun getKey(onboardingType: OnboardingType?): String {
        // A null type gives a key ending in "null", which is stored like any other key.
        return "ONBOARDING_STORAGE_$onboardingType"
    }

}
