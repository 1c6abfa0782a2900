package com.syrotra.common.di

import com.syrotra.common.data.repo.PermissionRepository

/** The entry object's own component (lite SDK or app), built before the common one. */
interface SyrotraCommonComponent {
    val permissionRepository: PermissionRepository
}
