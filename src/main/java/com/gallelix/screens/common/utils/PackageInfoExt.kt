package com.gallelix.screens.common.utils

import android.content.pm.PackageInfo
import android.os.Build

@Suppress("DEPRECATION")
fun PackageInfo.getCompatVersionCode(): Long =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode.toLong()
