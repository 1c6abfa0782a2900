// Stand-in for the com.akexorcist localization library, which no registry serves: it keeps the
// chosen language in preferences, with a default used until one is chosen.
package com.akexorcist.localizationactivity.core

import android.content.Context
import java.util.Locale

object LanguageSetting {
    private const val PREFERENCES = "localization_setting"
    private const val LANGUAGE = "language"
    private const val DEFAULT_LANGUAGE = "default_language"

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun setDefaultLanguage(context: Context, locale: Locale) =
        preferences(context).edit().putString(DEFAULT_LANGUAGE, locale.toLanguageTag()).apply()

    fun setLanguage(context: Context, locale: Locale) =
        preferences(context).edit().putString(LANGUAGE, locale.toLanguageTag()).apply()

    fun getLanguage(context: Context): Locale = preferences(context).let {
        Locale.forLanguageTag(it.getString(LANGUAGE, null) ?: it.getString(DEFAULT_LANGUAGE, null) ?: return Locale.getDefault())
    }
}
