package com.syrotra.common

import com.syrotra.TestBackend
import com.syrotra.common.data.repo.PayoutCardRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class PayoutCardRepositoryTest {
    private val repository = PayoutCardRepository(TestBackend.signedIn("+3705550101").getPayoutToCardApiInterface())

    @Test
    fun offerIsCreatedUpdatedAndPaid() {
        val offer = repository.createOffer(BigDecimal("0.5"), null, "BTC", "USD").blockingFirst()
        assertEquals(0, BigDecimal("21000").compareTo(offer.amountTo))
        val updated = repository.updateOffer(offer.id, BigDecimal.ONE, null, "BTC", "USD").blockingFirst()
        assertEquals(offer.id, updated.id)
        assertEquals(0, BigDecimal("42000").compareTo(updated.amountTo))
        assertEquals("PAID", repository.pay(offer.id).blockingFirst().status)
        assertEquals(409, status { repository.payOffer(offer.id).blockingFirst() })
        assertEquals(404, status { repository.pay(987654).blockingFirst() })
    }

    @Test
    fun cardIsAddedAndListed() {
        repository.addCard(12, 2099, "Ann Lee", "4111111111111111").blockingAwait()
        assertEquals("1111", repository.getData().blockingFirst().cards.last().lastDigits)
        assertEquals(400, status { repository.addCard(12, 2099, "Ann Lee", "4111 1111").blockingAwait() })
        assertEquals(400, status { repository.addCard(1, 2001, "Ann Lee", "4111111111111111").blockingAwait() })
    }

    private fun status(call: () -> Unit) = (runCatching(call).exceptionOrNull() as HttpException).code()
}
