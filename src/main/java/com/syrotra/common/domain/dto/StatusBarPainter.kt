package com.syrotra.common.domain.dto

import android.view.Window

object StatusBarPainter {
    fun setStatusBarColor(window: Window?, color: Int) {
        window?.statusBarColor = color
    }
}
