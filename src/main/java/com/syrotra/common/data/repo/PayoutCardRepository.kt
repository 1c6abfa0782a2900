/*
 * Wraps the payout-to-card API interface for callers: each method turns plain parameters into a
 * request body where one is needed and returns the interface's Rx stream unchanged, so
 * subscribing, threading and error handling stay with the caller. The usual flow is to create or
 * update an offer, then pay it by its id, while cards are added on their own. The class holds no
 * fields beyond the injected interface.
 */
package com.syrotra.common.data.repo

import com.syrotra.common.data.api.payIn.dto.card.CreateCardRequest
import com.syrotra.common.data.api.payoutToCard.ApiPayoutToCardInterfaces
import com.syrotra.common.data.api.payoutToCard.data.PayoutDataResponse
import com.syrotra.common.data.api.payoutToCard.offer.PayoutToCardOfferRequest
import com.syrotra.common.data.api.payoutToCard.offer.PayoutToCardOfferResponse
import com.syrotra.common.data.api.payoutToCard.pay.PayOfferPayoutToCardResponse
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

class PayoutCardRepository @Inject constructor(
    private val payoutInterfaces: ApiPayoutToCardInterfaces
) : CommonRepository() {

    fun createOffer(
        amount: BigDecimal,
        cardId: Int?,
        fromCurrency: String,
        toCurrency: String
    ): Observable<PayoutToCardOfferResponse> =
        payoutInterfaces.createPayoutToCardOffer(
            PayoutToCardOfferRequest(
                amount = amount,
                cardId = cardId,
                fromCurrency = fromCurrency,
                toCurrency = toCurrency
            )
        )

    /**
     * Sends the same request body as createOffer, with the offer id passed as a separate first
     * argument.
     */
    fun updateOffer(
        offerId: Int,
        amount: BigDecimal,
        cardId: Int?,
        fromCurrency: String,
        toCurrency: String
    ): Observable<PayoutToCardOfferResponse> =
        payoutInterfaces.updatePayoutToCardOffer(
            offerId,
            PayoutToCardOfferRequest(
                amount = amount,
                cardId = cardId,
                fromCurrency = fromCurrency,
                toCurrency = toCurrency
            )
        )

    fun pay(offerId: Int): Observable<PayOfferPayoutToCardResponse> =
        payoutInterfaces.payOffer(offerId)

    /**
     * Only digits of cardNumber are kept, so "4111 1111-1111 1111" is sent as 4111111111111111. If
     * no digits remain, or the number is too long for a Long, toLongOrNull returns null and 0 is
     * sent.
     */
    fun addCard(
        expirationMonth: Int,
        expirationYear: Int,
        cardHolder: String,
        cardNumber: String
    ): Completable =
        payoutInterfaces.addCard(
            CreateCardRequest(
                expirationMonth = expirationMonth,
                expirationYear = expirationYear,
                cardHolder = cardHolder,
                cardNumber = cardNumber.filter(Char::isDigit).toLongOrNull() ?: 0
            )
        )

    fun getData(): Observable<PayoutDataResponse> = payoutInterfaces.getData()

    /**
     * Calls the same interface method as pay, with the same argument.
     */
    fun payOffer(offerId: Int): Observable<PayOfferPayoutToCardResponse> =
        payoutInterfaces.payOffer(offerId)
}
