// Stand-in for the com.akexorcist localization library, which no registry serves: an activity that
// shows itself in the language LanguageSetting keeps, and recreates itself when it changes.
package com.akexorcist.localizationactivity.ui

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.akexorcist.localizationactivity.core.LanguageSetting
import java.util.Locale

open class LocalizationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        applyLanguage(LanguageSetting.getLanguage(this))
        super.onCreate(savedInstanceState)
    }

    fun getCurrentLanguage(): Locale = LanguageSetting.getLanguage(this)

    fun setLanguage(locale: Locale) {
        if (locale == getCurrentLanguage()) return
        LanguageSetting.setLanguage(this, locale)
        recreate()
    }

    @Suppress("DEPRECATION")
    private fun applyLanguage(locale: Locale) {
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration).apply { setLocale(locale) }
        resources.updateConfiguration(configuration, resources.displayMetrics)
        applicationContext.resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
