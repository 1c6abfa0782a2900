package com.syrotra.common.utils

import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.navigation.NavController

/** Navigates to an action or destination; one the graph lacks is logged and ignored. */
fun NavController.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(resId) == null && graph.findNode(resId) == null) {
        Log.w("navigateSafe", "No destination 0x${Integer.toHexString(resId)} in the graph; arguments: $args")
        return
    }
    navigate(resId, args)
}
