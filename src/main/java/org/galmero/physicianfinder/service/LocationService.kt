package org.galmero.physicianfinder.service

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.physicianfinder.data.provider.FusedLocationSource
import org.galmero.physicianfinder.data.repository.PermissionProvider
import org.galmero.physicianfinder.ui.states.ListState
import timber.log.Timber

/**
 * Provides location checks and updates using the fused location provider.
 */
class LocationService : LocationChecker, KoinComponent {

    private val applicationLazy: Lazy<Application> = inject()
    private val providerLazy: Lazy<FusedLocationSource> = inject()
    private val repositoryLazy: Lazy<PermissionProvider> = inject()

    private val application by applicationLazy
    private val provider by providerLazy
    private val repository by repositoryLazy

    /**
     * Checks if the user is within an acceptable radius of a provided latitude and longitude.
     */
    override suspend fun isWithinRadius(
        targetLat: Double,
        targetLon: Double,
        radiusInMeters: Float,
    ): Boolean {
        return checkWithinRadius(targetLat, targetLon, radiusInMeters)
    }

    /**
     * Awaits until an updated location is obtained, and then returns that location.
     */
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun awaitLocationUpdate(realtimeInterval: Long): Location? {
        // Returns null without requesting updates when fine permission is missing or the settings
        // state is not empty.
        if (isUnavailable()) return null

        // Suspends until a callback below resumes with a location or null, or the caller cancels.
        return suspendCancellableCoroutine { cont ->
            // Guards against resuming the continuation more than once
            var awaitingLocation = true

            // realtimeInterval is in milliseconds; for example, 5000 asks for an update about
            // every 5 seconds.
            val locationRequest = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                realtimeInterval,
            ).build()

            val callback = object : LocationCallback() {
                override fun onLocationAvailability(availability: LocationAvailability) {
                    // Losing availability ends the wait with null, and updates are removed so no
                    // further callbacks arrive for this request.
                    if (!availability.isLocationAvailable && awaitingLocation) {
                        cont.resume(null)
                        awaitingLocation = false
                        provider.getFusedLocationClient().removeLocationUpdates(this)
                    }
                }

                override fun onLocationResult(result: LocationResult) {
                    val location = result.lastLocation

                    if (awaitingLocation && location != null) {
                        // tryResume yields no token if the coroutine was already cancelled or
                        // resumed, and then nothing is completed.
                        cont.tryResume(location)?.let { cont.completeResume(it) }
                        awaitingLocation = false
                        provider.getFusedLocationClient().removeLocationUpdates(this)
                    }
                }
            }

            // Callbacks are delivered on the main looper, one after another, whichever thread this
            // coroutine runs on.
            provider.getFusedLocationClient().requestLocationUpdates(
                locationRequest,
                callback,
                Looper.getMainLooper(),
            )

            // Ensure request is stopped if coroutine is stopped.
            cont.invokeOnCancellation {
                provider.getFusedLocationClient().removeLocationUpdates(callback)
            }
        }
    }

    /**
     * Requests a single update of the user's current location.
     * @param onSuccess A lambda expression to run after the location has been successfully obtained
     * @param onFailure A lambda expression to run if issues arose fetching the location
     */
    override fun requestCurrentLocation(onSuccess: (Location) -> Unit, onFailure: () -> Unit) {
        if (isUnavailable()) {
            onFailure()
            return
        }

        // A new token is created for each call, so cancelling it never affects another request.
        val cancellationTokenSource = CancellationTokenSource()

        provider.getFusedLocationClient().getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token,
        )
            .addOnSuccessListener { location ->
                onSuccess(location)
                cancellationTokenSource.cancel()
            }
            .addOnFailureListener { exception ->
                Timber.e("LocationService | Failed to get last location: ${exception.message}")
                onFailure()
                cancellationTokenSource.cancel()
            }
    }

    /**
     * Gets the current state of the repository
     */
    private fun getCurrentState(): ListState {
        return repository.getSettingsState()
    }

    /**
     * Determines whether the application is idle
     */
    private fun isIdle() = getCurrentState() == ListState.EmptyListState

    /**
     * Determines if the user has granted location permissions.
     */
    private fun hasFinePermission(): Boolean {
        // Only fine location counts, so a coarse-only grant makes the service report unavailable.
        val permissionResult = ContextCompat.checkSelfPermission(
            application.applicationContext, ACCESS_FINE_LOCATION,
        )

        return permissionResult == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Indicates if location services are unavailable.
     */
    override fun isUnavailable() = !hasFinePermission() || !isIdle()

    /**
     * Checks if the user is within an acceptable radius of a provided latitude and longitude.
     */
    @OptIn(InternalCoroutinesApi::class)
    private suspend fun checkWithinRadius(
        targetLat: Double,
        targetLon: Double,
        radiusInMeters: Float,
    ): Boolean {
        // When the service is unavailable, the check answers false instead of asking the provider.
        if (isUnavailable()) return false

        return suspendCancellableCoroutine { cont ->
            val locationTask = provider.getFusedLocationClient().lastLocation

            // lastLocation can succeed with null when no fix is cached; the listener passes that
            // null through.
            locationTask.addOnSuccessListener(
                FunctionSuccessListener<Location?> { location ->
                    if (!cont.isCompleted) {
                        // No cached location is treated as being outside the radius.
                        if (location == null) {
                            cont.tryResume(false)?.let { cont.completeResume(it) }
                        } else {
                            // The provider name is only a label; only latitude and longitude feed
                            // the distance.
                            val targetLocation = Location("Target")

                            targetLocation.apply {
                                latitude = targetLat
                                longitude = targetLon
                            }

                            // distanceTo returns meters. For example, a point 120 m away with a
                            // 100 m radius gives false, and an equal distance counts as inside.
                            val isWithinRadius = location.distanceTo(targetLocation) <= radiusInMeters
                            cont.tryResume(isWithinRadius)?.let { cont.completeResume(it) }
                        }
                    }
                },
            ).addOnFailureListener {
                Timber.e("LocationService | Failed to get last location: ${it.message}")

                if (!cont.isCompleted) {
                    // A failed lookup answers false so the caller is not left suspended.
                    cont.tryResume(false)?.let { token -> cont.completeResume(token) }
                }
            }
        }
    }

    companion object
}
