package com.syrotra.common.data.api.payoutToCard

import com.syrotra.common.data.api.payIn.dto.card.CreateCardRequest
import com.syrotra.common.data.api.payoutToCard.data.PayoutDataResponse
import com.syrotra.common.data.api.payoutToCard.offer.PayoutToCardOfferRequest
import com.syrotra.common.data.api.payoutToCard.offer.PayoutToCardOfferResponse
import com.syrotra.common.data.api.payoutToCard.pay.PayOfferPayoutToCardResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ApiPayoutToCardInterfaces {
    @POST("payout-to-card/offers")
    fun createPayoutToCardOffer(@Body request: PayoutToCardOfferRequest): Observable<PayoutToCardOfferResponse>

    @PUT("payout-to-card/offers/{id}")
    fun updatePayoutToCardOffer(@Path("id") offerId: Int, @Body request: PayoutToCardOfferRequest): Observable<PayoutToCardOfferResponse>

    @POST("payout-to-card/offers/{id}/pay")
    fun payOffer(@Path("id") offerId: Int): Observable<PayOfferPayoutToCardResponse>

    @POST("payout-to-card/cards")
    fun addCard(@Body request: CreateCardRequest): Completable

    @GET("payout-to-card/data")
    fun getData(): Observable<PayoutDataResponse>
}
