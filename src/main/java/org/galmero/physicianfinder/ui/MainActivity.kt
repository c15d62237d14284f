/*
 * Hosts the app's single-activity shell: a NavHostFragment's controller tied to a bottom
 * navigation bar whose menu is rebuilt for each AppModule, plus a hub that turns events from
 * MainActivityViewModel, PermissionViewModel and injected services into navigation, dialogs or
 * system screens. Most reactions are flow collectors set up in the initializer, with a few more
 * coroutines started from onCreate after navigation is wired. Several producers write one shared
 * pending reroute, and onDestinationChanged consumes it once on the next destination change.
 * Dialog state lives in the view model: showRequestDialog records the pending dialog, onPause
 * dismisses every DialogFragment, onResume shows the recorded one again, and the listeners from
 * provide decide by tag whether it stays pending. Results from auth, session, settings and
 * Bluetooth screens come back through launchers registered while the activity is constructed.
 */
package org.galmero.physicianfinder.ui

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.fullstory.FS
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.manager.AppLifecycleManager
import org.galmero.physicianfinder.databinding.ActivityMainBinding
import org.galmero.physicianfinder.epicnavigation.EpicNavPayload
import org.galmero.physicianfinder.epicnavigation.EpicScreen
import org.galmero.physicianfinder.epicwrapper.EpicAuthGateway
import org.galmero.physicianfinder.epicwrapper.UserProvider
import org.galmero.physicianfinder.navigation.AppModule
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.navigation.NavigationRerouteObject
import org.galmero.physicianfinder.navigation.generateBottomNavMenu
import org.galmero.physicianfinder.service.ChromeTabHost
import org.galmero.physicianfinder.service.GeofencePermissionService
import org.galmero.physicianfinder.service.NavigationController
import org.galmero.physicianfinder.ui.auth.MyChartLoginFragment
import org.galmero.physicianfinder.ui.dialog.CloseAction
import org.galmero.physicianfinder.ui.dialog.CloseListener
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialog.ListenerProvider
import org.galmero.physicianfinder.ui.dialog.showDialog
import org.galmero.physicianfinder.ui.dialog.showFromActivity
import org.galmero.physicianfinder.ui.dialogfragment.RequestDialog
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType
import org.galmero.physicianfinder.ui.onboarding.ReleaseNotesFragment
import org.galmero.physicianfinder.ui.prenatal.onboarding.PrenatalOnboardingFragment
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingStatus
import org.galmero.physicianfinder.ui.sharecare.onboarding.RealAgeOnboardingFragment
import org.galmero.physicianfinder.ui.sharecare.rat.RealAgeTestFragment
import org.galmero.physicianfinder.ui.splash.SplashFragment
import org.galmero.physicianfinder.ui.states.ConnectionState
import org.galmero.physicianfinder.ui.states.DetailState
import org.galmero.physicianfinder.ui.states.ListState
import org.galmero.physicianfinder.ui.states.SearchState
import org.galmero.physicianfinder.ui.util.NetworkBroadcastReceiver
import org.galmero.physicianfinder.ui.util.PermissionRequester
import org.galmero.physicianfinder.ui.util.collectWhileCreated
import org.galmero.physicianfinder.ui.util.collectWhileResumed
import org.galmero.physicianfinder.ui.util.collectWhileStarted
import org.galmero.physicianfinder.ui.util.currentNavigationFragment
import org.galmero.physicianfinder.ui.util.getAvailableViewMetrics
import org.galmero.physicianfinder.ui.util.geofence.GeofenceManager
import org.galmero.physicianfinder.ui.util.geofence.GalmeroGeoBroadcastReceiver
import org.galmero.physicianfinder.ui.util.hideActivityKeyboard
import org.galmero.physicianfinder.ui.util.registerForActivityResultCallbacks
import timber.log.Timber

/**
 * Passes connectivity changes to the view model through NetworkListener, and through
 * ListenerProvider hands each request dialog a close listener chosen by its tag.
 */
class MainActivity : AppCompatActivity(), NetworkBroadcastReceiver.NetworkListener, ListenerProvider {

    val mainViewModel: MainActivityViewModel by viewModel()

    val permissionViewModel: PermissionViewModel by viewModel()

    private val epicSessionStore: UserProvider by inject()

    private val epicAuthGateway: EpicAuthGateway by inject()

    private val customTabsService: ChromeTabHost by inject()

    internal val geofencePermissionService: GeofencePermissionService by inject()

    private val realAgeManager: RealAgeTestingHandler by inject()

    private val appLifecycleManager: AppLifecycleManager by inject()

    /**
     * Built on first access, which is the wayfinding collector once the activity starts; the
     * object passed in serves as the lazy initializer.
     */
    private val wayfindingService: NavigationController by lazy(ServiceNotificationResolver(this, null, null))

    /**
     * No locking, since the shown code touches the binding only from the main thread; the first
     * access in onCreate inflates the layout before setContentView.
     */
    private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Set in onPause and cleared in onResume, so the location permission is refreshed on every
     * resume except the first one after creation.
     */
    private var wasPaused: Boolean = false

    private var networkReceiver: NetworkBroadcastReceiver? = null

    /**
     * Handled first in, first out by processReRouteQueue, which navigates to the head entry and
     * removes it.
     */
    private val reRouteQueue: ArrayList<NavigationRerouteObject> = arrayListOf()

    var navController: NavController? = null

    /**
     * The route to open after the next destination change. It goes with hasPendingReRoute, and
     * onDestinationChanged consumes both together.
     */
    internal var pendingReRoute: NavigationRerouteObject? = null

