package com.syrotra.common.utils

import com.syrotra.common.R
import com.syrotra.common.presentation.SyrotraCommon

object PluralUtils {
    fun formatCoinsPlural(count: Int): String = SyrotraCommon.appContext.resources.getQuantityString(R.plurals.coins, count, count)
}
