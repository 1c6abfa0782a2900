package com.syrotra.litesdk.screens.auth.signUpSuccess.presentation

import android.os.Bundle
import android.view.View
import com.syrotra.common.domain.dto.Screens
import com.syrotra.litesdk.R
import com.syrotra.litesdk.screens.common.presentation.fragment.CommonViewModelFragment

class SignUpSuccessFragment :
    CommonViewModelFragment<SignUpSuccessViewModel>(R.layout.fragment_sign_up_success, SignUpSuccessViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) viewModel.sendAnalyticsStart()
        view.findViewById<View>(R.id.btnGotIt).setOnClickListener {
            viewModel.sendAnalyticsTapGotIt()
            viewModel.navigationManager.openScreen(Screens.DASHBOARD)
        }
    }
}