    /**
     * Kept apart from pendingReRoute because onDestinationChanged clears only the flag, which
     * leaves the last route object in place.
     */
    internal var hasPendingReRoute = false

    /**
     * Created on first access, which is GeofenceManager.initialize in onCreate, so lastPoi is
     * reset once per activity instance.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        val intent = Intent(application, GalmeroGeoBroadcastReceiver::class.java)
        intent.action = "org.galmero.physicianfinder.ACTION_GEOFENCE_EVENT"
        GeofenceManager.lastPoi = null
        // Android 12 (S) and later require an explicit mutability flag on a PendingIntent, so the
        // S-and-above range adds FLAG_MUTABLE. Older versions get only FLAG_UPDATE_CURRENT.
        val flags = when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.S..Int.MAX_VALUE -> {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            }
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Request code 0 with the same action and component matches an existing broadcast
        // PendingIntent, and FLAG_UPDATE_CURRENT then updates that one instead of making a second.
        PendingIntent.getBroadcast(application, 0, intent, flags)
    }

    /**
     * Result launchers must be registered before the activity reaches STARTED, so each one is a
     * property initializer that runs during construction. On an OK result this one runs the block
     * built from the returned data in lifecycleScope.
     */
    internal val authResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResultCallbacks(
        resultOkCallback = { data ->
            lifecycleScope.launch(block = ServiceIntentStopper(this@MainActivity, data))
        }
    )

    /**
     * Same pattern as authResultLauncher: an OK result's data becomes a coroutine block launched
     * in lifecycleScope.
     */
    internal val sessionResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResultCallbacks(
        resultOkCallback = { data ->
            lifecycleScope.launch(block = ServiceIntentLauncher(this@MainActivity, data))
        }
    )

    /**
     * Used for intents from mainViewModel.cancellableIntents. A cancelled result with no data
     * resets the RealAge status and marks the session inactive.
     */
    private val cancellableResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResultCallbacks(
        resultCancelledEmptyCallback = {
            lifecycleScope.launch {
                handleSessionCancel()
            }
        }
    )

    /**
     * Registers no callbacks, so the settings screen's result is ignored. The return still brings
     * onResume, which reads the location state again.
     */
    private val appSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResultCallbacks()

    /**
     * When the user turns Bluetooth on, the permission view model rechecks Bluetooth availability.
     */
    internal val bluetoothEnableLauncher: ActivityResultLauncher<Intent> = registerForActivityResultCallbacks(
        resultOkEmptyCallback = { permissionViewModel.updateBluetoothAvailability() }
    )

