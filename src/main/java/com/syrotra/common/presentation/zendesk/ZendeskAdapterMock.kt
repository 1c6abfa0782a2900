package com.syrotra.common.presentation.zendesk

import android.app.Activity

/** The support chat adapter of builds without a chat service: it does nothing. */
open class ZendeskAdapterMock {
    open fun init(activity: Activity) {}
}
