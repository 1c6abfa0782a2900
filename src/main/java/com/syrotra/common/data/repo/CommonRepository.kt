package com.syrotra.common.data.repo

/** Base of the repositories that call the backend. */
abstract class CommonRepository