    init {
        // Created once the activity is, as its launchers must be registered before it starts.
        collectWhileCreated {
            permissionViewModel.getPermissionRequester().value = PermissionRequester(this@MainActivity)
        }
        collectWhileStarted {
            // collectLatest cancels a module change still in progress when a newer one arrives, so
            // only the latest module's menu is applied. A null module is ignored.
            mainViewModel.currentModule.collectLatest { module ->
                module?.let { applyBottomNavModule(it) }
            }
        }
        collectWhileStarted {
            mainViewModel.idNavigationActions.collectLatest { navigateToSelection(it.first, it.second) }
        }
        collectWhileStarted {
            mainViewModel.epicNavigationEvents.collectLatest { handleEpicNavigation(it) }
        }
        collectWhileStarted {
            mainViewModel.requestDialogEvents.collectLatest { showRequestDialog(it.first, it.second) }
        }
        collectWhileStarted {
            mainViewModel.errorDialogEvents.collectLatest { showErrorDialog(it.first, it.second) }
        }
        collectWhileStarted {
            mainViewModel.closeEvents.collectLatest { navigateToHome() }
        }
        collectWhileStarted {
            // Keeps the user flow subscribed while started
            mainViewModel.accountRepository.getUserFlow().collectLatest { }
        }
        // This and wayfindingNavigation both write the pending reroute. The latest value wins, and it is
        // consumed at the next destination change.
        collectWhileStarted {
            mainViewModel.navigationActions.collectLatest {
                pendingReRoute = it
                hasPendingReRoute = true
            }
        }
        collectWhileResumed {
            // Collected only while resumed, so auth events are handled only while the activity is
            // in the foreground.
            mainViewModel.authEvents.collectLatest { AuthEventHandler(this@MainActivity)(it) }
        }
        collectWhileStarted {
            permissionViewModel.getLocationSettingsPrompts().collectLatest {
                ResultHandler(this@MainActivity)(it)
            }
        }
        collectWhileStarted {
            permissionViewModel.getNotificationSettingsPrompts().collectLatest {
                AltResultHandler(this@MainActivity)(it)
            }
        }
        collectWhileStarted {
            permissionViewModel.getRequestedDialogs().collectLatest { showRequestDialog(it.first, it.second) }
        }
        collectWhileStarted {
            permissionViewModel.getLocationPromptEvents().collectLatest { PreciseLocationRationaleShow(this@MainActivity)(it) }
        }
        collectWhileStarted {
            permissionViewModel.getLocationPermissionEvents().collectLatest { LocationPermissionRationaleCheck(this@MainActivity)(it) }
        }
        collectWhileStarted {
            permissionViewModel.getBluetoothEnableEvents().collectLatest { BluetoothEnableRequest(this@MainActivity)(it) }
        }
        collectWhileStarted {
            // The user accepted the background-location prompt: the system asks, and its answer
            // updates the state without prompting again.
            permissionViewModel.getBackgroundPermissionEvents().collectLatest {
                // If no PermissionRequester has been assigned yet, the safe call skips the request
                // and the event is dropped.
                permissionViewModel.getPermissionRequester().value?.requestPermission(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    requestGrantedCallback = { permissionViewModel.updateBackgroundAvailability(ignoreDisabledState = true) }
                )
            }
        }
        collectWhileStarted {
            // Runs the route that the wayfinding navigator queued with its navigation event.
            wayfindingService.getNavigationFlow().collectLatest { wayfindingService.getPendingAction()?.invoke() }
        }
        collectWhileStarted {
            mainViewModel.wayfindingNavigation.collectLatest { reRouteObject ->
                reRouteObject?.let {
                    pendingReRoute = it
                    hasPendingReRoute = true
                }
            }
        }
        collectWhileStarted {
            // Notification and background location both granted: the geofence permission flow is done.
            permissionViewModel.getNotificationReady().collectLatest(LocationSettingsEnabledCollector(this@MainActivity))
        }
        collectWhileStarted {
            geofencePermissionService.dialogRequests.collectLatest { showRequestDialog(it.first, it.second) }
        }
        collectWhileStarted {
            permissionViewModel.epicNavigationState.collectLatest { payload ->
                payload?.let { handleEpicNavigation(it) }
            }
        }
        collectWhileStarted {
            geofencePermissionService.settingsRequests.collectLatest { routeUserToAppSettings(it) }
        }
        // Runs on every start with the intent the activity currently holds, so a deep link in the
        // launching intent is routed once navigation exists.
        collectWhileStarted {
            handleIntentData(intent)
        }
        collectWhileCreated {
            mainViewModel.bindActivity(WeakReference(this@MainActivity))
        }
        collectWhileStarted {
            mainViewModel.cancellableIntents.collectLatest { cancellableResultLauncher.launch(it) }
        }
        collectWhileCreated {
            // Signs the user out only when the session is invalid and no onboarding or splash
            // screen is showing; dismissLoginDialogs makes both checks.
            if (!mainViewModel.isSessionValid()) {
                dismissLoginDialogs()
            }
        }
        collectWhileStarted {
            // Destructures each event into a destination id and arguments. A null id means no
            // navigation.
            realAgeManager.navigationEvents.collectLatest { (navId, args) ->
                navId?.let { navController?.navigate(it, args) }
            }
        }
        collectWhileStarted {
            // Each emission adds the global layout listener, so updateBottomNavVisibility runs
            // from then on at every layout pass.
            mainViewModel.showBottomNavEvents.collectLatest { registerLayoutListener() }
        }
        collectWhileStarted {
            mainViewModel.biometricPromptRequests.collectLatest { MainActivityPermissionCollector(this@MainActivity).emitBoolean(it) }
        }
        collectWhileStarted {
            mainViewModel.appSettingsRequests.collectLatest { routeUserToAppSettings(it) }
        }
        collectWhileStarted {
            mainViewModel.loadPatientType()
        }
        collectWhileCreated {
            // Runs when the activity is created. At that point navController may still be null,
            // and a null destination id is passed on as it is.
            mainViewModel.emitDestinationAllowed(navController?.currentDestination?.id)
        }
        collectWhileStarted {
            mainViewModel.backEvents.collectLatest { navController?.popBackStack() }
        }
        collectWhileStarted {
            MainActivityUpdateDialogCollector(mainViewModel, this@MainActivity).run()
        }
        collectWhileStarted {
            // The toolbar's settings button.
            NavigateToPageJob(mainViewModel, this@MainActivity).collect()
        }
        collectWhileStarted {
            mainViewModel.dialogRequests.collectLatest(DialogEventHandler(this@MainActivity))
        }
        collectWhileStarted {
            mainViewModel.navigationEvents.collectLatest { MainActivityNavigationTargetHandler(this@MainActivity).emitTarget(it) }
        }
        collectWhileStarted {
            MainActivityPendingActionsCollector(mainViewModel).run()
        }
    }

