// Stand-in for the Zendesk chat SDK, whose chat service lives in its maker's cloud: it only keeps
// whether the app set it up.
package zendesk.chat

import android.content.Context

object Chat {
    var isInitialized = false
        private set

    fun init(context: Context) {
        isInitialized = true
    }
}
