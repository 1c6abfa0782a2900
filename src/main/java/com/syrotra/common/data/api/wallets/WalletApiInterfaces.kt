package com.syrotra.common.data.api.wallets

import com.syrotra.common.data.api.wallets.list.WalletResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface WalletApiInterfaces {
    @GET("wallets")
    fun getWallets(): Observable<WalletResponse>
}