    /**
     * Runs on every global layout pass once registerLayoutListener has added it, so the bottom bar
     * follows the keyboard as it opens and closes.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateBottomNavVisibility()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set for edge-to-edge drawing before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Started before the UI is built so that a session-expired event dismisses every dialog
        // from the start.
        collectDialogFlows()

        // Hands the geofence PendingIntent to the geofence manager
        GeofenceManager.initialize(geofencePendingIntent)

        // Draw behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding.also {
            it.viewModel = mainViewModel
            it.lifecycleOwner = this
            it.viewToolbar.viewModel = mainViewModel
            setContentView(it.root)
        }

        applyWindowInsets()

        // Passes the activity and true to the view model's screenshot controller.
        mainViewModel.screenshotController.setScreenshotEnabled(this, true)

        // The decor root view's delegate resets the Epic timeout on each accessibility event
        // request and then keeps the default handling. This counts accessibility activity the way
        // onUserInteraction counts touches.
        window?.decorView?.rootView?.let {
            FS.setAccessibilityDelegate(it, object : View.AccessibilityDelegate() {
                override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean {
                    mainViewModel.epicTimeoutState.reset()
                    return super.onRequestSendAccessibilityEvent(host, child, event)
                }
            })
        }

        // The receiver uses the application context, listens for connectivity broadcasts and is
        // kept in networkReceiver so onDestroy can remove and unregister it.
        val receiver = NetworkBroadcastReceiver(applicationContext)
        receiver.addListener(this)
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        networkReceiver = receiver

        // Update the state of the main ViewModel based on device metrics
        mainViewModel.setScreenMetrics(getAvailableViewMetrics())

        // setupNavigation must run before launchFlowCollectors, because their handlers call
        // navigateToHome and navigateToSelection, which need navController and the bottom bar's
        // listeners.
        setupNavigation()
        launchFlowCollectors()
        openChromeCustomTab()
    }

    override fun onDestroy() {
        // Cleared first so that late callbacks see a null controller and skip navigation instead
        // of using one whose host is going away.
        navController = null
        networkReceiver?.also {
            it.removeListener(this)
            unregisterReceiver(it)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A deep link delivered to the running activity goes through the same URI routing as the
        // launching intent.
        handleIntentData(intent)
    }

    override fun onPause() {
        super.onPause()
        val alertDialogBuilder = AlertDialog.Builder(applicationContext)
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        if (alertDialog.isShowing) alertDialog.dismiss()
        // Walks every fragment manager recursively. A request dialog that is closed here stays
        // recorded in pendingDialog, and onResume shows it again.
        dismissAllDialogs(supportFragmentManager)
        // Update the flag to indicate that the activity has been paused
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.also {
            // The order matters. Pending actions are emitted first, Epic SSO is refreshed only
            // when no Epic user is stored, the recorded dialog is shown again, and the refresh
            // comes last.
            it.emitPendingActions()
            if (epicSessionStore.user == null) {
                it.updateMyChartSso()
            }

            // isDialogPending stays true only after a listener from provide saw a Cancelled close,
            // so only those dialogs come back after a pause.
            if (it.isDialogPending.value) {
                it.pendingDialog.value?.also { payload ->
                    showRequestDialog(dialogType = payload.first, tag = payload.second)
                }
            }

            it.emitRefresh()
        }
        // Rechecks the location services state on every resume, since the user may have changed it
        // in system settings.
        permissionViewModel.updateLocationServicesState(true)

        if (wasPaused) {
            // Clear the flag to indicate that the activity has been resumed
            wasPaused = false
            permissionViewModel.refreshLocationPermission(this)
        }

    }

    override fun onStart() {
        super.onStart()
        // The lifecycle manager is started here and both paused and stopped in onStop, so its
        // running span matches the started span.
        appLifecycleManager.start()
        // Binds the Custom Tabs service again on each start. This is also done in onCreate, so the
        // first launch binds twice.
        openChromeCustomTab()
    }

    override fun onStop() {
        appLifecycleManager.pause()
        appLifecycleManager.stop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 300 * 1024 = 307200 bytes. A larger saved state is dropped entirely, and getBundleSize
        // returns -1 when measuring fails, so in that case the state is kept.
        if (outState.getBundleSize() > 300 * 1024) {
            outState.clear()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key interaction restarts the Epic inactivity timeout.
        mainViewModel.epicTimeoutState.reset()
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        mainViewModel.onConnectivityChanged(isConnected)
    }

    /**
     * Returns a new listener for each known tag and null for any other. The listeners share one
     * rule: Cancelled keeps the dialog pending so onResume shows it again, and every other close
     * action clears pendingDialog.
     */
    override fun provide(tag: String?): CloseListener? = when (tag) {
        "bluetoothSettingsDialog" -> {
            object : CloseListener {
                override fun onClose(closeAction: CloseAction, result: Any?) {
                    // Starts false, so any close action other than Cancelled releases the pending
                    // dialog.
                    var keepItOpen: Boolean = false
                    when (closeAction) {
                        CloseAction.Positive -> {
                            // On a positive choice the Bluetooth availability state is set to
                            // NotFoundState. Negative or Dismiss resets the Bluetooth state.
                            permissionViewModel.getBluetoothAvailabilityState().value = DetailState.NotFoundState
                        }
                        CloseAction.Cancelled -> keepItOpen = true
                        CloseAction.Negative, CloseAction.Dismiss -> {
                            permissionViewModel.resetBluetoothState()
                        }
                        else -> {}
                    }
                    // Both pending fields are written on every close. For example, Negative leaves
                    // pendingDialog null and isDialogPending false, while Cancelled leaves both as
                    // they were set and isDialogPending true.
                    if (!keepItOpen) {
                        mainViewModel.pendingDialog.value = null
                    }
                    mainViewModel.isDialogPending.value = keepItOpen
                }
            }
        }

        "bluetoothPermissionRationaleDialog" -> {
            object : CloseListener {
                override fun onClose(closeAction: CloseAction, result: Any?) {
                    var keepItOpen: Boolean = false
                    when (closeAction) {
                        CloseAction.Positive -> {
                            // A positive choice sets the Bluetooth permission state to
                            // DisconnectedState. Negative or Dismiss resets it.
                            permissionViewModel.getBluetoothPermissionState().value = ConnectionState.DisconnectedState
                        }
                        CloseAction.Cancelled -> keepItOpen = true
                        CloseAction.Negative, CloseAction.Dismiss -> {
                            permissionViewModel.resetBluetoothState()
                        }
                        else -> {}
                    }
                    if (!keepItOpen) {
                        mainViewModel.pendingDialog.value = null
                    }
                    mainViewModel.isDialogPending.value = keepItOpen
                }
            }
        }

        "geoBackgroundLocationSettingsDialog" -> {
            object : CloseListener {
                override fun onClose(closeAction: CloseAction, result: Any?) {
                    var keepItOpen: Boolean = false
                    when (closeAction) {
                        CloseAction.Positive -> {
                            // Positive sets the background availability state to SuccessState.
                            // Only Negative also ends the geofence permission flow, and Dismiss
                            // just resets the notification state.
                            permissionViewModel.getBackgroundAvailabilityState().value = SearchState.SuccessState
                        }
                        CloseAction.Cancelled -> keepItOpen = true
                        CloseAction.Negative -> {
                            permissionViewModel.resetNotificationState()
                            geofencePermissionService.onPermissionFlowFinished?.invoke()
                        }
                        CloseAction.Dismiss -> {
                            permissionViewModel.resetNotificationState()
                        }
                        else -> {}
                    }
                    if (!keepItOpen) {
                        mainViewModel.pendingDialog.value = null
                    }
                    mainViewModel.isDialogPending.value = keepItOpen
                }
            }
        }

        "preciseLocationSettingsRationaleDialog" -> {
            object : CloseListener {
                override fun onClose(closeAction: CloseAction, result: Any?) {
                    var keepItOpen: Boolean = false
                    when (closeAction) {
                        CloseAction.Positive -> {
                            // Positive button lands user in device settings
                            routeUserToAppSettings(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        }
                        CloseAction.Cancelled -> keepItOpen = true
                        CloseAction.Negative, CloseAction.Dismiss -> {
                            permissionViewModel.resetLocationState()
                        }
                        else -> {}
                    }
                    if (!keepItOpen) {
                        mainViewModel.pendingDialog.value = null
                    }
                    mainViewModel.isDialogPending.value = keepItOpen
                }
            }
        }

        "locationPermissionRationaleDialog" -> {
            object : CloseListener {
                override fun onClose(closeAction: CloseAction, result: Any?) {
                    var keepItOpen: Boolean = false
                    when (closeAction) {
                        // A positive choice sets the location permission state to
                        // DisconnectedState. Negative or Dismiss resets the location state.
                        CloseAction.Positive -> permissionViewModel.getLocationPermissionState().value = ConnectionState.DisconnectedState
                        CloseAction.Cancelled -> keepItOpen = true
                        CloseAction.Negative, CloseAction.Dismiss -> {
                            permissionViewModel.resetLocationState()
                        }
                        else -> {}
                    }
                    if (!keepItOpen) {
                        mainViewModel.pendingDialog.value = null
                    }
                    mainViewModel.isDialogPending.value = keepItOpen
                }
            }
        }

        "locationServicesDialog" -> {
            object : CloseListener {
                override fun onClose(closeAction: CloseAction, result: Any?) {
                    var keepItOpen: Boolean = false
                    when (closeAction) {
                        CloseAction.Positive -> {
                            // Only Positive changes state here, setting it to FailedListState.
                            // Negative and Dismiss just release the pending dialog.
                            permissionViewModel.getLocationServicesState().value = ListState.FailedListState
                        }
                        CloseAction.Cancelled -> keepItOpen = true
                        else -> {}
                    }
                    if (!keepItOpen) {
                        mainViewModel.pendingDialog.value = null
                    }
                    mainViewModel.isDialogPending.value = keepItOpen
                }
            }
        }

        "geoNotificationsPermissionRationaleDialog" -> {
            object : CloseListener {
                override fun onClose(closeAction: CloseAction, result: Any?) {
                    var keepItOpen: Boolean = false
                    when (closeAction) {
                        CloseAction.Positive -> {
                            permissionViewModel.getNotificationPermissionState().value = ConnectionState.DisconnectedState
                        }
                        // Cancelled ends the geofence permission flow and still keeps the dialog
                        // pending, so it shows again on the next resume.
                        CloseAction.Cancelled -> {
                            geofencePermissionService.onPermissionFlowFinished?.invoke()
                            keepItOpen = true
                        }
                        // Negative and Dismiss reset the notification state and also end the
                        // geofence permission flow.
                        CloseAction.Negative, CloseAction.Dismiss -> {
                            permissionViewModel.resetNotificationState()
                            geofencePermissionService.onPermissionFlowFinished?.invoke()
                        }
                        else -> {}
                    }
                    if (!keepItOpen) {
                        mainViewModel.pendingDialog.value = null
                    }
                    mainViewModel.isDialogPending.value = keepItOpen
                }
            }
        }

        else -> {
            // An unknown tag is logged and gets no listener, so that dialog's close actions reach
            // nothing here.
            Timber.e("[provide] unhandled dialog listener")
            null
        }
    }

    private fun applyWindowInsets() {
        // The toolbar gets the status bar's top inset as top padding, which keeps its content
        // below the status bar now that the window draws behind the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.view_toolbar)) { v, insets ->
            val navigationBarBottomPadding = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

            v.updatePadding(
                top = navigationBarBottomPadding
            )

            // The insets are passed on unchanged, so other views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_bottom_nav_view)) { v, insets ->
            val isKeyboardShown = insets.isVisible(WindowInsetsCompat.Type.ime())

            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val navigationBarBottomPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            // The keyboard inset replaces the navigation bar inset while the keyboard is visible.
            // With a 48 px navigation bar and an 800 px keyboard shown, the padding is 800. With
            // the keyboard hidden it is 48.
            val padding = if (!isKeyboardShown) navigationBarBottomPadding else keyboard

            v.updatePadding(bottom = padding)

            return@setOnApplyWindowInsetsListener insets
        }
    }

