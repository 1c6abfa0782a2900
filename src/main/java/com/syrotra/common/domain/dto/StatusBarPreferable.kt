package com.syrotra.common.domain.dto

/** A screen that tells how it wants the status bar. */
interface StatusBarPreferable {
    fun kindOfStatusBar(): StatusBarKind
}
