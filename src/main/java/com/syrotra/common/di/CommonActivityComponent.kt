package com.syrotra.common.di

import com.syrotra.common.presentation.activity.CommonActivity

interface CommonActivityComponent {
    fun inject(activity: CommonActivity)
}