    private fun openChromeCustomTab(): Boolean {
        // Binds to Chrome's Custom Tabs service through the injected host's connection. The
        // boolean reports whether the bind succeeded, and both callers ignore it.
        return CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", customTabsService.connection)
    }

    private fun dismissLoginDialogs() {
        // The negated any() is true only when the current navigation fragment is none of the
        // classes from supportedFragmentClasses. Only then does the view model decide on sign-out.
        if (supportedFragmentClasses().any { it.isInstance(supportFragmentManager.currentNavigationFragment()) }.not()) {
            if (mainViewModel.shouldSignOutOnInvalidSession()) {
                mainViewModel.signOut()
            }
        }
    }

    /**
     * Runs the callback unless the result URI shows a user cancellation. Example:
     * error=access_denied with error_subcode=cancel returns early. So does error=access_denied
     * with a description containing an entry from IGNORED_ERROR_CODES. Any other error, or none,
     * reaches the callback.
     */
    internal suspend fun handleAuthResult(resultIntent: Intent, callback: suspend () -> Unit) {
        // With no data URI every parameter is null, no check matches, and the callback runs.
        val resultUri = resultIntent.data

        // Extract query parameters
        val error = resultUri?.getQueryParameter("error")
        val errorSubcode = resultUri?.getQueryParameter("error_subcode")
        val errorDescription = resultUri?.getQueryParameter("error_description")

        // Check for user cancellation specifically
        if (error == "access_denied") {
            if (errorSubcode == "cancel") {
                Timber.d("Flow cancelled by user.")
                return
            }
            for (ignoredCode in IGNORED_ERROR_CODES) {
                if (errorDescription?.contains(ignoredCode) == true) {
                    Timber.d("Flow cancelled by user.")
                    return
                }
            }
        }
        callback()
    }

