package com.syrotra.common.data.api.history

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface HistoryApiInterfaces {
    /** Uploads phone numbers of the user's contacts; the answer is the history record of the upload. */
    @POST("phones/upload")
    fun uploadPhones(@Body request: Map<String, @JvmSuppressWildcards List<String>>): Observable<HistoryItem>
}
