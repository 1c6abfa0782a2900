package com.syrotra.common.data.api.installedApp

interface InstalledAppsApiInterfaces
