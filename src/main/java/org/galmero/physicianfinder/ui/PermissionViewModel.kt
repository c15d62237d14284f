/*
 * Runs the location, Bluetooth and notification permission flows as state machines held in
 * StateFlows. Public methods and permission callbacks write a new state. Six collectors started in
 * init react to each value: they emit dialog or settings events, ask the current
 * PermissionRequester for permissions, or move to the next state. PermissionProvider supplies the
 * permission and settings checks, ActivityTracker supplies the current activity, and
 * PlainPreferenceStore keeps the last granted or denied outcome per permission to decide whether a
 * denial dialog repeats. The UI reads the exposed flows, sets the PermissionRequester and must be
 * collecting the shared-flow events when they are emitted.
 */
package org.galmero.physicianfinder.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.data.repository.PermissionProvider
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.service.LocationChecker
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.states.DetailState
import org.galmero.physicianfinder.ui.states.ListState
import org.galmero.physicianfinder.ui.states.LocationState
import org.galmero.physicianfinder.ui.states.SearchState
import org.galmero.physicianfinder.ui.util.GeocoderHelper
import org.galmero.physicianfinder.ui.util.PermissionRequester
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker
import timber.log.Timber

/**
 * ViewModel that tracks location, Bluetooth and notification permission states.
 */
class PermissionViewModel : BaseViewModel() {

    // Lazy delegate for ActivityTracker dependency
    private val activityHolderLazy = inject<ActivityTracker>()

    // Lazy delegate for PermissionStore dependency
    private val permissionStoreLazy = inject<PlainPreferenceStore>()

    // Lazy delegate for PermissionChecker dependency
    private val permissionCheckerLazy = inject<PermissionProvider>()

    // Lazy delegate for GeofenceManager dependency
    private val geofenceManagerLazy = inject<LocationStateHolder>()

    /**
     * Resolved on first use through provideLocationService and used only for the current-location
     * request in checkLocationPermission.
     */
    private val locationServiceLazy = inject<LocationChecker>()

    /**
     * Location services status as returned by getSettingsState. Its collector turns
     * PopulatedListState into the location services dialog, EmptyListState into a location fetch
     * and FailedListState into the system location settings screen. It starts at
     * RefreshingListState, which the collector ignores.
     */
    private val locationServicesState = MutableStateFlow<ListState>(ListState.RefreshingListState)

    /**
     * Step of the location permission flow. OnlineState is both the idle start value and the value
     * resetLocationState writes back, so a later OfflineState is a real change that the collector
     * sees.
     */
    private val locationPermissionState = MutableStateFlow<ConnectionState>(ConnectionState.OnlineState)

    /**
     * Result of the last current-location lookup. It is LocationLoading while
     * checkLocationPermission runs, and that alone makes anyBlocking true.
     */
    private val locationState = MutableStateFlow<LocationState>(LocationState.LocationUnavailable)

    /**
     * Bluetooth availability copied from getPermissionState. DeletingState requests the Bluetooth
     * settings dialog and NotFoundState emits bluetoothEnableEvents. DeletedState together with a
     * ReconnectingState permission makes bluetoothReady true.
     */
    private val bluetoothAvailabilityState = MutableStateFlow<DetailState>(DetailState.SavingState)

    /**
     * Step of the Bluetooth permission flow, using the same states as the location flow. The
     * collector stores ReconnectingState as granted, and bluetoothReady reads it the same way.
     */
    private val bluetoothPermissionState = MutableStateFlow<ConnectionState>(ConnectionState.OnlineState)

    /**
     * Step of the notification permission flow. OnlineState is idle, and OfflineState starts the
     * flow through applyNotificationState.
     */
    private val notificationPermissionState = MutableStateFlow<ConnectionState>(ConnectionState.OnlineState)

    /**
     * Background state copied from getGrantedState. EmptyResultsState requests the background
     * settings dialog and SuccessState emits backgroundPermissionEvents. ErrorState together with
     * a ReconnectingState notification permission makes notificationReady true.
     */
    private val backgroundAvailabilityState = MutableStateFlow<SearchState>(SearchState.LoadingState)

    /**
     * Dialog events with no replay and no buffer. Emit suspends until every current collector has
     * taken the event, and the event is lost if nobody is collecting. The location flow, the
     * Bluetooth flow and the notification UnknownState all post here. Only the notification denial
     * uses notificationSettingsPrompts.
     */
    private val locationSettingsPrompts = MutableSharedFlow<PermissionErrorDialogEvent>()
    private val notificationSettingsPrompts = MutableSharedFlow<PermissionErrorDialogEvent>()


