package com.syrotra.common.domain.interactors

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.syrotra.common.domain.dto.ApiError
import com.syrotra.common.domain.dto.ClientErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkErrorResponse
import com.syrotra.common.domain.dto.JICommonNetworkResponse
import com.syrotra.common.domain.dto.MFAErrorResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException
import okhttp3.ResponseBody

/** Runs backend requests off the main thread and hands their outcome to callbacks on it. */
abstract class CommonInteractor {
    private val disposables = CompositeDisposable()

    protected fun <T : Any> sendRequestWithoutLoader(
        request: Observable<T>,
        success: JICommonNetworkResponse<T>?,
        error: JICommonNetworkErrorResponse? = null
    ) {
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            success?.onResponseSuccess(it)
            error?.onSucceedError()
        }, { error?.let { callback -> deliver(callback, it) } }))
    }

    fun dispose() = disposables.clear()

    private fun deliver(callback: JICommonNetworkErrorResponse, throwable: Throwable) {
        if (throwable is IOException) return callback.onResponseError(null as ApiError?)
        if (throwable !is HttpException) return callback.onResponseError(ApiError(throwable.message))
        val body = runCatching { Gson().fromJson(throwable.response()?.errorBody()?.string(), JsonObject::class.java) }.getOrNull()
        val message = body?.get("message")?.asString ?: throwable.message()
        when {
            body?.has("sessionId") == true -> callback.onResponseError(MFAErrorResponse(message, body.get("sessionId").asString,
                Gson().fromJson(body.get("factors"), Array<MFAErrorResponse.Factor>::class.java)?.toList()))
            throwable.code() in 400..499 -> callback.onResponseError(ClientErrorResponse<ResponseBody>(throwable.code(), message, body?.get("field")?.asString))
            else -> callback.onResponseError(ApiError(message, throwable.code()))
        }
    }
}