    private suspend fun handleSessionCancel() {
        // Clears the RealAge testing status before marking the session inactive.
        realAgeManager.setStatus(RealAgeTestingStatus.NONE)
        mainViewModel.setSessionActive(false)
    }

    /**
     * Recurses into each fragment's child manager, so dialogs nested at any depth are closed.
     * Losing state is accepted because this runs from onPause.
     */
    private fun dismissAllDialogs(fragmentManager: FragmentManager) {
        fragmentManager.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
            dismissAllDialogs(fragment.childFragmentManager)
        }
    }

    fun handleEpicNavigation(epicNavPayload: EpicNavPayload) {
        // When the MyChart login screen is showing, the target Epic screen is handed to it in
        // place. Otherwise the user is taken to the Epic screen if authenticated, or to a login
        // destination if not.
        when (val currentFragment = supportFragmentManager.currentNavigationFragment()) {
            is MyChartLoginFragment -> {
                currentFragment.fragmentViewModel.epicScreen = epicNavPayload.epicScreen
                // For Visits the title changes. A return to meAtTheHeartFragmentNew also queues
                // RecentVisits as the pending navigation.
                if (epicNavPayload.epicScreen == EpicScreen.Visits) {
                    currentFragment.setTitleResId(R.string.recent_visits)
                    epicNavPayload.returnNavId?.also {
                        if (it == R.id.meAtTheHeartFragmentNew) {
                            mainViewModel.setPendingNavigation(PendingNavigation.RecentVisits)
                        }
                    }
                }
            }
            else -> {
                val userIsAuthenticated = mainViewModel.isAuthenticated()
                if (userIsAuthenticated) {
                    // Posted to the root view so the tab selection runs after the current frame's
                    // work. The external Epic screen is opened right away.
                    binding.root.post {
                        navigateToSelection(epicNavPayload.newNavId)
                    }
                    NavigationTarget.ExternalEpicScreen(epicNavPayload.epicScreen).navigate(this)
                } else {
                    if (mainViewModel.isHandlingDeeplink.value == true) {
                        val mychartID = mainViewModel.accountRepository.getUserFlow().value?.myChartID

                        // During deep link handling with a stored MyChart ID and both IDP and
                        // MyChartSSO active, the payload is kept in epicNavigationState for later.
                        // The login screen is skipped.
                        if (mychartID.isNullOrBlank().not() && FeatureFlags.IDP.isActive && FeatureFlags.MyChartSSO.isActive) {
                            binding.root.post {
                                navigateToSelection(epicNavPayload.newNavId)
                            }
                            mainViewModel.epicNavigationState.value = epicNavPayload
                            return
                        }
                    }
                    // The arguments give the login screen the target screen, plus title and body
                    // text for Visits or a title for BillingSummary. Other screens get only
                    // epicScreen.
                    val args = Bundle().apply {
                        putSerializable("epicScreen", epicNavPayload.epicScreen)
                        if (epicNavPayload.epicScreen == EpicScreen.Visits) {
                            putString("customTitle", getString(R.string.cbs_recent_visits_title))
                            putInt("bodyTextRefID", R.string.recent_visits)
                        } else if (epicNavPayload.epicScreen == EpicScreen.BillingSummary) {
                            putString(
                                "customTitle",
                                getString(R.string.title_health_card)
                            )
                        }
                    }
                    navController?.let {
                        // Without a return destination in the payload, the fallback is the login
                        // fragment.
                        val navId = epicNavPayload.returnNavId ?: R.id.loginFragment
                        it.navigate(navId, args)
                    }
                }
            }
        }
    }

    internal fun navigateToHome() {
        val homeId = R.id.nav_home
        navController?.navigate(homeId)
        // The module is reset along with the destination, so the bottom menu goes back to the main
        // app layout.
        mainViewModel.setCurrentModule(AppModule.MainAppModule)
    }

    /**
     * Screens shown before or outside a normal session. While one of them is current,
     * dismissLoginDialogs does not sign the user out.
     */
    private fun supportedFragmentClasses() = listOf(
        SplashFragment::class,
        ReleaseNotesFragment::class,
        RealAgeTestFragment::class,
        PrenatalOnboardingFragment::class,
        RealAgeOnboardingFragment::class
    )

    private fun Bundle.getBundleSize(): Long {
        // The bundle is measured by writing it into a parcel and reading dataSize. Any failure
        // logs and returns -1, and finally always recycles the parcel.
        val parcel = Parcel.obtain()
        try {
            // Write the bundle into the parcel to get its size
            parcel.writeBundle(this)
            return parcel.dataSize().toLong()
        } catch (e: Exception) {
            Timber.e("[getBundleSize] unable to obtain size. Exception: ${e.message}")
        } finally {
            // Recycle the parcel to free up resources
            parcel.recycle()
        }
        return -1L
    }

    private fun handleIntentData(intent: Intent?) {
        intent?.let {
            // Only intents with a data URI are routed. A null intent or one without data does
            // nothing. The current destination id may be null if navigation is not set up yet.
            val uri = it.data
            if (uri != null) {
                val currentDestination = navController?.currentDestination?.id
                mainViewModel.handleDestinationUri(currentDestination, uri)
            }
        }
    }

    private fun updateBottomNavVisibility() {
        val rootView = binding.root.rootView
        val mainBottomNavView = binding.mainBottomNavView
        var isVisible = false
        // Hidden whenever the view model says the bar is not shown. When it is shown, API levels
        // above Q also hide it while the keyboard is visible, and missing root insets count as
        // visible.
        if (mainViewModel.isBottomNavShown.value) {
            isVisible = true
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                val rootWindowInsets = rootView.rootWindowInsets
                // Hide the bottom navigation while the keyboard is shown
                isVisible = rootWindowInsets == null ||
                    !WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(WindowInsetsCompat.Type.ime())
            }
        }
        mainBottomNavView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun launchFlowCollectors() {
        // These coroutines run in lifecycleScope for the whole created lifetime, unlike the
        // start-bound collectors in the initializer, so they keep collecting while the activity is
        // stopped.
        mainViewModel.also { viewModel ->
            lifecycleScope.launch {
                viewModel.openEvents.collect { navigateToHome() }
            }

            lifecycleScope.launch {
                viewModel.tabSelectionRequests.collect { navigateToSelection(it) }
            }

            lifecycleScope.launch {
                viewModel.bottomNavModuleRequests.collect { applyBottomNavModule(it) }
            }

            lifecycleScope.launch {
                viewModel.infoDialogRequests.collect { showInfoDialog(it.first, it.second, it.third) }
            }

            lifecycleScope.launch {
                viewModel.retryDialogRequests.collect { showRetryDialog(it.first, it.second, it.third) }
            }

            lifecycleScope.launch {
                // The session timeout is observed in its own coroutine, so it runs alongside the
                // event collectors.
                viewModel.observeSessionTimeout()
            }

            lifecycleScope.launch {
                viewModel.deepLinkIntents.collect { handleIntentData(it) }
            }
        }

        collectWhileResumed {
            // The location permission state is set to true while the activity is resumed.
            permissionViewModel.setLocationPermissionState(true)
        }
    }

    /**
     * Only items in the given group are affected. If that item's destination is already on the
     * back stack, everything down to and including it is popped, so the caller's next navigate
     * pushes a fresh copy.
     */
    private fun selectNavGroupItem(tabSelected: MenuItem, tabGroupId: Int) {
        if (tabSelected.groupId == tabGroupId) {
            navController?.currentBackStack?.value?.firstOrNull { it.destination.id == tabSelected.itemId }?.let {
                navController?.popBackStack(
                    destinationId = it.destination.id,
                    inclusive = true
                )
            }
        }
    }

    internal fun routeUserToAppSettings(directAction: String) {
        // The fallback intent opens this app's details page in system settings. It is used when no
        // action is given or when building or launching the specific action throws.
        val appSettingsIntent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            Timber.d("[routeUserToAppSettings] directAction: $directAction")
            // An empty action means no specific screen, so the app details page opens. Otherwise
            // the action is paired with this package's URI.
            val i = if (directAction.isNotEmpty()) {
                Intent(directAction, Uri.fromParts("package", packageName, null)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else null
            appSettingsLauncher.launch(i ?: appSettingsIntent)
        } catch (ex: Exception) {
            Timber.e("Unable to navigate direct action, exception ${ex.message}")
            // A second failure here is not caught and propagates to the caller.
            appSettingsLauncher.launch(appSettingsIntent)
        }
    }

    fun navigateToSelection(
        selection: Int?,
        reRoutedObject: NavigationRerouteObject? = null
    ) {
        // A reroute given with the selection is stored before the tab changes, so the destination
        // change the tab switch causes can consume it.
        reRoutedObject?.let {
            hasPendingReRoute = true
            pendingReRoute = it
        }
        selection?.also {
            val selectionId = it
            // Setting selectedItemId programmatically also invokes the item-selected listener, so
            // onNavItemSelected handles this change too.
            binding.mainBottomNavView.selectedItemId = selectionId
            // For an authenticated user the meAtTheHeartNavGraphNew tab gives way at once to
            // nav_home.
            if (selectionId == R.id.meAtTheHeartNavGraphNew) {
                if (mainViewModel.isAuthenticated()) {
                    binding.mainBottomNavView.selectedItemId = R.id.nav_home
                }
            }
        }
    }

    private fun collectDialogFlows() {
        // Every session-expired event dismisses all dialogs, including nested ones.
        lifecycleScope.launch {
            mainViewModel.sessionExpiredEvents.collect {
                dismissAllDialogs(supportFragmentManager)
            }
        }
    }

    private fun setupNavigation() {
        // The hard cast throws ClassCastException if the container holds something other than a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val controller = navHostFragment.navController
        binding.mainBottomNavView.setupWithNavController(controller)
        // Every destination change goes through onDestinationChanged, which also consumes any
        // pending reroute.
        controller.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }
        navController = controller

        // Only sets the default module when none is set yet, so a module kept by the view model
        // across recreation is left as it was.
        if (mainViewModel.currentModule.value == null) {
            mainViewModel.setCurrentModule(AppModule.MainAppModule)
        }

        with (binding.mainBottomNavView) {
            // Reselecting a tab does nothing
            setOnItemReselectedListener { }

            // Replaces the listener that setupWithNavController installed, so onNavItemSelected
            // alone handles tab navigation.
            setOnItemSelectedListener { item ->
                onNavItemSelected(this, item)
            }
        }
    }

    /**
     * Always returns true, so the tapped item becomes selected. Items outside group 20090 pop back
     * to nav_home first. The exception is tapping meAtTheHeartNavGraphNew while the
     * MyChart login screen is showing, which keeps that screen.
     */
    private fun onNavItemSelected(bottomNavView: BottomNavigationView, item: MenuItem): Boolean {
        // The previously selected tab is recorded before anything changes, so the
        // meAtTheHeartNavGraphNew case can select it again afterward.
        val oldItemId = bottomNavView.selectedItemId
        mainViewModel.trackBottomNavTab(item.title.toString())
        val isNotMyChartLogin = supportFragmentManager.currentNavigationFragment() as? MyChartLoginFragment == null
        // 20090 is the menu group id of the scrolling main navigation items
        if (item.groupId != 20090 && (isNotMyChartLogin || item.itemId != R.id.meAtTheHeartNavGraphNew)) {
            // The loop continues until the current destination is nav_home.
            while (navController?.currentDestination?.id != R.id.nav_home) {
                navController?.popBackStack()
            }
        }

        // Group-20090 items skip the pop-to-home loop. Instead, an earlier copy of their own
        // destination is removed here, so navigate pushes a single fresh one.
        selectNavGroupItem(item, 20090)
        when (item.itemId) {
            R.id.meAtTheHeartNavGraphNew -> {
                mainViewModel.setToolbarTitle(getString(R.string.epic_billing_summary_header))
                // Launched as a coroutine so the previous tab is selected again after this
                // listener returns. The tapped item is therefore not left selected.
                lifecycleScope.launch {
                    navigateToSelection(oldItemId)
                }
            }
            R.id.dummyNavFragment -> {
                navigateToHome()
            }
            R.id.nav_home -> {}
            else -> {
                // Any other item navigates to a destination whose id matches its menu item id. The
                // nav_home item needs nothing more, because the loop has already reached home.
                navController?.navigate(item.itemId)
            }
        }
        return true
    }

    private fun onDestinationChanged(destination: NavDestination) {
        // The keyboard is hidden on every destination change, before the view model hears of it.
        hideActivityKeyboard()
        mainViewModel.onDestinationChanged(destination)

        if (hasPendingReRoute) {
            // The flag is cleared before navigating because the reroute's navigate fires this
            // callback again. Without the clear it would loop back to the same destination.
            hasPendingReRoute = false
            pendingReRoute?.also { reRouteObject ->
                navController?.navigate(reRouteObject.destinationId, reRouteObject.bundleArgs)
            }
        }
    }

    /**
     * Contact information is shown by default. The message stays a resource id while the title is
     * resolved to a string.
     */
    internal fun showErrorDialog(title: Int, msg: Int, showContact: Boolean = true) {
        DialogEvent(
            title = getString(title),
            internalMsg = msg,
            showContactMsg = showContact
        ).run {
            showDialog(dialogEvent = this)
        }
    }

    /**
     * The positive button opens settings for the given action string, using the same fallback
     * rules as routeUserToAppSettings. The exit control is hidden.
     */
    internal fun showInfoDialog(title: Int, msg: Int, l: String) {
        val t = getString(title)
        DialogEvent(
            title = t,
            internalMsg = msg,
            positive = R.string.menu_settings,
            positiveFun = { routeUserToAppSettings(l) },
            negative = R.string.dialog_negative_button,
            showContactMsg = true,
            exitVisibility = View.GONE
        ).run {
            showDialog(this)
        }
    }

    internal fun showRequestDialog(dialogType: RequestedDialogType, tag: String) {
        // The dialog is recorded before it is shown, so if onPause dismisses it, onResume can show
        // the same type and tag again.
        mainViewModel.pendingDialog.value = Pair(dialogType, tag)
        RequestDialog.newInstance(dialogType).also {
            it.showFromActivity(
                activity = this,
                tag = tag
            )
        }
    }

    /**
     * Like showInfoDialog, but the negative button is a retry that ends the geofence permission
     * flow.
     */
    internal fun showRetryDialog(title: Int, msg: Int, l: String) {
        val t = getString(title)
        DialogEvent(
            title = t,
            internalMsg = msg,
            positive = R.string.menu_settings,
            positiveFun = { routeUserToAppSettings(l) },
            negative = R.string.dialog_negative_retry,
            negativeFun = {
                geofencePermissionService.onPermissionFlowFinished?.invoke()
            },
            showContactMsg = true,
            exitVisibility = View.GONE
        ).run {
            showDialog(this)
        }
    }

    private fun registerLayoutListener() {
        // Add the layout listener to the root view's ViewTreeObserver
        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    internal fun applyBottomNavModule(module: AppModule) {
        // The bottom bar's menu is rebuilt for the given module. The module collector in the
        // initializer and bottomNavModuleRequests both call this.
        binding.mainBottomNavView.generateBottomNavMenu(module)
    }

    fun processReRouteQueue() {
        // Handles at most one entry per call. An empty queue does nothing, and a null
        // navController removes the entry without navigating.
        reRouteQueue.firstOrNull()?.also {
            navController?.navigate(it.destinationId, it.bundleArgs)
            reRouteQueue.remove(it)
        }
    }

    companion object {
        /**
         * Error description fragments that handleAuthResult treats as a user cancellation when the
         * error is access_denied.
         */
        private val IGNORED_ERROR_CODES = setOf(
            "AADSTS90135"
        )
    }

}
