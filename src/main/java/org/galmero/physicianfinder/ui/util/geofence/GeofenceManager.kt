/*
 * Registers a single circular enter geofence around a wayfinding point of interest once the user
 * has gone through permissions and location settings. startGeofencing stores the target in
 * lastPoi. It may then run the permission flow through the front MainActivity's permission view
 * model, and after that it checks location settings and reports the result through the caller's
 * listener. addGeofence builds the geofence from the point's coordinates and registers it with the
 * PendingIntent stored by initialize. lastPoi is cleared when registration fails.
 */
package org.galmero.physicianfinder.ui.util.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.compose.uimodels.wayfinding.WayfindingDetailItemUi
import org.galmero.physicianfinder.service.GeofencePermissionService
import org.galmero.physicianfinder.ui.MainActivity
import org.galmero.physicianfinder.ui.util.createGeofenceChannel
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import timber.log.Timber

/**
 * Process-wide singleton. initialize must run before addGeofence, because geofencingClient is
 * lateinit and reading it earlier throws.
 */
object GeofenceManager : KoinComponent {
    /**
     * Two hours, 7,200,000 ms; each geofence expires on its own after this.
     */
    private val EXPIRATION_MILLIS = TimeUnit.HOURS.toMillis(2)

    private lateinit var geofencingClient: GeofencingClient
    private var geofencePendingIntent: PendingIntent? = null

    /**
     * Holds the last target passed to startGeofencing. A null target leaves the previous one in
     * place, and a failed addGeofence sets it back to null.
     */
    var lastPoi: WayfindingDetailItemUi? = null
    private val application: Application by inject()
    private val permissionService: GeofencePermissionService by inject()
    private val activityTracker: ActivityTracker by inject()

    fun startGeofencing(
        targetPoi: WayfindingDetailItemUi?,
        locationSettingsListener: (Boolean) -> Unit,
        promptForPermissions: Boolean = true
    ) {
        if (targetPoi != null) {
            lastPoi = targetPoi
        }

        // With the app's activity in front, the geofence permission flow (notifications, then
        // background location) runs first, and its end, granted or not, checks the settings.
        val permissions = (activityTracker.activityFlow.value as? MainActivity)?.permissionViewModel
        if (promptForPermissions && permissions != null) {
            // The callback clears itself before checking settings, so a later end of the
            // permission flow does not check again for this request.
            permissionService.onPermissionFlowFinished = {
                permissionService.onPermissionFlowFinished = null
                checkLocationSettings(locationSettingsListener)
            }
            // This starts the flow, and settings are checked only when permissionService reports
            // its end through the callback above.
            permissions.resetNotificationPermission(true)
        } else {
            // When prompting is off, or no MainActivity is in front, settings are checked at once.
            checkLocationSettings(locationSettingsListener)
        }
    }

    private fun checkLocationSettings(locationSettingsListener: (Boolean) -> Unit){
        var builder: LocationSettingsRequest.Builder
        // Low power, with a 10 s interval and a 5 s fastest interval. The request is only used to
        // ask whether device settings can satisfy it, not to receive updates.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_LOW_POWER,
            10 * 1000L // Desired interval in milliseconds
        )
            .setMinUpdateIntervalMillis(5 * 1000L) // Fastest interval in milliseconds
            .build()

        builder = LocationSettingsRequest
            .Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(application)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // true means the current settings satisfy the request; any failure, including settings the
        // user could still change, gives false.
        task.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                locationSettingsListener(true)
            } else {
                val exception = task.exception
                Timber.w("Location settings are not satisfied: ${exception?.message}")
                locationSettingsListener(false)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun addGeofence(poi: WayfindingDetailItemUi) {
        // Both coordinates are required; a point without them is skipped with no log.
        if ((poi.geofence?.latitude != null) && (poi.geofence?.longitude != null)){

            val latitude = poi.geofence?.latitude ?: return
            val longitude = poi.geofence?.longitude ?: return
            // A point without its own radius gets 204.2 m.
            val radius = poi.geofence?.radius ?: 204.2f // fallback radius in meters
            // The request id is the point's id as text, so adding the same point again replaces
            // the earlier geofence with that id.
            val geofence = Geofence.Builder()
                .setRequestId(poi.id.toString()) // Unique ID for the geofence
                .setCircularRegion(
                    latitude, // Latitude of geofence center
                    longitude,// Longitude of geofence center
                    radius                  // Radius in meters
                )
                .setExpirationDuration(EXPIRATION_MILLIS) // 2 hours
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER) // Trigger on enter
                .build()

            // INITIAL_TRIGGER_ENTER fires an enter event right away if the device is already
            // inside when the geofence is added.
            val geofenceRequest = GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER) // Trigger on enter
                .addGeofence(geofence)
                .build()

            // Without fine location the geofence is not added, and lastPoi keeps its value.
            if (ContextCompat.checkSelfPermission(
                    application,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                Timber.e("Location permission not granted")
                return
            } else {

                // Success and failure arrive later on the returned task; this method returns
                // before either listener runs.
                geofencePendingIntent?.let {
                    geofencingClient.addGeofences(geofenceRequest, it)
                        .addOnSuccessListener {
                            Timber.d("GeofenceManager | Geofence added: ${geofence.requestId}")
                                                }
                        .addOnFailureListener { exception ->
                            Timber.e("GeofenceManager | Failed to add geofence: ${exception.message}")
                            lastPoi = null
                        }
                }
            }
        }
    }

    /**
     * Any code other than these three maps to a generic message.
     */
    fun describeGeofenceError(errorCode: Int): String = when (errorCode) {
        GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> "GeofenceManager | Geofence service not available"
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> "GeofenceManager | Too many geofences registered"
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> "GeofenceManager | Too many pending intents"
        else -> "GeofenceManager | Unknown geofence error"
    }

    /**
     * The PendingIntent given here is the one every later addGeofence call uses. If it is null,
     * those calls add nothing.
     */
    fun initialize(pendingIntent: PendingIntent?) {
        // This sets the lateinit client; calling initialize again replaces both the client and the
        // stored PendingIntent.
        geofencingClient = LocationServices.getGeofencingClient(application)
        geofencePendingIntent = pendingIntent

        Timber.d("GeofenceManager | createChannel called with context: ${application.packageName}")
        // The geofence notification channel is created alongside the client.
        createGeofenceChannel(application)
    }
}
