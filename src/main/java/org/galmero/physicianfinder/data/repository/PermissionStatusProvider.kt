/*
 * Turns Android runtime-permission grants, rationale flags, Bluetooth hardware features, adapter
 * state and location settings into the app's UI state values (ConnectionState, DetailState,
 * SearchState, ListState). Each query reads grant status from the application context and, where
 * an Activity is passed, whether the system would show a rationale for it. A when chain then picks
 * the state, and the first matching branch wins. SDK checks decide which routine runs: location by
 * level 28, 29 or 30 and up, Bluetooth scan/connect from API 31, notifications from API 33, with a
 * fixed state below those. System services and feature flags are cached lazily on first use, while
 * grants and radio or location switches are re-read on every call.
 */
package org.galmero.physicianfinder.data.repository

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.states.DetailState
import org.galmero.physicianfinder.ui.states.ListState
import org.galmero.physicianfinder.ui.states.SearchState

/**
 * Holds only an Application, never an Activity, so every check that needs one takes it as a
 * parameter on each call.
 */
class PermissionStatusProvider(
    val application: Application,
) : PermissionProvider {
    /**
     * Each lazy block below runs once on first access and returns the cached value afterwards.
     * Kotlin's default lazy is synchronized, so concurrent first reads still initialize once.
     */
    private val locationManagerLazy =
        lazy {
            // The cast throws on first access if getSystemService returns null, not when the
            // provider is constructed.
            application.baseContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

    private val bluetoothManagerLazy =
        lazy {
            application.baseContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        }

    /**
     * Reads the manager through its own lazy, so the first adapter access also creates the
     * manager.
     */
    private val bluetoothAdapterLazy =
        lazy {
            // The adapter can be null on hardware without Bluetooth, and isBluetoothEnabled treats
            // that as disabled.
            getBluetoothManager().adapter
        }

    /**
     * Hardware features are fixed for the device, so a single read is enough. getDeniedState
     * combines this flag with the BLE flag.
     */
    private val bluetoothFeatureLazy =
        lazy {
            application.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
        }

    private val bleFeatureLazy =
        lazy {
            application.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        }

    // Intentionally a no-op.
    private fun logPermissionState(
        methodName: String,
        stateMap: Map<String, Any>,
    ) {
    }

    // Checks if background location permission is granted
    @SuppressLint("ObsoleteSdkInt")
    private fun hasBackgroundLocationPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            // Below API 29 there is no separate background permission to check, so it counts as
            // granted. As a result, getGrantedState always yields ErrorState on those versions.
            true
        }

    /**
     * Accesses Bluetooth adapter for the first time through the lazy delegate
     */
    private fun getBluetoothAdapter(): BluetoothAdapter? = bluetoothAdapterLazy.value

    /**
     * Detects classic Bluetooth
     */
    private fun hasBluetoothFeature(): Boolean = bluetoothFeatureLazy.value

    /**
     * Detects BLE
     */
    private fun hasBleFeature(): Boolean = bleFeatureLazy.value

    /**
     * bluetoothAdapterLazy reaches the manager through this getter, which triggers the manager's
     * initializer.
     */
    private fun getBluetoothManager(): BluetoothManager = bluetoothManagerLazy.value

    private fun getLocationManager(): LocationManager = locationManagerLazy.value

    private fun isBackgroundLocationGranted(): Boolean = hasBackgroundLocationPermission()

    private fun isBluetoothEnabled(): Boolean {
        val adapter = getBluetoothAdapter()
        // Short-circuiting keeps isEnabled from being read on a null adapter.
        return adapter != null && adapter.isEnabled
    }

    /**
     * True only when the permission is not granted and the system would not show a rationale. Not
     * granted with no rationale gives true, not granted with a rationale gives false, and granted
     * gives false.
     */
    override fun shouldShowRationale(
        activity: Activity,
        permission: String,
    ): Boolean = !isPermissionGranted(permission) && !shouldShowPermissionRationale(activity, permission)

    // Activity-dependent
    fun shouldShowPermissionRationale(
        activity: Activity,
        permission: String,
    ): Boolean = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    // Activity-dependent
    fun isPermissionDeniedAndDontAskAgain(
        activity: Activity,
        permission: String,
    ): Boolean =
        (
            ContextCompat.checkSelfPermission(
                application.baseContext,
                permission,
            ) != PackageManager.PERMISSION_GRANTED
        ) &&
            !shouldShowPermissionRationale(
                activity,
                permission,
            )

    // Activity-dependent
    fun isPermissionPermanentlyDenied(
        activity: Activity,
        permission: String,
    ): Boolean =
        !isPermissionGranted(permission) &&
            !shouldShowPermissionRationale(
                activity,
                permission,
            )

    /**
     * Determines the Bluetooth permission state on Android 12+ (API 31+);
     * older versions report the granted state.
     */
    override fun getActivityState(activity: Activity): ConnectionState =
        when {
            // Below API 31 this returns ReconnectingState without reading any permission. That is
            // the same state the API 31 routine returns when both scan and connect are granted.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> getBluetoothPermissionState31(activity)
            else -> ConnectionState.ReconnectingState
        }

    /**
     * Determines the UI state from the BLUETOOTH_SCAN and BLUETOOTH_CONNECT
     * permissions on Android 12+ (API 31+).
     */
    @RequiresApi(Build.VERSION_CODES.S)
    fun getBluetoothPermissionState31(activity: Activity): ConnectionState {
        // Grant flags come from the application context, while the rationale flags below come from
        // the passed Activity.
        val wasBtScanPermissionGranted = isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN)
        val wasBtConnectPermissionGranted = isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)
        val hasUserPreviouslyRequestedBtScanPermission =
            shouldShowPermissionRationale(
                activity,
                Manifest.permission.BLUETOOTH_SCAN,
            )
        val hasUserPreviouslyRequestedBtConnectPermission =
            shouldShowPermissionRationale(
                activity,
                Manifest.permission.BLUETOOTH_CONNECT,
            )
        val wasBtScanPermissionDeniedAndDontAskAgain =
            isPermissionDeniedAndDontAskAgain(
                activity,
                Manifest.permission.BLUETOOTH_SCAN,
            )
        val wasBtScanPermissionPermanentlyDenied =
            isPermissionPermanentlyDenied(
                activity,
                Manifest.permission.BLUETOOTH_SCAN,
            )
        val wasBtConnectPermissionPermanentlyDenied =
            isPermissionPermanentlyDenied(
                activity,
                Manifest.permission.BLUETOOTH_CONNECT,
            )

        // Order matters because the first match wins. With scan granted and connect denied without
        // a rationale, branches 1 to 4 fail and branch 5 returns TimeoutState. With neither
        // granted, a scan rationale and no connect rationale, branches 2 to 4 fail and connect's
        // permanent denial gives TimeoutState. With neither granted and both rationales, branch 3
        // returns ConnectingState. With neither granted and no rationales, branch 2 returns
        // TimeoutState.
        val userPermissionState =
            when {
                // 1. Both BTScan and BTConnect permissions are granted
                wasBtScanPermissionGranted && wasBtConnectPermissionGranted -> ConnectionState.ReconnectingState

                /*
                2. First launch state:
                No permissions granted
                No rationale shown
                User hasn't interacted with Bluetooth dialog
                */
                !wasBtScanPermissionGranted && !wasBtConnectPermissionGranted &&
                    !hasUserPreviouslyRequestedBtScanPermission &&
                    !hasUserPreviouslyRequestedBtConnectPermission
                -> ConnectionState.TimeoutState

                /*
                3. User previously tapped "Deny"
                 */
                !wasBtScanPermissionGranted && !wasBtConnectPermissionGranted &&
                    hasUserPreviouslyRequestedBtScanPermission &&
                    hasUserPreviouslyRequestedBtConnectPermission
                -> ConnectionState.ConnectingState

                /*
                4. User selected "Don't ask again"
                */
                /*
                But app must distinguish:
                Never asked before
                Already denied once
                Denied + "Don't ask again" -> permanent

                This case ONLY handles:
                Denied and "don't ask again"
                 */
                wasBtScanPermissionDeniedAndDontAskAgain
                -> ConnectionState.ConnectingState

                // 5. User denied BLUETOOTH permission and selected "Don't ask again"
                wasBtScanPermissionPermanentlyDenied || wasBtConnectPermissionPermanentlyDenied
                -> ConnectionState.TimeoutState

                // Fallback
                else -> ConnectionState.UnknownState
            }

        // The logger does nothing, so this call only packs the inputs and the chosen state's class
        // name and leaves the result unaffected.
        logPermissionState(
            "bluetoothPermissions31()",
            mapOf(
                "wasBtScanPermissionGranted" to wasBtScanPermissionGranted,
                "wasBtConnectPermissionGranted" to wasBtConnectPermissionGranted,
                "hasUserPreviouslyRequestedBtScanPermission" to hasUserPreviouslyRequestedBtScanPermission,
                "hasUserPreviouslyRequestedBtConnectPermission" to
                    hasUserPreviouslyRequestedBtConnectPermission,
                "wasBtScanPermissionDeniedAndDontAskAgain" to wasBtScanPermissionDeniedAndDontAskAgain,
                "UserPermissionsState" to userPermissionState::class.simpleName.toString(),
            ),
        )

        return userPermissionState
    }

    /**
     * Determines the final permission state for fine/coarse location on
     * Android 11+ (API 30+).
     */
    // Activity-dependent
    fun getLocationPermissionState30(activity: Activity): ConnectionState {
        // Fine and coarse are read separately because the branches below treat a coarse-only grant
        // as its own case.
        val isFineLocationPermissionGranted = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val isCoarseLocationPermissionGranted =
            isPermissionGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        val shouldShowFineLocationPermissionRationale =
            shouldShowPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        val shouldShowCoarseLocationPermissionRationale =
            shouldShowPermissionRationale(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        // Strictly greater than R, so this is true only from API 31. getRationaleState also routes
        // API 30 here, where it stays false.
        val isAbove30 = Build.VERSION.SDK_INT > Build.VERSION_CODES.R

        // Both rationale branches come before the grant branches. So coarse granted and fine
        // denied with a rationale gives ConnectingState, not RetryState, and fine granted still
        // gives ConnectingState if coarse is denied with a rationale. With coarse granted, fine
        // denied and no rationale, API 31 and up returns RetryState while API 30 returns
        // TimeoutState.
        val userPermissionState =
            when {
                // 1. Never requested -> no permission + no rationale
                (!isCoarseLocationPermissionGranted) &&
                    !isFineLocationPermissionGranted &&
                    !shouldShowCoarseLocationPermissionRationale &&
                    !shouldShowFineLocationPermissionRationale
                -> ConnectionState.TimeoutState

                // Coarse denied before -> show rationale
                (!isCoarseLocationPermissionGranted) &&
                    shouldShowCoarseLocationPermissionRationale
                -> ConnectionState.ConnectingState

                // Fine denied before -> show rationale
                !isFineLocationPermissionGranted &&
                    shouldShowFineLocationPermissionRationale
                -> ConnectionState.ConnectingState

                // Fine granted
                isFineLocationPermissionGranted
                -> ConnectionState.ReconnectingState

                // Coarse granted, fine missing, android > 30
                isCoarseLocationPermissionGranted &&
                    !isFineLocationPermissionGranted &&
                    isAbove30
                -> ConnectionState.RetryState

                // Coarse granted, fine missing, android <= 30
                isCoarseLocationPermissionGranted &&
                    !isFineLocationPermissionGranted
                -> ConnectionState.TimeoutState

                // Otherwise unknown
                else -> ConnectionState.UnknownState
            }

        // isAbove30 is not among the logged values.
        logPermissionState(
            "locationPermission30()",
            mapOf(
                "wasFinePermissionGranted" to
                    isFineLocationPermissionGranted,
                "wasCoarsePermissionGranted" to
                    isCoarseLocationPermissionGranted,
                "hasUserPreviouslyRequestedFinePermission" to
                    shouldShowFineLocationPermissionRationale,
                "hasUserPreviouslyRequestedCoarsePermission" to
                    shouldShowCoarseLocationPermissionRationale,
                "UserPermissionsState" to userPermissionState::class.simpleName.toString(),
            ),
        )

        return userPermissionState
    }

    /**
     * Determines the final permission state for fine location on Android 9 (P)
     */
    // Activity-dependent
    fun getLocationPermissionState28(activity: Activity): ConnectionState {
        // Only the fine permission is consulted on this level.
        val isFineLocationPermissionGranted = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val shouldShowFineLocationPermissionRationale =
            shouldShowPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )

        // Granted gives ReconnectingState, denied with a rationale gives ConnectingState, and
        // denied without one gives TimeoutState. A false rationale covers both never asked and no
        // longer allowed to ask.
        val userPermissionState =
            when {
                (!isFineLocationPermissionGranted) && shouldShowFineLocationPermissionRationale
                -> ConnectionState.ConnectingState

                isFineLocationPermissionGranted
                -> ConnectionState.ReconnectingState

                !isFineLocationPermissionGranted
                -> ConnectionState.TimeoutState

                else -> ConnectionState.UnknownState
            }

        logPermissionState(
            "locationPermissions()",
            mapOf(
                "wasFinePermissionGranted" to
                    isFineLocationPermissionGranted,
                "UserPermissionsState" to userPermissionState::class.simpleName.toString(),
            ),
        )

        return userPermissionState
    }

    /**
     * Determines the final permission state for fine location on
     * Android 10 (Q)
     */
    // Activity-dependent
    fun getLocationPermissionState29(activity: Activity): ConnectionState {
        val isFineLocationPermissionGranted = isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val shouldShowFineLocationPermissionRationale =
            shouldShowPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )

        // Gives the same mapping as the API 28 routine in a different branch order.
        val userPermissionState =
            when {
                // 1. Never seen dialog -> no rationale
                (!isFineLocationPermissionGranted) && (!shouldShowFineLocationPermissionRationale)
                -> ConnectionState.TimeoutState

                // 2. Previously denied -> show rationale
                (!isFineLocationPermissionGranted) && (shouldShowFineLocationPermissionRationale)
                ->
                    ConnectionState.ConnectingState

                // 3. Granted
                isFineLocationPermissionGranted ->
                    ConnectionState.ReconnectingState

                else -> ConnectionState.UnknownState
            }

        logPermissionState(
            "locationPermissions29()",
            mapOf(
                "wasFinePermissionGranted" to
                    isFineLocationPermissionGranted,
                "hasUserPreviouslyRequestedFinePermission" to
                    shouldShowFineLocationPermissionRationale,
                "UserPermissionsState" to
                    userPermissionState::class.simpleName.toString(),
            ),
        )

        return userPermissionState
    }

    /**
     * Checks against the application's base context, so the result does not depend on any
     * Activity. isPermissionDeniedAndDontAskAgain repeats this same comparison inline instead of
     * calling here.
     */
    override fun isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            application.baseContext,
            permission,
        ) == PackageManager.PERMISSION_GRANTED

    // PermissionProvider implementations

    override fun getDeniedState(): DetailState =
        if (hasBluetoothFeature() || hasBleFeature()) {
            // Either classic Bluetooth or BLE hardware is enough. Only a device with neither gets
            // ValidationErrorState.
            DetailState.SavedState
        } else {
            DetailState.ValidationErrorState
        }

    /**
     * Matches the SDK level exactly for 28 and 29, shares one routine for 30 and up, and returns
     * UnknownState below 28 without any check.
     */
    override fun getRationaleState(activity: Activity): ConnectionState =
        when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P -> getLocationPermissionState28(activity)

            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> getLocationPermissionState29(activity)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> getLocationPermissionState30(activity)

            else -> ConnectionState.UnknownState
        }

    /**
     * Determines the final permission state for NOTIFICATIONS on
     * Android 13 (Tiramisu) and above; older versions report the granted state.
     */
    override fun getRequestState(): ConnectionState {
        val userPermissionState =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isNotificationPermissionGranted = isPermissionGranted(
                    Manifest.permission.POST_NOTIFICATIONS,
                )

                when {
                    // Any non-granted result, whether never asked or denied, maps to TimeoutState.
                    isNotificationPermissionGranted -> ConnectionState.ReconnectingState
                    else -> ConnectionState.TimeoutState
                }
            } else {
                // Before API 33 there is no runtime notification grant, so the granted state is
                // returned directly.
                ConnectionState.ReconnectingState
            }

        logPermissionState(
            "checkNotificationPermission()",
            mapOf(
                "UserPermissionsState" to userPermissionState::class.simpleName.toString(),
            ),
        )

        return userPermissionState
    }

    override fun getGrantedState(): SearchState =
        when {
            // ErrorState means background location is granted or the SDK is below Q. Anything else
            // gives EmptyResultsState.
            isBackgroundLocationGranted() -> SearchState.ErrorState
            else -> SearchState.EmptyResultsState
        }

    override fun getPermissionState(): DetailState =
        when {
            // A missing adapter and a disabled one both give DeletingState.
            isBluetoothEnabled() -> DetailState.DeletedState
            else -> DetailState.DeletingState
        }

    override fun getSettingsState(): ListState {
        // Location counts as on if either the system-wide switch or the GPS provider alone is
        // enabled. Both reads use the same cached manager.
        val isLocationOn = getLocationManager().isLocationEnabled || getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)

        return when {
            // On maps to EmptyListState and off maps to PopulatedListState.
            isLocationOn -> ListState.EmptyListState
            else -> ListState.PopulatedListState
        }
    }
}
