package com.syrotra.common.data.repo

import android.content.Context
import com.akexorcist.localizationactivity.core.LanguageSetting
import java.util.Locale
import javax.inject.Inject

/** The language the app shows itself in. */
class LocaleRepository @Inject constructor(private val context: Context) {
    fun getCurrentLocaleSync(): Locale = LanguageSetting.getLanguage(context)
}
