/*
 * Tracks runtime permission status for the bound activity and publishes it as Rx streams. A
 * concurrent map from permission to last known status is pushed through a BehaviorSubject.
 * hasPermission re-checks the live status on each emission and writes any change back through
 * update, and catchPermission feeds request results into the same path. An activity must be bound
 * first, because without one hasPermission emits false and requests do nothing.
 */
package com.syrotra.common.data.repo

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syrotra.common.presentation.SyrotraCommon
import com.syrotra.common.utils.weak
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class PermissionRepository @Inject constructor() : CommonCleanRepository() {

    private val _permissions: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    private var activity: AppCompatActivity? by weak(null)

    /**
     * Every emission carries the same map instance. A new subscriber gets it at once, since a
     * BehaviorSubject replays its latest item.
     */
    private val permissionsSubject: BehaviorSubject<ConcurrentHashMap<String, Int>> =
        BehaviorSubject.create<ConcurrentHashMap<String, Int>>().apply {
            onNext(_permissions)
        }

    fun bindActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    fun unbindActivity(activity: AppCompatActivity) {
        // Clears only when the same instance unbinds. An old activity unbinding after a newer one
        // was bound therefore leaves the newer one in place.
        if (this.activity == activity) this.activity = null
    }

    fun hasPermission(permission: String): Observable<Boolean> =
        permissionsSubject.map {
            val boundActivity = activity ?: return@map false
            val status = ContextCompat.checkSelfPermission(boundActivity, permission)
            val savedStatus = it[permission]
            // The status is written back only when it differs from the saved one. update emits
            // again into this map, but on that second pass the saved and live values match, so
            // there is no endless loop. distinctUntilChanged then drops the repeated boolean.
            if (!it.containsKey(permission) || savedStatus == null || status != savedStatus) {
                update(permission, status)
            }
            status == PackageManager.PERMISSION_GRANTED
        }.distinctUntilChanged()

    fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        // All permissions go in one request. Before M there is no runtime request, so the app's
        // settings screen opens instead, once.
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            activity?.requestPermissions(
                permissions,
                requestCode
            )
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", SyrotraCommon.appContext.packageName, null)
            intent.data = uri
            // On this path the caller's requestCode is not used, and 125 is passed instead.
            activity?.startActivityForResult(intent, 125)
        }
    }

    fun catchPermission(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are paired by index, so grantResults must be at least as long as permissions.
        // requestCode is ignored.
        for (i in permissions.indices) update(permissions[i], grantResults[i])
    }

    private fun update(key: String, value: Int) {
        _permissions[key] = value
        permissionsSubject.onNext(_permissions)
    }
}
