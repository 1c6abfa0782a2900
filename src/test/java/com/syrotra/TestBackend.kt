package com.syrotra

import org.robolectric.RuntimeEnvironment
import com.syrotra.backend.StubBackend
import com.syrotra.common.data.api.ApiSyrotra
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.presentation.Commons

/** The stand-in backend, started once per test sandbox, with the app pointed at it. */
object TestBackend {
    val backend: StubBackend by lazy {
        StubBackend().start().also { System.setProperty(ApiSyrotra.SERVER_PROPERTY, it.url) }
    }

    /** The common graph as the program builds it, signed in to the stand-in as [phone]. */
    fun signedIn(phone: String) = backend.let {
        Commons.init(RuntimeEnvironment.getApplication(), PermissionRepository())
        Commons.instance.commonComponent.also { c -> c.syrotraAuth().accessToken = it.openSession(phone) }
    }
}
