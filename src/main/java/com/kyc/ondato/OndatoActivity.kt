package com.kyc.ondato

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.flow.LivenessActions
import app.liveness.ui.LivenessFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The identity SDK's host screen: runs its liveness step and closes when the flow completes or fails. */
class OndatoActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, OndatoActivity::class.java))
    }

    private val actions by viewModel<LivenessActions>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.ondatoContainer })
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.ondatoContainer, LivenessFragment()).commit()
        actions.completedStep.observe(this) { finish() }
        actions.action.observe(this) { finish() }
    }
}
