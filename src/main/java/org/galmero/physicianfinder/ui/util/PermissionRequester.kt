/*
 * Wraps the activity result permission APIs for one activity. Both launchers are registered when
 * the object is built, and each request stores its callback in a field that the matching
 * launcher's result handler reads. Already granted permissions are filtered out through the
 * injected PermissionProvider, while location requests take a separate path that checks fine and
 * coarse grants first. Because registerForActivityResult must be called before the activity is
 * started, the instance has to be created early in the activity's lifecycle.
 */
package org.galmero.physicianfinder.ui.util

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.data.repository.PermissionProvider

class PermissionRequester(activity: ComponentActivity): KoinComponent {

    private val repository: PermissionProvider by inject()
    /**
     * Only one callback of each kind is kept, so a new request replaces the callback of an earlier
     * call still awaiting its result.
     */
    private var onRequestGrantedCallback: ((Boolean) -> Unit)? = null
    private var onMultiRequestGrantedCallback: ((Map<String, Boolean>) -> Unit)? = null

    private val permissionLauncher : ActivityResultLauncher<String> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if(onRequestGrantedCallback != null) {
                (onRequestGrantedCallback)?.invoke(isGranted)
            }
        }

    private val multiPermissionLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {  resultMap ->
            if(onMultiRequestGrantedCallback != null) {
                (onMultiRequestGrantedCallback)?.invoke(resultMap)
            }
        }


    /**
     * Requests any permissions that are not already granted
     */
    fun requestPermissions(
        permissions: Array<String>,
        multiRequestGrantedCallback: ((Map<String, Boolean>) -> Unit)
    ) {
        // Only missing permissions are launched; if none are missing, the callback is never
        // invoked.
        val permissionsToRequest = permissions
            .filterNot { repository.isPermissionGranted(it) }
            .toTypedArray()

        if(permissionsToRequest.isNotEmpty()) {
            onMultiRequestGrantedCallback = multiRequestGrantedCallback
            multiPermissionLauncher.launch(permissionsToRequest)
        }
    }


    /**
     * Requests [permission] if not already granted
     */
    fun requestPermission(
        permission: String,
        requestGrantedCallback: (Boolean) -> Unit = {},
        settingsRequestedCallback: () -> Unit = {}
    ) {
        val isLocationPermission = permission == Manifest.permission.ACCESS_FINE_LOCATION ||
                permission == Manifest.permission.ACCESS_COARSE_LOCATION

        if(isLocationPermission) {
            requestLocationPermission(
                permission,
                requestGrantedCallback,
                settingsRequestedCallback
            )
        }
        else if(!repository.isPermissionGranted(permission)) {
            // For any other permission that is already granted, nothing is launched and
            // requestGrantedCallback is not called.
            onRequestGrantedCallback = requestGrantedCallback
            permissionLauncher.launch(permission)
        }
    }

    // Handles logic for determining the best location permission to request based on device OS version.
    // On Android S+ with only coarse location granted, the settings callback is invoked instead of
    // launching the permission request.
    private fun requestLocationPermission(
        permission: String,
        requestGrantedCallback: (Boolean) -> Unit,
        settingsRequestedCallback: () -> Unit
    ) {
        val isFineAlreadyGranted =
            repository.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val isCoarseAlreadyGranted =
            repository.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

        // Fine access already granted reports success at once without launching anything.
        if (isFineAlreadyGranted) {
            requestGrantedCallback.invoke(true)
        } else {
            if (isCoarseAlreadyGranted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                settingsRequestedCallback.invoke()
            } else {
                // Otherwise the requested permission itself, fine or coarse, is launched and its
                // result goes to requestGrantedCallback.
                onRequestGrantedCallback = requestGrantedCallback
                permissionLauncher.launch(permission)
            }
        }
    }
}
