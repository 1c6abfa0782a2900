package com.gallelix.screens.common.presentation.fragments

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.gallelix.Syrotra
import com.syrotra.common.domain.dto.ICommonPresenter
import com.syrotra.common.domain.dto.StatusBarKind
import com.syrotra.common.presentation.SyrotraCommon

/** An app screen driven by a presenter: injected and attached on creation, and it may take back presses. */
abstract class WithPresenterCommonFragment : Fragment() {

    val navigationManager get() = SyrotraCommon.INSTANCE!!.navigationManager

    abstract fun getCommonPresenter(): ICommonPresenter<*>

    abstract fun attachViewToPresenter()

    abstract fun doInject()

    open fun kindOfStatusBar() = StatusBarKind.None

    /** True when the screen handled back itself. */
    open fun isBackPressedIntercept() = false

    fun fragmentComponent() = Syrotra.INSTANCE!!.fragmentComponent(requireActivity(), this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doInject()
        attachViewToPresenter()
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isBackPressedIntercept()) return
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        })
    }
}
