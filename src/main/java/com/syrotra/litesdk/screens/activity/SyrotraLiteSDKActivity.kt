package com.syrotra.litesdk.screens.activity

import com.syrotra.common.screens.launchActivity.CommonSDKActivity

/** The activity a host app starts to show a lite SDK screen. */
class SyrotraLiteSDKActivity : CommonSDKActivity()
