package com.syrotra.litesdk.screens.common.presentation.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syrotra.common.presentation.activity.CommonActivity
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.presentation.viewModel.CommonViewModel

/**
 * A lite SDK screen: it makes its view model, hands the analytics events the view model posts to
 * the activity, shows the view model's errors in its tvError text and its alerts in a dialog.
 */
abstract class CommonViewModelFragment<VM : CommonViewModel<*>>(@LayoutRes layout: Int, private val type: Class<VM>) :
    Fragment(layout) {
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.viewState.handleAnalytics.observe(viewLifecycleOwner) { (requireActivity() as CommonActivity).handleAnalytics(it) }
        viewModel.errors.observe(viewLifecycleOwner) { showError(it.message) }
        viewModel.alerts.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext()).setMessage(it).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    protected fun showError(message: String?) {
        requireView().findViewById<TextView>(R.id.tvError).text = message
    }
}
