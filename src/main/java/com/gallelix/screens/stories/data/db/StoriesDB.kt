package com.gallelix.screens.stories.data.db

import com.gallelix.Syrotra

/** The stories database of the larger program's stories screens. */
object StoriesDB {
    const val NAME = "stories.db"

    fun destroyDataBase() = Syrotra.appContext.deleteDatabase(NAME)
}
