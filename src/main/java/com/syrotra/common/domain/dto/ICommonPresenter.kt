package com.syrotra.common.domain.dto

/** A presenter that drives one view. */
interface ICommonPresenter<V> {
    fun attachView(view: V)
}
