// Stand-in for the Zendesk chat SDK's chat screen: a plain screen that says where the support chat is.
package zendesk.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class ChatActivity : Activity() {
    companion object {
        fun show(context: Context) = context.startActivity(Intent(context, ChatActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Support chat" })
    }
}
