package com.syrotra.common

import android.app.Application
import android.content.Context
import com.syrotra.TestBackend
import com.syrotra.cards.SyrotraCards
import com.syrotra.cards.screens.main.presentation.cardsPager.cardInfo.presentation.CardInfoView
import com.syrotra.cards.screens.main.presentation.statusDialog.presentation.CardStatusDialog
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.di.CommonComponent
import com.syrotra.common.di.DaggerCommonComponent
import com.syrotra.common.presentation.Commons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class CommonGraphTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestBackend.freshProcess()

    @Test
    fun commonsBuildsOneComponentWithScopedBindings() {
        val given = PermissionRepository()
        Commons.init(app, given)
        val component = Commons.instance.commonComponent
        Commons.init(app, PermissionRepository())
        assertSame(component, Commons.instance.commonComponent)

        val fresh = DaggerCommonComponent.factory().create(app, app, given)
        assertSame(given, fresh.getPermissionRepository())
        assertSame(app, fresh.appContext())
        assertSame(fresh.sharedPreferences(), fresh.sharedPreferences())
        assertSame(fresh.syrotraAuth(), fresh.syrotraAuth())
        assertSame(fresh.getPayoutToCardApiInterface(), fresh.getPayoutToCardApiInterface())
        assertSame(fresh.analyticsPresenter(), fresh.analyticsPresenter())
        assertSame(fresh.cachePresenter(), fresh.cachePresenter())
        assertSame(fresh.navigationManager(), fresh.navigationManager())
        assertSame(fresh.contactsCache(), fresh.contactsCache())
        assertSame(fresh.dataCache(), fresh.dataCache())
        assertSame(fresh.getOndatoAdapter(), fresh.getOndatoAdapter())
        assertNotSame(component.syrotraAuth(), fresh.syrotraAuth())

        fresh.syrotraAuth().accessToken = "token-1"
        assertTrue(fresh.sharedPreferences().all.containsValue("token-1"))
    }

    @Test
    fun factoryRejectsNull() {
        val factory: CommonComponent.Factory = DaggerCommonComponent.factory()
        val create = factory.javaClass.getMethod("create", Context::class.java, Application::class.java, PermissionRepository::class.java)
        create.isAccessible = true
        for (args in listOf(arrayOf(null, app, PermissionRepository()), arrayOf(app, null, PermissionRepository()), arrayOf(app, app, null))) {
            val error = runCatching { create.invoke(factory, *args) }.exceptionOrNull()
            assertTrue((error as InvocationTargetException).targetException is NullPointerException)
        }
    }

    @Test
    fun cardsGraphIsBuiltOnceAndInjectsNewPresenters() {
        Commons.init(app, PermissionRepository())
        SyrotraCards.init(Commons.instance.commonComponent)
        val cards = SyrotraCards.getInstance()
        SyrotraCards.init(DaggerCommonComponent.factory().create(app, app, PermissionRepository()))
        assertSame(cards, SyrotraCards.getInstance())
        assertSame(cards.component.getCardsApiInterfaces(), cards.component.getCardsApiInterfaces())

        val dialogs = listOf(CardStatusDialog(), CardStatusDialog()).onEach { cards.inject(it) }
        val views = listOf(CardInfoView(), CardInfoView()).onEach { cards.inject(it) }
        for (pair in listOf(dialogs, views)) {
            val (first, second) = pair.map { presenter(it) }
            assertNotNull(first)
            assertNotSame(first, second)
        }
        assertEquals(cards.component.getCardsActivationPresenter().javaClass, cards.component.getCardsActivationPresenter().javaClass)
    }

    private fun presenter(target: Any) = target.javaClass.getDeclaredField("presenter").apply { isAccessible = true }.get(target)
}
