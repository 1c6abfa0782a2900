package com.syrotra.common.utils

import android.os.SystemClock
import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

/** A click listener that ignores a second tap within [interval] ms. */
fun View.setOnSingleClickListener(interval: Long = 600, onClick: (View) -> Unit) {
    var last = Long.MIN_VALUE / 2
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last < interval) return@setOnClickListener
        last = now
        onClick(it)
    }
}
