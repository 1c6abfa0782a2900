package com.gallelix.screens.stories.presentation.story.presentation

import android.os.Bundle
import androidx.core.os.bundleOf

data class StoryFragmentArgs(val storyId: String, val isFromPush: Boolean) {
    fun toBundle(): Bundle = bundleOf("storyId" to storyId, "isFromPush" to isFromPush)
}
