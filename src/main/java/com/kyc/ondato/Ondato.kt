package com.kyc.ondato

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.LivenessActions
import app.liveness.ui.LivenessResultViewModel
import app.liveness.ui.LivenessScreenViewModel
import com.syrotra.common.presentation.Commons
import javax.inject.Provider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** How the identity SDK runs: against the vendor's test or live service, and what shows while it loads. */
class OndatoConfig(val mode: Mode, val loadingScreenProvider: Provider<Fragment>) {
    enum class Mode { TEST, LIVE }
}

/** The identity vendor's SDK: set up with a config, it runs its flow in its own activity. */
object Ondato {
    lateinit var config: OndatoConfig
        private set

    fun init(context: Context, config: OndatoConfig) {
        this.config = config
        stopKoin()
        startKoin {
            androidContext(context.applicationContext)
            modules(module {
                single { Commons.instance.commonComponent.getOndatoApiInterface() }
                viewModel { LivenessScreenViewModel(get()) }
                single { LivenessResultViewModel(get()) }
                viewModel { LivenessActions() }
            })
        }
    }

    fun startIdentification(context: Context) = OndatoActivity.start(context)
}
