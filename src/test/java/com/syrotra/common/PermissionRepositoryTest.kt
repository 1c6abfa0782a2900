package com.syrotra.common

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import com.syrotra.TestBackend
import com.syrotra.common.data.repo.PermissionRepository
import com.syrotra.common.domain.dto.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionRepositoryTest {
    private val camera = Manifest.permission.CAMERA
    private val repository = PermissionRepository()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun emitsLiveGrantStateOfBoundActivity() {
        repository.hasPermission(camera).test().assertValues(false)

        repository.bindActivity(activity)
        val observer = repository.hasPermission(camera).test()
        shadowOf(activity.application).grantPermissions(camera)
        repository.catchPermission(1, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_GRANTED))
        observer.assertValues(false, true)

        repository.unbindActivity(Robolectric.buildActivity(AppCompatActivity::class.java).get())
        repository.hasPermission(camera).test().assertValues(true)
        repository.unbindActivity(activity)
        repository.hasPermission(camera).test().assertValues(false)
    }

    @Test
    fun requestsAllPermissionsAtOnceFromBoundActivity() {
        repository.bindActivity(activity)
        repository.requestPermissions(arrayOf(camera, Manifest.permission.READ_CONTACTS), 7)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(7, request.requestCode)
        assertEquals(listOf(camera, Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
    }

    @Test
    fun theScreenActivityHandsTheSystemsAnswerOn() {
        val screen = TestBackend.openLiteScreen(Screens.AUTHORIZATION)
        val observer = screen.permissionRepository.hasPermission(camera).test()
        screen.permissionRepository.requestPermissions(arrayOf(camera), 2)
        shadowOf(screen.application).grantPermissions(camera)
        screen.onRequestPermissionsResult(2, arrayOf(camera), intArrayOf(PackageManager.PERMISSION_GRANTED))
        observer.assertValues(false, true)
    }
}
