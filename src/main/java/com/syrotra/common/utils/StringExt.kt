/*
 * Small formatting extensions that strip spaces, give a display sign prefix for numbers, and turn
 * HTML strings into Spanned text across API levels.
 */
package com.syrotra.common.utils

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.math.BigDecimal

fun String.removeWhitespaces(): String {
    // Only the plain space character is removed; tabs and newlines stay.
    return replace(" ", "")
}

fun BigDecimal.getSign() =
    when {
        // compareTo ignores scale, so 0.00 and 0 both give "". For example, -1.5 gives "-" and 2
        // gives "+".
        this.compareTo(BigDecimal.ZERO) == 0 -> ""
        this < BigDecimal.ZERO -> "-"
        else -> "+"
    }

/**
 * supporting Html annotation for multiple versions
 */
@Suppress("DEPRECATION")
fun String.toHtmlSpannable(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }

fun Double.getSign() =
    when {
        // -0.0 equals 0.0 here, so it also gives "".
        this == 0.toDouble() -> ""
        this < 0.toDouble() -> "-"
        else -> "+"
    }
