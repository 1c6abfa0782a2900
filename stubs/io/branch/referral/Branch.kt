// Stand-in for the Branch SDK, whose link service lives in its maker's cloud and cannot be reached
// from here: a session's referring params are the query parameters of the link that opened the app.
package io.branch.referral

import android.app.Activity
import android.content.Context
import android.net.Uri
import org.json.JSONObject

class Branch private constructor() {
    interface BranchReferralInitListener {
        fun onInitFinished(referringParams: JSONObject?, error: BranchError?)
    }

    companion object {
        private var instance: Branch? = null

        fun getAutoInstance(context: Context): Branch = instance ?: Branch().also { instance = it }

        fun getInstance(): Branch = instance!!
    }

    fun initSession(listener: BranchReferralInitListener, data: Uri?, activity: Activity) {
        if (data == null) return listener.onInitFinished(null, BranchError("No link opened the app"))
        val params = JSONObject()
        data.queryParameterNames.forEach { params.put(it, data.getQueryParameter(it)) }
        listener.onInitFinished(params, null)
    }
}
