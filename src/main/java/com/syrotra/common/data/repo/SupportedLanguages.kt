package com.syrotra.common.data.repo

import com.syrotra.common.domain.dto.Language

/** The languages the app is offered in. */
enum class SupportedLanguages(val code: String, val title: String) {
    English("EN", "English"), Korean("KO", "한국어"), Russian("RU", "Русский"), Portuguese("PT", "Português"),
    Spanish("ES", "Español"), Thai("TH", "ไทย"), German("DE", "Deutsch"), Italian("IT", "Italiano"), French("FR", "Français"),
    Turkish("TR", "Türkçe"), Slovenian("SI", "Slovenščina"), Croatian("HR", "Hrvatski");

    val language get() = Language(code, title)
}