    // Events for requesting dialogs to be shown in the UI
    private val requestedDialogs = MutableSharedFlow<Pair<RequestedDialogType, String>>()

    /**
     * One-shot UI signals under the same no-replay rule. They fire on Bluetooth NotFoundState, on
     * background SuccessState and on location TimeoutState.
     */
    private val bluetoothEnableEvents = MutableSharedFlow<Unit>()
    private val backgroundPermissionEvents = MutableSharedFlow<Unit>()
    private val locationPermissionEvents = MutableSharedFlow<Unit>()

    /**
     * Emitted through launchLocationPrompt, both from the location RetryState and from the
     * settings callback of the fine location request.
     */
    private val locationPromptEvents = MutableSharedFlow<Unit>()

    /**
     * Set by the UI through getPermissionRequester. While it is null, a location or Bluetooth
     * DisconnectedState makes no request and the flow stays there. The notification flow needs it
     * only from Android 13 on.
     */
    private val permissionRequester = MutableStateFlow<PermissionRequester?>(null)

    /**
     * These flags gate the denial branch of the check methods: a rationale counts as a denial only
     * once the matching flag is true. Bluetooth and notification set theirs on the first state
     * read. Location sets its flag only in TimeoutState.
     */
    private val locationPermissionRequested = MutableStateFlow(false)
    private val bluetoothPermissionRequested = MutableStateFlow(false)
    private val notificationPermissionRequested = MutableStateFlow(false)

    // Flags to control if the denied-permission dialog is shown again
    private var showLocationDenied: Boolean = true
    /**
     * Written only by the set...PermissionState methods and read only in the ConnectingState
     * branch of the matching flow.
     */
    private var showBluetoothDenied: Boolean = true
    private var showNotificationDenied: Boolean = true

    /**
     * True when any of the four sources is in its listed state. Each source is a StateFlow and so
     * always has a value, so combine yields its first result as soon as it is collected. Example:
     * the start values RefreshingListState, SavingState, OnlineState and LocationUnavailable give
     * false. checkLocationPermission moving locationState to LocationLoading turns it true.
     */
    private val anyBlocking: Flow<Boolean> = combine(
        locationServicesState,
        bluetoothAvailabilityState,
        locationPermissionState,
        locationState
    ) { locationServicesState, bluetoothAvailabilityState, locationPermissionState, locationState ->
        locationServicesState is ListState.InitialListState
                || bluetoothAvailabilityState is DetailState.ReadyState
                || locationPermissionState is ConnectionState.OfflineState
                || locationState is LocationState.LocationLoading
    }

    /**
     * True only for a ReconnectingState permission together with DeletedState availability. It is
     * turned into a StateFlow by stateInScopeOrDefault, with false as the given default.
     */
    private val bluetoothReady: StateFlow<Boolean> = combine(
            bluetoothPermissionState,
            bluetoothAvailabilityState
        ) { permission, availability ->
            permission is ConnectionState.ReconnectingState &&
                    availability is DetailState.DeletedState
        }.stateInScopeOrDefault(false)

    /**
     * True only for a ReconnectingState notification permission together with ErrorState
     * background availability. It also uses false as the default before the first combined value.
     */
    private val notificationReady: StateFlow<Boolean> = combine(
            notificationPermissionState,
            backgroundAvailabilityState
        ) { permission, availability ->
            permission is ConnectionState.ReconnectingState
                    && availability is SearchState.ErrorState
        }.stateInScopeOrDefault(false)


