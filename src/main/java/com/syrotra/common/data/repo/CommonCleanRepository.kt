package com.syrotra.common.data.repo

/** Base of the repositories that keep local state only. */
abstract class CommonCleanRepository
