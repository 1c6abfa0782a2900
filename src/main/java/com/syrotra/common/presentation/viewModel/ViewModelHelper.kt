package com.syrotra.common.presentation.viewModel

/** Keeps the component the lite SDK's view models are built with. */
object ViewModelHelper {
    lateinit var component: Any
        private set

    fun init(component: Any) {
        this.component = component
    }
}
