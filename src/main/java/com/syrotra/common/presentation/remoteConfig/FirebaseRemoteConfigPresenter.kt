package com.syrotra.common.presentation.remoteConfig

import javax.inject.Inject

/** Remote settings of the app; this build has none beyond its own defaults. */
class FirebaseRemoteConfigPresenter @Inject constructor()
