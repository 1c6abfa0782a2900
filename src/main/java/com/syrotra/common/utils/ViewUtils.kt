package com.syrotra.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Hides the soft keyboard of [view], or of the activity's focused view when none is given. */
    fun closeKeyboard(context: Context, view: View?) {
        val target = view ?: (context as? Activity)?.let { it.currentFocus ?: it.window.decorView } ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(target.windowToken, 0)
    }

    /** Shows the soft keyboard for [view] (the window's focused view when none is given). */
    fun openKeyboard(view: View?, window: Window) {
        val target = view ?: window.currentFocus ?: return
        (target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }
}
