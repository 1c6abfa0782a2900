package com.gallelix.common.zendesk

import android.app.Activity
import com.syrotra.common.presentation.zendesk.ZendeskAdapterMock
import zendesk.chat.Chat
import zendesk.chat.ChatActivity

/** The app's support chat, through the chat SDK. */
class ZendeskAdapter : ZendeskAdapterMock() {
    override fun init(activity: Activity) = Chat.init(activity.applicationContext)

    fun showChatActivity(activity: Activity) = ChatActivity.show(activity)
}
