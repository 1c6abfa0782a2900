/*
 * Sets the default language from the current access type before the localization base class's
 * onCreate runs. For any access type other than FULL_ACCESS, it also forces that language once,
 * keeping a marker in a private preferences file.
 */
package com.syrotra.common.presentation.activity

import android.content.Context
import android.os.Bundle
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.syrotra.common.domain.dto.AccessType
import com.syrotra.common.presentation.SyrotraCommon

open class LocaleAwareCompatActivity : LocalizationActivity() {

    companion object {
        /**
         * This is the name of the preferences file, not a key; DEFAULT_LANGUAGE is the key stored
         * inside that file.
         */
        private const val PREFERENCE_LANGUAGE = "pref_language"
        private const val DEFAULT_LANGUAGE = "crpt_def_language"
    }

    private fun setPreference(context: Context, key: String, value: String) {
        val sp = context.getSharedPreferences(PREFERENCE_LANGUAGE, Context.MODE_PRIVATE)
        sp.edit().putString(key, value).apply()
    }

    private fun getPreference(context: Context, key: String, defaultValue: String? = null): String? {
        val sp = context.getSharedPreferences(PREFERENCE_LANGUAGE, Context.MODE_PRIVATE)
        return sp.getString(key, defaultValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val context = this
        LanguageSetting.setDefaultLanguage(context, SyrotraCommon.getInstance(context).accessType().defLocale)
        if (SyrotraCommon.getInstance(context).accessType() != AccessType.FULL_ACCESS) {
            // если это нулл следовательно язык надо обновить
            if (getPreference(context, DEFAULT_LANGUAGE) == null) {
                val lang = SyrotraCommon.getInstance(context).accessType().defLocale
                val stringLang = lang.language
                // The marker is written before setLanguage, so later launches skip this block even
                // if the user changes language afterward.
                setPreference(context, DEFAULT_LANGUAGE, stringLang)
                setLanguage(lang)
            }
        }
        // super.onCreate comes last so the language chosen above is already set when the base
        // class runs.
        super.onCreate(savedInstanceState)
    }
}
