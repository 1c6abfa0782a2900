package com.syrotra.common.domain.dto

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for events: each value is delivered once, to one observer, and every posted value is
 * delivered (postValue does not merge values posted before the main thread runs).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Fires the event without a value. */
    fun call() = setValue(null)

    override fun postValue(value: T) {
        handler.post { setValue(value) }
    }
}
