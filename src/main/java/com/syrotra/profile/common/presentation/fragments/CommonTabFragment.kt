package com.syrotra.profile.common.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.syrotra.common.domain.dto.ICommonPresenter
import com.syrotra.common.domain.dto.StatusBarKind
import com.syrotra.common.domain.dto.StatusBarPreferable
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.fragments.IHardwareBackPressed
import com.syrotra.common.utils.hide
import com.syrotra.common.utils.navigateSafe
import com.syrotra.common.utils.show
import com.syrotra.profile.R
import com.syrotra.profile.SyrotraProfile

/** A tab screen of the profile module, driven by a presenter: injected and attached on creation; it may take back presses. */
abstract class CommonTabFragment : Fragment(), StatusBarPreferable, IHardwareBackPressed {
    val navigationManager get() = SyrotraCommon.INSTANCE!!.navigationManager

    abstract fun getCommonPresenter(): ICommonPresenter<*>

    abstract fun attachViewToPresenter()

    abstract fun doInject()

    abstract fun getContainerView(): View?

    override fun kindOfStatusBar() = StatusBarKind.None

    override fun isBackPressedIntercept() = false

    override fun onBackPressed() {
        if (!isBackPressedIntercept()) findNavController().popBackStack()
    }

    fun fragmentComponent() = SyrotraProfile.instance.fragmentComponent()

    fun replaceFragment(id: Int, args: Bundle? = null) = findNavController().navigateSafe(id, args)

    open fun showLoader() {
        getContainerView()?.hide()
        view?.findViewById<View>(R.id.loading)?.show()
    }

    open fun hideLoader() {
        getContainerView()?.show()
        view?.findViewById<View>(R.id.loading)?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doInject()
        attachViewToPresenter()
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }
}
