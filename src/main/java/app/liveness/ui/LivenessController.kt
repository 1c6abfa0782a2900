/*
 * Bridges the result view model's LiveData to the FaceTec scan callback. Observers are registered
 * forever when the object is built. Progress is forwarded to the scan. Success or failure settles
 * the scan, calls the matching lambda and detaches all three observers. The callback must be
 * assigned before results arrive, because every call on it is null-safe and is skipped while it is
 * unset.
 */
package app.liveness.ui

import androidx.lifecycle.Observer

import com.facetec.sdk.FaceTecFaceScanResultCallback

/**
 * Controller layer of the Liveness flow. Connects the LivenessResultViewModel to the facetec callback.
 */
internal class LivenessController(
    private val viewModel: LivenessResultViewModel,
    private val onSuccess: () -> Unit,
    private val onFailure: (LivenessError) -> Unit,
) {
    /**
     * Nothing here sets this, so it must be assigned from outside. While it is null, the cancel,
     * succeed and progress calls do nothing.
     */
    var faceScanCallback: FaceTecFaceScanResultCallback? = null
    private val failureObserver: Observer<LivenessError>
    private val successObserver: Observer<Unit>
    private val progressObserver: Observer<Float>

    init {

        failureObserver = Observer { error ->
            faceScanCallback?.cancel()
            // The failure path clears the callback so later emissions cannot reach the cancelled
            // scan. The success path leaves it set.
            faceScanCallback = null
            onFailure(error)
            removeObservers()
        }

        successObserver = Observer {
            faceScanCallback?.succeed()
            onSuccess()
            removeObservers()
        }

        // Progress is the only signal that does not detach the observers, so it can arrive any
        // number of times before an outcome.
        progressObserver = Observer { progress ->
            faceScanCallback?.uploadProgress(progress)
        }

        // observeForever is not tied to a lifecycle, so these registrations stay until
        // removeObservers runs.
        viewModel.failure().observeForever(failureObserver)
        viewModel.success().observeForever(successObserver)
        viewModel.progress().observeForever(progressObserver)
    }

    /**
     * This runs from both outcome observers and from the fragment's onDestroy, so it can run
     * twice. LiveData ignores removal of an observer that is not registered.
     */
    fun removeObservers() {
        viewModel.success().removeObserver(successObserver)
        viewModel.failure().removeObserver(failureObserver)
        viewModel.progress().removeObserver(progressObserver)
    }
}
