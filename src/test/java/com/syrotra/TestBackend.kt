package com.syrotra

import com.syrotra.backend.StubBackend
import com.syrotra.cards.SyrotraCards
import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.presentation.Commons
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.litesdk.SyrotraLiteSDK
import org.robolectric.RuntimeEnvironment

/** The stand-in backend, started once per test sandbox, with the app pointed at it. */
object TestBackend {
    val backend: StubBackend by lazy {
        StubBackend().start().also { System.setProperty(ApiSyrotra.SERVER_PROPERTY, it.url) }
    }

    /** Forgets the program's process-wide objects, as a new process would: each test has a new application. */
    fun freshProcess() {
        for ((type, field) in listOf(Commons::class.java to "_INSTANCE", SyrotraCards::class.java to "_INSTANCE",
            SyrotraLiteSDK::class.java to "INSTANCE", SyrotraCommon::class.java to "INSTANCE")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The common graph as the program builds it, signed in to the stand-in as [phone]. */
    fun signedIn(phone: String) = backend.let {
        freshProcess()
        Commons.init(RuntimeEnvironment.getApplication(), PermissionRepository())
        Commons.instance.commonComponent.also { c -> c.syrotraAuth().accessToken = it.openSession(phone) }
    }
}