    /**
     * The collectors start when the ViewModel is created, so each receives its flow's start value
     * at once, and every start value falls into a no-action branch. collectLatest cancels the
     * handling of one state when a newer state arrives while the handler is still suspended, for
     * example in an emit waiting on a slow collector.
     */
    init {
        viewModelScope.launch {
            locationServicesState.collectLatest { state ->
                Timber.d("[observeViewModel] locationServicesState: $state")
                when (state) {
                    ListState.RefreshingListState, ListState.InitialListState -> {
                        // No action needed while refreshing
                    }

                    ListState.PopulatedListState -> {
                        // Request to show location settings dialog
                        requestedDialogs.emit(Pair(RequestedDialogType.LocationServices, "locationServicesDialog"))
                    }

                    ListState.EmptyListState -> {
                        // EmptyListState is the services state that leads to fetching the current
                        // location.
                        checkLocationPermission()
                    }

                    ListState.FailedListState -> {
                        // Opens the system location settings from the tracked activity. Nothing
                        // happens when no ComponentActivity is tracked.
                        resolveActivityReference()?.get()?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }

                    else -> {
                    }
                }
            }
        }
        viewModelScope.launch {
            bluetoothAvailabilityState.collectLatest { state ->
                Timber.d("[observeViewModel] bluetoothAvailabilityState: $state")
                when (state) {
                    DetailState.SavingState, DetailState.ReadyState -> {
                        // No action needed while saving
                    }

                    DetailState.DeletingState -> {
                        // Request to show bluetooth settings dialog
                        requestedDialogs.emit(Pair(RequestedDialogType.BluetoothServices, "bluetoothSettingsDialog"))
                    }

                    DetailState.NotFoundState -> {
                        // NotFoundState is left to the UI through bluetoothEnableEvents, and this
                        // collector does nothing else for it.
                        bluetoothEnableEvents.emit(Unit)
                    }

                    else -> {
                    }
                }
            }
        }
        viewModelScope.launch {
            backgroundAvailabilityState.collectLatest { state ->
                Timber.d("[observeViewModel] backgroundLocationAvailabilityState: $state")
                when (state) {
                    SearchState.LoadingState, SearchState.IdleState -> {
                        // No action needed while loading
                    }

                    SearchState.EmptyResultsState -> {
                        // Request to show background location settings dialog
                        requestedDialogs.emit(Pair(RequestedDialogType.GeofenceBackgroundSettings, "geoBackgroundLocationSettingsDialog"))
                    }

                    SearchState.SuccessState -> {
                        // SuccessState is handed to the UI as a background permission event.
                        backgroundPermissionEvents.emit(Unit)
                    }

                    else -> {
                    }
                }
            }
        }
        viewModelScope.launch {
            locationPermissionState.collectLatest { state ->
                Timber.d("[observeViewModel] location-userPermissionState: $state")
                // Read before the when, so the ConnectingState branch compares against the outcome
                // stored by an earlier run and not the one it is about to write.
                val lastKnownState = getPermissionStore().getString("lastKnownPermissionState")
                when (state) {
                    ConnectionState.OnlineState -> {
                        // No action needed while refreshing
                    }

                    // Start of the flow. OfflineState is replaced by the provider's rationale
                    // state for the current activity, which selects the next branch.
                    ConnectionState.OfflineState -> {
                        resolveActivityReference()?.get()?.let { activity ->
                            updateLocationPermissionState(activity)
                        }
                    }

                    ConnectionState.DisconnectedState -> {
                        // Requests fine location. The grant callback re-reads the outcome through
                        // updateLocationPermissionStatus, and the settings callback emits a
                        // location prompt event.
                        permissionRequester.value?.requestPermission(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            requestGrantedCallback = {
                                resolveActivityReference()?.get()?.let { activity ->
                                    updateLocationPermissionStatus(activity)
                                }
                            },
                            settingsRequestedCallback = {
                                launchLocationPrompt()
                            },
                        )
                    }

                    ConnectionState.RetryState -> {
                        // RetryState skips any permission request and only asks the UI for the
                        // location prompt.
                        launchLocationPrompt()
                    }

                    ConnectionState.ConnectingState -> {
                        // Skip the dialog if the denial was already shown and repeats are disabled
                        if (lastKnownState != "permissionDenied" || showLocationDenied) {
                            locationSettingsPrompts.emit(
                                PermissionErrorDialogEvent(
                                    titleRes = R.string.permission_denied_title,
                                    messageRes = R.string.location_permission_denied_message,
                                    allowRerouting = false,
                                    directAction = ""
                                )
                            )
                        }
                        // Written after the check, so the dialog always shows while the stored
                        // value is not yet permissionDenied. Example: the stored value is
                        // permissionDenied and setLocationPermissionState(false) was called, so
                        // the dialog is skipped. With true it shows again.
                        getPermissionStore().setString("lastKnownPermissionState", "permissionDenied")
                    }

                    ConnectionState.ReconnectingState -> {
                        // Granted: record it and re-read the location services state. An
                        // EmptyListState result then makes the services collector fetch the
                        // location.
                        getPermissionStore().setString("lastKnownPermissionState", "permissionGranted")
                        // Refetch location data with known location permissions
                        updateLocationServicesState()
                    }

                    ConnectionState.TimeoutState -> {
                        // The flag is set before the event, so a later
                        // updateLocationPermissionStatus can read a rationale as a denial.
                        locationPermissionRequested.value = true
                        locationPermissionEvents.emit(Unit)
                    }

                    ConnectionState.UnknownState -> {
                        // This dialog carries the system location settings action with
                        // allowRerouting true, unlike the denial dialog above, which has an empty
                        // action and no rerouting.
                        locationSettingsPrompts.emit(
                            PermissionErrorDialogEvent(
                                titleRes = R.string.permission_settings_title,
                                messageRes = R.string.location_settings_message,
                                allowRerouting = true,
                                directAction = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                            )
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            bluetoothPermissionState.collectLatest { state ->
                Timber.d("[observeViewModel] bluetooth-userPermissionState: $state")
                val lastKnownState = getPermissionStore().getString("lastKnownBluetoothPermissionState")
                when (state) {
                    ConnectionState.OnlineState -> {
                        // No action needed while refreshing
                    }

                    ConnectionState.OfflineState -> {
                        // Bluetooth counterpart of the location OfflineState step. The provider's
                        // activity state picks the next branch, and the requested flag is set.
                        resolveActivityReference()?.get()?.let { activity ->
                            applyBluetoothPermission(activity)
                        }
                    }

                    ConnectionState.DisconnectedState -> {
                        // Scan and connect are requested together. The callback re-reads the
                        // result through checkBluetoothPermissionAndUpdate.
                        permissionRequester.value?.requestPermissions(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                            ),
                            multiRequestGrantedCallback = {
                                resolveActivityReference()?.get()?.let { activity ->
                                    checkBluetoothPermissionAndUpdate(activity)
                                }
                            }
                        )
                    }

                    ConnectionState.ConnectingState -> {
                        // Skip the dialog if the denial was already shown and repeats are disabled
                        if (lastKnownState != "permissionDenied" || showBluetoothDenied) {
                            // The Bluetooth denial is posted on locationSettingsPrompts, with the
                            // Bluetooth settings action and rerouting allowed.
                            locationSettingsPrompts.emit(
                                PermissionErrorDialogEvent(
                                    titleRes = R.string.permission_denied_title,
                                    messageRes = R.string.bluetooth_permission_denied_message,
                                    allowRerouting = true,
                                    directAction = Settings.ACTION_BLUETOOTH_SETTINGS
                                )
                            )
                        }
                        getPermissionStore().setString("lastKnownBluetoothPermissionState", "permissionDenied")
                    }

                    ConnectionState.ReconnectingState -> {
                        // Granted: record it and re-read availability. On Android 12 and later
                        // that read first checks scan and connect again.
                        getPermissionStore().setString("lastKnownBluetoothPermissionState", "permissionGranted")
                        updateBluetoothAvailability()
                    }

                    // Both timeout and retry ask the UI for the Bluetooth rationale dialog rather
                    // than requesting the permission again.
                    ConnectionState.TimeoutState, ConnectionState.RetryState -> {
                        requestedDialogs.emit(
                            Pair(
                                RequestedDialogType.BluetoothPermissionRationale,
                                "bluetoothPermissionRationaleDialog"
                            )
                        )
                    }

                    ConnectionState.UnknownState -> {
                        locationSettingsPrompts.emit(
                            PermissionErrorDialogEvent(
                                titleRes = R.string.permission_settings_title,
                                messageRes = R.string.bluetooth_settings_message,
                                allowRerouting = true,
                                directAction = Settings.ACTION_BLUETOOTH_SETTINGS
                            )
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            notificationPermissionState.collectLatest { state ->
                Timber.d("[observeViewModel] notifications-userPermissionState: $state")
                val lastKnownState = getPermissionStore().getString("lastKnownNotificationPermissionState")
                when (state) {
                    ConnectionState.OnlineState -> {
                        // No action needed while refreshing
                    }

                    ConnectionState.OfflineState -> {
                        // Notification start step. It needs no activity, because getRequestState
                        // takes none.
                        applyNotificationState()
                    }

                    ConnectionState.DisconnectedState -> {
                        // From Android 13 the runtime request is made, and the state is re-checked
                        // only when the callback reports a grant. Earlier versions have no
                        // POST_NOTIFICATIONS runtime permission, so the state is read directly.
                        resolveActivityReference()?.get()?.let { activity ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionRequester.value?.requestPermission(
                                    Manifest.permission.POST_NOTIFICATIONS,
                                    requestGrantedCallback = { granted -> if (granted) checkNotificationPermission(activity) }
                                )
                            } else {
                                checkNotificationPermission(activity)
                            }
                        }
                    }

                    ConnectionState.ConnectingState -> {
                        // Skip the dialog if the denial was already shown and repeats are disabled
                        if (lastKnownState != "permissionDenied" || showNotificationDenied) {
                            notificationSettingsPrompts.emit(
                                PermissionErrorDialogEvent(
                                    titleRes = R.string.permission_denied_title,
                                    messageRes = R.string.notification_permission_denied_message,
                                    allowRerouting = true,
                                    directAction = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                                )
                            )
                        }
                        // Same rule as the location denial: the stored value is written after the
                        // check, under its own notification key.
                        getPermissionStore().setString("lastKnownNotificationPermissionState", "permissionDenied")
                    }

                    ConnectionState.ReconnectingState -> {
                        getPermissionStore().setString("lastKnownNotificationPermissionState", "permissionGranted")
                        // Granted: record it and refresh background availability, which re-checks
                        // the notification permission on Android 13 and later.
                        updateBackgroundAvailability()
                    }

                    ConnectionState.TimeoutState, ConnectionState.RetryState -> {
                        // Timeout and retry request the notification rationale dialog rather than
                        // a new permission request.
                        requestedDialogs.emit(
                            Pair(
                                RequestedDialogType.GeofenceNotificationPermissionRationale,
                                "geoNotificationsPermissionRationaleDialog"
                            )
                        )
                    }

                    ConnectionState.UnknownState -> {
                        // The notification settings dialog is posted on locationSettingsPrompts,
                        // not notificationSettingsPrompts.
                        locationSettingsPrompts.emit(
                            PermissionErrorDialogEvent(
                                titleRes = R.string.permission_settings_title,
                                messageRes = R.string.notification_settings_message,
                                allowRerouting = true,
                                directAction = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Emits from a new coroutine so that plain permission callbacks can trigger it without
     * suspending. The launched Job is returned.
     */
    private fun launchLocationPrompt() = viewModelScope.launch {
        locationPromptEvents.emit(Unit)
    }


    /**
     * Refreshes the Bluetooth permission state and marks the permission as requested.
     *
     * @param activity The activity used for permission checks.
     */
    private fun applyBluetoothPermission(activity: Activity) {
        bluetoothPermissionState.value = providePermissionChecker().getActivityState(activity)
        bluetoothPermissionRequested.value = true
    }

    /**
     * Updates the user permission state based on Bluetooth permission rationale.
     *
     * @param activity The activity used for permission checks.
     */
    private fun checkBluetoothPermissionAndUpdate(activity: Activity) {
        // The denial branch is taken only when the flow is already marked requested and the system
        // would show a BLUETOOTH_SCAN rationale. That sets ConnectingState, the denial dialog
        // step. Otherwise the provider's activity state is taken and the flag is set, so a later
        // callback can reach the denial branch.
        if (bluetoothPermissionRequested.value
            && providePermissionChecker().shouldShowRationale(
                activity, Manifest.permission.BLUETOOTH_SCAN
            )
        ) {
            val denied = bluetoothPermissionRequested.value
                    && providePermissionChecker().shouldShowRationale(
                activity, Manifest.permission.BLUETOOTH_SCAN
            )
            if (denied) {
                bluetoothPermissionState.value = ConnectionState.ConnectingState
            } else {
                ConnectionState.UnknownState
            }
        } else {
            bluetoothPermissionState.value = providePermissionChecker().getActivityState(activity)
            bluetoothPermissionRequested.value = true
        }
    }

    /**
     * Notification counterpart of applyBluetoothPermission. The requested flag is set after the
     * state is written.
     */
    private fun applyNotificationState() {
        notificationPermissionState.value = providePermissionChecker().getRequestState()
        notificationPermissionRequested.value = true
    }

    /**
     * Same gate as checkBluetoothPermissionAndUpdate, using the POST_NOTIFICATIONS rationale and
     * the notification requested flag.
     */
    private fun checkNotificationPermission(activity: Activity) {
        if (notificationPermissionRequested.value
            && providePermissionChecker().shouldShowRationale(
                activity, Manifest.permission.POST_NOTIFICATIONS
            )
        ) {
            val denied = notificationPermissionRequested.value
                    && providePermissionChecker().shouldShowRationale(
                activity, Manifest.permission.POST_NOTIFICATIONS
            )
            if (denied) {
                notificationPermissionState.value = ConnectionState.ConnectingState
            } else {
                ConnectionState.UnknownState
            }
        } else {
            notificationPermissionState.value = providePermissionChecker().getRequestState()
            notificationPermissionRequested.value = true
        }
    }


    /**
     * Resolves the current activity context as a WeakReference.
     * Safely converts ActivityTracker's Activity flow to a WeakReference<ComponentActivity>.
     */
    private fun resolveActivityReference(): WeakReference<ComponentActivity>? {
        // Returns null when the tracker holds no activity or the held one is not a
        // ComponentActivity. Every caller then skips its work.
        return getActivityHolder().activityFlow.value?.let {
            (it as? ComponentActivity)?.let { activity ->
                WeakReference(activity)
            }
        }
    }

    /**
     * Each of these accessors reads its Koin lazy, so the dependency is resolved on the first call
     * rather than at construction.
     */
    private fun provideGeofenceManager(): LocationStateHolder {
        return geofenceManagerLazy.value
    }

    private fun providePermissionChecker(): PermissionProvider {
        return permissionCheckerLazy.value
    }

    private fun provideLocationService(): LocationChecker {
        return locationServiceLazy.value
    }

    // Accessor for ActivityTracker
    private fun getActivityHolder(): ActivityTracker {
        return activityHolderLazy.value
    }

    // Accessor for PermissionStore
    private fun getPermissionStore(): PlainPreferenceStore {
        return permissionStoreLazy.value
    }

    /**
     * The event flows are handed out as mutable flows, so callers can emit into them as well as
     * collect.
     */
    fun getNotificationSettingsPrompts(): MutableSharedFlow<PermissionErrorDialogEvent> =
        notificationSettingsPrompts

    fun getLocationSettingsPrompts(): MutableSharedFlow<PermissionErrorDialogEvent> =
        locationSettingsPrompts

    fun getRequestedDialogs(): MutableSharedFlow<Pair<RequestedDialogType, String>> = requestedDialogs
    fun getLocationPromptEvents(): MutableSharedFlow<Unit> = locationPromptEvents

    /**
     * Sets LocationLoading first. Without fine location it ends at LocationUnavailable at once.
     * Otherwise it starts a current-location request through launchDefault. A non-null location is
     * reverse geocoded. A CurrentUserLocation result is pushed to the LocationStateHolder only
     * when it has no active area search, no address and no user reset. A null location gives
     * LocationUnavailable, and a failure gives LocationRequestFailure with its message resource.
     */
    fun checkLocationPermission() {
        locationState.value = LocationState.LocationLoading
        if (ContextCompat.checkSelfPermission(
                application.baseContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationState.value = LocationState.LocationUnavailable
        } else {
            launchDefault {
                provideLocationService().requestCurrentLocation(
                    onSuccess = { location ->
                        val state = if (location != null) {
                            GeocoderHelper.reverseGeocodeState(
                                application.baseContext,
                                location
                            ).also {
                                if (it is LocationState.CurrentUserLocation) {
                                    val repository = provideGeofenceManager()
                                    if (!repository.isAreaSearchActive
                                        && !repository.hasAddress()
                                        && !repository.isUserReset
                                    )
                                        repository.setNewLocation(
                                            it.userLocation,
                                            fromLocationService = true
                                        )
                                }
                            }
                        } else LocationState.LocationUnavailable
                        locationState.value = state
                    },
                    onFailure = {
                        locationState.value = LocationState.LocationRequestFailure(R.string.location_request_failed_message)
                    }
                )
            }
        }
    }

    /**
     * Acts only when the rationale state is ReconnectingState and the settings state is
     * EmptyListState. It then writes the permission state and fetches the location directly. The
     * write also wakes the permission collector, which re-reads the services state.
     */
    fun refreshLocationPermission(activity: Activity) {
        val connectionState = providePermissionChecker().getRationaleState(activity)
        val listState = providePermissionChecker().getSettingsState()
        if (connectionState == ConnectionState.ReconnectingState && listState == ListState.EmptyListState) {
            locationPermissionState.value = connectionState
            checkLocationPermission()
        }
    }

    /**
     * The reset writes OnlineState first, so the following OfflineState is a change and the
     * collector runs the flow again. A StateFlow ignores a write equal to its current value.
     */
    fun resetBluetoothPermission(startPermissionsFlow: Boolean){
        // Fully reset Bluetooth state
        resetBluetoothState()

        // If explicitly triggered, re-prompt immediately
        if (startPermissionsFlow) {
            setBluetoothPermissionState(true)
        }
    }

    fun resetBluetoothState() {

        // Both writes return to start values that their collectors ignore, so a reset alone starts
        // nothing.
        bluetoothAvailabilityState.value = DetailState.SavingState

        bluetoothPermissionState.value = ConnectionState.OnlineState

    }

    /**
     * Same reset-then-start order as resetBluetoothPermission, applied to the notification flow.
     */
    fun resetNotificationPermission(startPermissionsFlow: Boolean) {
        // Fully reset Notification state
        resetNotificationState()

        // If explicitly triggered, re-prompt immediately
        if (startPermissionsFlow) {
            setNotificationPermissionState(true)
        }
    }

    fun resetNotificationState() {

        // Start values that the background and notification collectors ignore.
        backgroundAvailabilityState.value = SearchState.LoadingState

        notificationPermissionState.value = ConnectionState.OnlineState
    }

    /**
     * Same reset-then-start order, applied to the location flow.
     */
    fun resetLocationPermission(startPermissionsFlow: Boolean) {
        // Fully reset Location state
        resetLocationState()

        // If explicitly triggered, re-prompt immediately
        if (startPermissionsFlow) {
            setLocationPermissionState(true)
        }
    }

    fun resetLocationState(){

        // Start values for all three location flows. Resetting locationState to
        // LocationUnavailable also clears LocationLoading from anyBlocking.
        locationServicesState.value = ListState.RefreshingListState

        locationPermissionState.value = ConnectionState.OnlineState

        locationState.value = LocationState.LocationUnavailable
    }


    /**
     * Stores whether a repeated denial dialog may show, then starts the flow. If the state is
     * already OfflineState, the write changes nothing and no flow runs. The reset methods avoid
     * this case.
     */
    fun setBluetoothPermissionState(showDeniedPermissionDialog: Boolean) {
        showBluetoothDenied = showDeniedPermissionDialog
        bluetoothPermissionState.value = ConnectionState.OfflineState
    }

    /**
     * Notification version of setBluetoothPermissionState, with the same rule when the state is
     * already OfflineState.
     */
    fun setNotificationPermissionState(showDeniedPermissionDialog: Boolean) {
        showNotificationDenied = showDeniedPermissionDialog
        notificationPermissionState.value = ConnectionState.OfflineState
    }

    /**
     * Location version. The flag is read only when the flow reaches ConnectingState.
     */
    fun setLocationPermissionState(showDeniedPermissionDialog: Boolean) {
        showLocationDenied = showDeniedPermissionDialog
        locationPermissionState.value = ConnectionState.OfflineState
    }

    /**
     * On Android 12 and later, a missing scan or connect permission resets availability and moves
     * the permission flow to DisconnectedState, which requests both. Otherwise availability is
     * copied from getPermissionState only when getDeniedState is SavedState. With
     * ignoreDisabledState true, DeletingState is not copied. Example: ignoreDisabledState true
     * with DeletingState writes nothing, so the settings dialog is not requested again.
     */
    fun updateBluetoothAvailability(ignoreDisabledState: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val hasScan = providePermissionChecker().isPermissionGranted(
                Manifest.permission.BLUETOOTH_SCAN
            )
            val hasConnect = providePermissionChecker().isPermissionGranted(
                Manifest.permission.BLUETOOTH_CONNECT
            )
            if (!hasScan || !hasConnect) {
                // Bluetooth permissions missing: reset availability and request them
                bluetoothAvailabilityState.value = DetailState.SavingState
                bluetoothPermissionState.value = ConnectionState.DisconnectedState
                return
            }
        }
        val deniedState = providePermissionChecker().getDeniedState()
        val grantedState = providePermissionChecker().getPermissionState()
        // The ignore flag only applies when the incoming state is DeletingState
        if (deniedState == DetailState.SavedState &&
            (!ignoreDisabledState || grantedState !is DetailState.DeletingState)) {
            bluetoothAvailabilityState.value = grantedState
        }
    }

    /**
     * Before Android 13 the notification permission counts as held. With it, getGrantedState is
     * copied, except EmptyResultsState when ignoreDisabledState is true. Without it, availability
     * resets to LoadingState and the notification flow goes to DisconnectedState to request it.
     */
    fun updateBackgroundAvailability(ignoreDisabledState: Boolean = false) {
        val hasNoti = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            providePermissionChecker().isPermissionGranted(
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else true   // pre-T is always granted
        if (hasNoti) {
            val state = providePermissionChecker().getGrantedState()
            if (state != SearchState.EmptyResultsState || !ignoreDisabledState) {
                backgroundAvailabilityState.value = state
            }
        } else {
            backgroundAvailabilityState.value = SearchState.LoadingState
            notificationPermissionState.value = ConnectionState.DisconnectedState
        }
    }

    /**
     * Writes the provider's rationale state straight into the flow, with no requested-flag check.
     * Used by the OfflineState step.
     */
    fun updateLocationPermissionState(activity: Activity) {
        locationPermissionState.value = providePermissionChecker().getRationaleState(
            activity
        )
    }

    /**
     * On Android 12 and later a denial needs a rationale for both coarse and fine location;
     * earlier versions need only fine. With the requested flag set and a denial, the state becomes
     * ConnectingState. Otherwise the rationale state is used. Example: before TimeoutState has
     * run, the flag is false, so even a shown rationale leads to the rationale state.
     */
    fun updateLocationPermissionStatus(activity: Activity) {
        val isUserDeniedPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                providePermissionChecker().shouldShowRationale(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) && providePermissionChecker().shouldShowRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            } else {
                providePermissionChecker().shouldShowRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        if (locationPermissionRequested.value && isUserDeniedPermission) {
            val denied = locationPermissionRequested.value
                    && providePermissionChecker().shouldShowRationale(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (denied) {
                locationPermissionState.value = ConnectionState.ConnectingState
            } else {
                ConnectionState.UnknownState
            }
        } else {
            locationPermissionState.value =providePermissionChecker().getRationaleState(
                activity
            )
        }
    }

    /**
     * With ignoreDisabledState true, a PopulatedListState result is not written, so the location
     * services dialog is not requested again. Every other result is written.
     */
    fun updateLocationServicesState(ignoreDisabledState: Boolean = false) {

        val state = providePermissionChecker().getSettingsState()
        if (state != ListState.PopulatedListState || !ignoreDisabledState) {
            locationServicesState.value = state
        }
    }

    /**
     * The state getters return the mutable flows themselves, so any writer outside the class feeds
     * the same collectors as the internal methods do.
     */
    fun getBluetoothAvailabilityState(): MutableStateFlow<DetailState> = bluetoothAvailabilityState

    fun getBluetoothPermissionState(): MutableStateFlow<ConnectionState> = bluetoothPermissionState

    fun getNotificationPermissionState(): MutableStateFlow<ConnectionState> = notificationPermissionState

    fun getBackgroundAvailabilityState(): MutableStateFlow<SearchState> = backgroundAvailabilityState

    fun getLocationPermissionState(): MutableStateFlow<ConnectionState> = locationPermissionState

    fun getLocationState(): MutableStateFlow<LocationState> = locationState

    /**
     * The UI writes the requester here. It is read each time a DisconnectedState is handled, so a
     * requester set later applies only to later requests.
     */
    fun getPermissionRequester(): MutableStateFlow<PermissionRequester?> = permissionRequester

    fun getBluetoothReady(): StateFlow<Boolean> = bluetoothReady

    fun getNotificationReady(): StateFlow<Boolean> = notificationReady

    /**
     * Each collector of this flow runs its own combine over the four sources.
     */
    fun getAnyBlocking(): Flow<Boolean> = anyBlocking

    /**
     * Exposed mutably, so an outside write changes whether a location rationale counts as a
     * denial.
     */
    fun getLocationPermissionRequested(): MutableStateFlow<Boolean> = locationPermissionRequested

    fun getLocationServicesState(): MutableStateFlow<ListState> = locationServicesState

    fun getLocationPermissionEvents(): MutableSharedFlow<Unit> = locationPermissionEvents

    fun getBackgroundPermissionEvents(): MutableSharedFlow<Unit> = backgroundPermissionEvents

    /**
     * Fires only on Bluetooth NotFoundState. It is lost if no collector is active at that moment.
     */
    fun getBluetoothEnableEvents(): MutableSharedFlow<Unit> = bluetoothEnableEvents

 }
