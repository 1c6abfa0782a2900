package com.syrotra.litesdk.screens.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.syrotra.common.screens.launchActivity.CommonSDKActivity
import com.syrotra.litesdk.R

/** The activity a host app starts to show a lite SDK screen; with "ext_show_back_button" it shows a back button. */
class SyrotraLiteSDKActivity : CommonSDKActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.btnBack).apply {
            isVisible = intent.getBooleanExtra("ext_show_back_button", false)
            setOnClickListener { onBackPressed() }
        }
    }
}
