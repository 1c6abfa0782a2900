/*
 * Base bottom sheet dialog fragment that adds shared behaviour to a Material BottomSheetDialog:
 * keyboard handling, loader and error snackbars, network notices, lifecycle logging and a
 * navigation listener that decides when onScreenOpened runs. onCreateDialog builds the dialog and
 * sends its back press to onBackPressed. A show listener captures mDialog, bottomSheet and
 * bottomSheetBehavior and forwards sheet state and slide events to onDialogStateChanged and
 * onDialogSlide. onPause sets wasPaused, and the destination listener writes prevDestination and
 * isDestinationChanged. onResume reads all three to decide whether to call onScreenOpened again.
 * Subclasses must call listenDestination to register the listener, and onDestroy removes it.
 */
package com.syrotra.common.presentation.bottomSheetDialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.syrotra.common.R
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.CommonRequestCallback
import com.syrotra.common.domain.dto.StatusBarKind
import com.syrotra.common.domain.dto.StatusBarPainter
import com.syrotra.common.domain.dto.StatusBarPreferable
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.presentation.activity.FragmentActivityCallbacks
import com.syrotra.common.presentation.analytics.AnalyticEvents
import com.syrotra.common.presentation.analytics.firebase.FirebaseAdapterMock
import com.syrotra.common.presentation.analytics.firebase.JIFirebaseAdapter
import com.syrotra.common.presentation.customViews.snackbarerror.ErrorSnackbar
import com.syrotra.common.presentation.fragments.IHardwareBackPressed
import com.syrotra.common.presentation.navigation.INavigationManager
import com.syrotra.common.utils.ViewUtils
import com.syrotra.common.utils.hide
import com.syrotra.common.utils.navigateSafe
import com.syrotra.common.utils.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CommonBottomSheetDialog : DaggerBottomSheetDialog(),
    CommonRequestCallback, StatusBarPreferable, IHardwareBackPressed {

    /**
     * Lazy because requireContext only works once the fragment is attached, so the first access
     * must come after attach.
     */
    val navigationManager: INavigationManager by lazy {
        SyrotraCommon.getInstance(requireContext()).navigationManager
    }
    var mDialog: Dialog? = null
    private var flags: Int? = null
    private var statusBarColor: Int? = null
    /**
     * When true, onDialogStateChanged and onDialogSlide push the sheet back to STATE_EXPANDED, so
     * the user cannot drag it down.
     */
    open var isDialogLocked: Boolean = false
    private var isWasFull: Boolean = false
    /**
     * When true, every sheet state change sets skipCollapsed, so the sheet goes from expanded
     * straight to hidden and never stops collapsed.
     */
    open var isFullScreen = true
    var bottomSheet: FrameLayout? = null
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * The lazy delegate caches its first result, so an access made before the view exists stays
     * null for the life of the fragment.
     */
    private val loader: View? by lazy {
        view?.findViewById<View>(R.id.loading)
    }
    /**
     * Holds the no-connection snackbar that is showing; non-null is what onNetworkResumed checks
     * before it shows the restored message.
     */
    private var networkError: ErrorSnackbar? = null
    /**
     * Set in onPause; cleared only when onResume actually calls onScreenOpened.
     */
    private var wasPaused = false
    /**
     * Starts true, so a resume before any navigation event never calls onScreenOpened.
     */
    private var isDestinationChanged: Boolean = true
    private var prevDestination: String? = null

    /**
     * Falls back to the mock adapter when no SyrotraCommon instance exists yet.
     */
    open var firebaseLogAdapter: JIFirebaseAdapter = SyrotraCommon.INSTANCE?.firebaseAdapter
        ?: FirebaseAdapterMock()

    /**
     * Hook that runs when the destination listener sees this dialog's class become the
     * destination, and on a resume that follows a pause with no navigation in between.
     */
    open fun onScreenOpened() {

    }

    override fun isBackPressedIntercept(): Boolean = false

    /**
     * The dialog's own back press also lands here, so back pops the navigation manager's stack
     * rather than only dismissing the dialog.
     */
    override fun onBackPressed() {
        navigationManager.popBackStack()
    }

    override fun kindOfStatusBar(): StatusBarKind {
        return StatusBarKind.None
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogComponent().inject(this)
        firebaseLogAdapter.log(this, "bottom_dialog_create")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseLogAdapter.log(this, "bottom_dialog_view_created")
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (statusBarColor != null) {
            StatusBarPainter.setStatusBarColor(mDialog?.window, statusBarColor!!)
        }
        hideKeyboard()
        flags?.let { mDialog?.window?.decorView?.systemUiVisibility = it }
        hideKeyboard()
        super.onDismiss(dialog)
        hideKeyboard()
        firebaseLogAdapter.log(this, "bottom_dialog_onDismiss")
    }

    override fun onStart() {
        super.onStart()
        firebaseLogAdapter.log(this, "bottom_dialog_onStart")
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            // Example: the listener records this class, leaving prevDestination as this class and
            // isDestinationChanged false. If the app is then backgrounded and reopened, the check
            // passes and onScreenOpened runs. If a FragmentNavigator destination was reached in
            // between, isDestinationChanged is true and nothing fires.
            if (!isDestinationChanged && prevDestination == this::class.java.canonicalName) {
                onScreenOpened()
                wasPaused = false
            }
        }
        firebaseLogAdapter.log(this, "bottom_dialog_onResume")
    }

    override fun onStop() {
        super.onStop()
        firebaseLogAdapter.log(this, "bottom_dialog_onStop")
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
        firebaseLogAdapter.log(this, "bottom_dialog_onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firebaseLogAdapter.log(this, "bottom_dialog_onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        findNavController().removeOnDestinationChangedListener(onDestinationChangeListener)
        firebaseLogAdapter.log(this, "bottom_dialog_onDestroy")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        firebaseLogAdapter.log(this, "bottom_dialog_create_dialog")
        // The theme comes from getTheme, which is FullScreenDialogTheme unless a subclass
        // overrides it.
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                this@CommonBottomSheetDialog.onBackPressed()
            }

            // Hides the keyboard before the window goes away, so the keyboard is not left open
            // over the screen below.
            override fun dismiss() {
                hideKeyboard()
                super.dismiss()
            }
        }
        // Wires the bottom sheet behavior to the dialog state callbacks once shown
        dialog.setOnShowListener { shownDialog ->
            mDialog = shownDialog as? Dialog
            bottomSheet = (shownDialog as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // If the design_bottom_sheet view is not found, bottomSheetBehavior stays null and
            // every later behavior call does nothing.
            bottomSheet?.let { sheet ->
                bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(sheetView: View, newState: Int) {
                        onDialogStateChanged(newState)
                    }

                    override fun onSlide(sheetView: View, slideOffset: Float) {
                        onDialogSlide()
                    }
                })
            }
        }
        return dialog
    }

    // region full screen DialogFragment by Behavior
    protected fun setExpandedOnCreate(dialog: BottomSheetDialog) {
        // A dialog keeps only one show listener, so this replaces the listener set in
        // onCreateDialog and mDialog, bottomSheet and bottomSheetBehavior are then never captured
        // for that dialog.
        dialog.setOnShowListener {
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    open fun onDialogStateChanged(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            isWasFull = true
        }
        if (isDialogLocked) {
            // A locked sheet is snapped back to expanded as soon as a drag starts.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Uses the state-loss variant so that swiping the sheet away still dismisses the fragment
        // after its state has been saved.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        if (isFullScreen) {
            bottomSheetBehavior?.skipCollapsed = true
        }
    }

    open fun onDialogSlide() {
        if (isDialogLocked) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    // endregion

    // region CommonRequestCallback implementation

    override fun showLoader() {
        startLoading()
    }

    override fun hideLoader() {
        stopLoading()
    }

    open fun getViewContainer(): View {
        // Uses the first child of the window's decor view so the snackbar attaches to the dialog
        // window. If there is no dialog window, it falls back to the fragment's root view, and
        // requireView throws when that does not exist either.
        return dialog?.window?.decorView?.let { it as? ViewGroup }?.getChildAt(0) ?: requireView()

    }

    override fun showError(error: String?) {
        // Sends the raw message as the event type, or an empty string when it is null; the
        // snackbar shows "Error" in that case.
        analyticsPresenter.sendEvent(
            AnalyticEvents.ERROR_SHOW,
            params = hashMapOf("type" to (error ?: ""))
        )
        ErrorSnackbar.make(getViewContainer(), error ?: "Error", Snackbar.LENGTH_LONG)
            .show()
    }

    override fun showError(error: ApiError) {
        showError(error.message)
    }

    override fun showError(messageResId: Int) {
        showError(getString(messageResId))
    }

    fun showErrorGreen(message: String) {
        val view: View = requireView()
        showErrorGreenWithView(message, view)
    }

    fun showErrorGreenInActivity(message: String) {
        // Looks up rootView in the activity layout, so the green snackbar appears over the
        // activity rather than inside the dialog.
        val view: View = requireActivity().findViewById(R.id.rootView)
        showErrorGreenWithView(message, view)
    }

    private fun showErrorGreenWithView(message: String, view: View) {
        // Does nothing while the fragment is detached; otherwise it ends any loading state first
        // so the message is not shown over the loader.
        context?.let { context ->
            stopLoading()
            ErrorSnackbar.makeGreen(
                view,
                message, Snackbar.LENGTH_LONG,
                drawable =
                ContextCompat.getDrawable(context, R.drawable.error_background_green)!!,
                textColor =
                ContextCompat.getColor(context, R.color.white)

            )
                .show()
        }
    }

    private fun showErrorGreen(resId: Int) = showErrorGreen(getString(resId))

    /**
     * The default container is null, so unless a subclass overrides getContainerView, only the
     * loader view is toggled.
     */
    open fun startLoading() {
        getContainerView()?.hide()
        getLoadingView()?.show()
    }

    open fun getLoadingView(): View? = loader

    open fun stopLoading() {
        getContainerView()?.show()
        getLoadingView()?.hide()
    }

    open fun getContainerView(): View? {
        return null
    }

    override fun onNetworkSuspended() {
        // Shows at most one no-connection notice at a time, and only while the fragment has a
        // view.
        if (networkError == null && view != null) {
            networkError = ErrorSnackbar.make(
                requireView(), getString(R.string.pqrlib_no_connection), Snackbar.LENGTH_LONG
            )
            networkError?.show()
        }
    }

    override fun onNetworkResumed() {
        if (networkError != null) {
            networkError!!.dismiss()
            networkError = null
            // The restored message is skipped when the view is gone, but the pending notice is
            // still cleared.
            if (view != null) {
                showErrorGreen(R.string.pqrlib_connection_restored)
            }
        }
    }
    // endregion

    override fun logout() {
        // Closes the dialog first, then asks the hosting activity to log out if it implements
        // FragmentActivityCallbacks.
        dismissAllowingStateLoss()
        (activity as? FragmentActivityCallbacks)?.logout()
    }

    fun replaceFragment(@IdRes fragmentId: Int, args: Bundle? = null) {
        findNavController().navigateSafe(fragmentId, args)
    }

    /**
     * Chooses the view to unfocus in order: the given view, then the activity's focused view, then
     * the root of this fragment's view hierarchy.
     */
    protected fun hideKeyboard(view: View? = null) {
        val context = requireContext()
        var v = view
        if (v == null) {
            v = requireActivity().currentFocus
        }
        if (v == null) {
            v = this.view?.rootView
        }
        ViewUtils.closeKeyboard(context, v)
    }

    protected fun showKeyboard(viewToFocus: View?, time: Long = 350) {
        if (viewToFocus != null) {
            viewToFocus.requestFocus()
            viewToFocus.postDelayed({
                // The open is delayed, so it checks isAdded because the fragment may have been
                // detached in the meantime.
                if (isAdded) {
                    ViewUtils.openKeyboard(viewToFocus, requireActivity().window)
                }
            }, time)
        } else {
            // With no target view, it opens the keyboard for whatever view currently has focus in
            // the activity, without a delay.
            ViewUtils.openKeyboard(requireActivity().currentFocus, requireActivity().window)
        }
    }

    /**
     * Opens the keyboard at about 50 ms, closes it at about 50 ms and reopens it about 20 ms
     * later; destroying the fragment cancels the steps not yet run.
     */
    protected fun doKeyboardMagic(et: EditText) {
        showKeyboard(et, 50)
        lifecycleScope.launch(Dispatchers.IO) {
            delay(50)
            withContext(Dispatchers.Main) {
                ViewUtils.closeKeyboard(requireContext(), view)
            }
            delay(20)
            withContext(Dispatchers.Main) {
                ViewUtils.openKeyboard(et, requireActivity().window)
            }
        }
    }

    /**
     * Subclasses must call this for onScreenOpened and the resume logic to work; onDestroy
     * unregisters the same listener instance.
     */
    open fun listenDestination() {
        findNavController().addOnDestinationChangedListener(onDestinationChangeListener)
    }

    private val onDestinationChangeListener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            if (destination is DialogFragmentNavigator.Destination) {
                // Example: prevDestination is this class and dialog Y opens. The check matches, so
                // isDestinationChanged becomes true while prevDestination keeps this class, and a
                // later resume does not call onScreenOpened.
                if (prevDestination == destination.className || prevDestination == this@CommonBottomSheetDialog::class.java.canonicalName) {
                    isDestinationChanged = true
                    return
                }
                prevDestination = destination.className
                // Always false, because prevDestination was set to the same class name on the line
                // before.
                isDestinationChanged = prevDestination != destination.className
                if (destination.className == this@CommonBottomSheetDialog::class.java.canonicalName) {
                    onScreenOpened()
                }
            } else if (destination is FragmentNavigator.Destination) {
                // Compares against the previous class before overwriting it, so returning to the
                // same fragment class counts as no change.
                isDestinationChanged = prevDestination != destination.className
                prevDestination = destination.className
            } else {
                // Destinations of any other navigator type always count as a change.
                isDestinationChanged = true
            }
        }
    }

    companion object {
        private const val KYC_DIALOG = "kycDialog"
    }
}
