package app.liveness.ui

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syrotra.common.data.api.kyc.ondato.LivenessToken
import com.syrotra.common.data.api.kyc.ondato.OndatoApiInterfaces
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Why a liveness check failed. */
data class LivenessError(val message: String?)

/** The liveness session: its token comes from the vendor's server. */
class LivenessScreenViewModel(api: OndatoApiInterfaces) : ViewModel() {
    private val disposable = api.createLivenessSession().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe({ token.value = it }, { error.value = LivenessError(it.message) })
    val token = MutableLiveData<LivenessToken>()
    val error = MutableLiveData<LivenessError>()

    override fun onCleared() = disposable.dispose()
}

/** The outcome of uploading a face scan: its progress, then success or failure. */
class LivenessResultViewModel(private val api: OndatoApiInterfaces) : ViewModel() {
    private val success = MutableLiveData<Unit>()
    private val failure = MutableLiveData<LivenessError>()
    private val progress = MutableLiveData<Float>()
    private val disposables = CompositeDisposable()

    fun success(): LiveData<Unit> = success
    fun failure(): LiveData<LivenessError> = failure
    fun progress(): LiveData<Float> = progress

    fun upload(token: LivenessToken, faceScan: ByteArray) {
        progress.value = 0f
        disposables.add(api.uploadFaceScan(mapOf("sessionId" to token.sessionId, "faceScan" to Base64.encodeToString(faceScan, Base64.NO_WRAP)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progress.value = 1f
                if (it.accepted) success.value = Unit else failure.value = LivenessError(it.message)
            }, { failure.value = LivenessError(it.message) }))
    }

    override fun onCleared() = disposables.dispose()
}
