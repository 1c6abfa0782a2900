package com.syrotra.common.utils

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.syrotra.TestBackend
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.domain.dto.AccessType.CRYPTOSHARK_LIB_ACCESS
import com.syrotra.common.domain.dto.AccessType.DREAMBIT_LIB_ACCESS
import com.syrotra.common.domain.dto.AccessType.FULL_ACCESS
import com.syrotra.common.domain.dto.AccessType.PAYZUS_LIB_ACCESS
import com.syrotra.common.domain.dto.AccessType.PONS_LIB_ACCESS
import com.syrotra.common.domain.dto.AccessType.WAVETOMARKETS_LIB_ACCESS
import com.syrotra.litesdk.SyrotraLiteSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeatureUtilTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val sdk = TestBackend.freshProcess().let { SyrotraLiteSDK.getInstance(app) }

    private fun enabledFor(rule: () -> Boolean) = AccessType.values().filter { sdk.accessType = it; rule() }.toSet()

    @Test
    fun rulesFollowTheAccessType() {
        assertEquals(setOf(FULL_ACCESS), enabledFor { FeatureUtil.isIbanAvailable })
        assertEquals(setOf(FULL_ACCESS), enabledFor { FeatureUtil.isOnboardingAvailable })
        assertEquals(setOf(FULL_ACCESS), enabledFor { FeatureUtil.isCardsManualAvailable(preferences) })
        assertEquals(setOf(DREAMBIT_LIB_ACCESS, CRYPTOSHARK_LIB_ACCESS, WAVETOMARKETS_LIB_ACCESS, PONS_LIB_ACCESS, PAYZUS_LIB_ACCESS),
            enabledFor { FeatureUtil.isCardPaymentPromoOnly(preferences) })
        val all = AccessType.values().toSet()
        assertEquals(all - DREAMBIT_LIB_ACCESS - CRYPTOSHARK_LIB_ACCESS, enabledFor { FeatureUtil.isVerificationLevelsAvailable(preferences) })
        assertEquals(all - CRYPTOSHARK_LIB_ACCESS, enabledFor { FeatureUtil.isPredictsManualAvailable(null) })
        assertEquals(all - CRYPTOSHARK_LIB_ACCESS, enabledFor { FeatureUtil.isPredictsCRPTAvailable(preferences) })
        assertEquals(all - CRYPTOSHARK_LIB_ACCESS, enabledFor { FeatureUtil.isQuoteCRPTCurrencyAvailable() })
    }

    @Test
    fun storedOverridesWin() {
        preferences.edit().putBoolean("SHARED_PREF_PROMOCODE_ONLY", true).putBoolean("SHARED_PREF_HIDE_VIRIFICATION_LEVELS", true)
            .putBoolean("SHARED_PREF_HIDE_PREDICTS_MANUAL", true).putBoolean("SHARED_PREF_HIDE_PREDICTS_CRPT", true)
            .putBoolean("SHARED_PREF_HIDE_CARDS_MANUAL", true).commit()
        assertEquals(AccessType.values().toSet(), enabledFor { FeatureUtil.isCardPaymentPromoOnly(preferences) })
        assertEquals(emptySet<AccessType>(), enabledFor { FeatureUtil.isVerificationLevelsAvailable(preferences) })
        assertEquals(emptySet<AccessType>(), enabledFor { FeatureUtil.isPredictsManualAvailable(preferences) })
        assertEquals(emptySet<AccessType>(), enabledFor { FeatureUtil.isPredictsCRPTAvailable(preferences) })
        assertEquals(emptySet<AccessType>(), enabledFor { FeatureUtil.isCardsManualAvailable(preferences) })
    }
}
