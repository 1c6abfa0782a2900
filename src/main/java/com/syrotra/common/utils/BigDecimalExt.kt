package com.syrotra.common.utils

import java.math.BigDecimal

/** The number a user typed (spaces ignored, "," as the decimal point); zero for none or no number. */
fun String?.toBigDecimalSafe(): BigDecimal =
    this?.replace(" ", "")?.replace(',', '.')?.toBigDecimalOrNull()?.takeIf { it.signum() != 0 } ?: BigDecimal.ZERO
