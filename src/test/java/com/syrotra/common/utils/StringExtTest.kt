package com.syrotra.common.utils

import android.graphics.Typeface
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class StringExtTest {

    @Test
    fun removeWhitespacesDropsOnlySpaces() {
        assertEquals("12\t3\n4", " 1 2\t3 \n4 ".removeWhitespaces())
    }

    @Test
    fun signOfBigDecimalAndDouble() {
        assertEquals("", BigDecimal("0.000").getSign())
        assertEquals("-", BigDecimal("-0.01").getSign())
        assertEquals("+", BigDecimal("3").getSign())
        assertEquals("", 0.0.getSign())
        assertEquals("-", (-2.5).getSign())
        assertEquals("+", 0.1.getSign())
    }

    @Test
    fun htmlBecomesBoldSpannable() {
        val spanned = "<b>x</b>".toHtmlSpannable()
        assertEquals("x", spanned.toString())
        val spans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Typeface.BOLD, spans[0].style)
        assertEquals(0, spanned.getSpanStart(spans[0]))
        assertEquals(1, spanned.getSpanEnd(spans[0]))
    }
}
