/*
 * Holds the main screen's shared UI state as flows and turns navigation, sign-in, deep-link,
 * version-check and connectivity signals into one-shot events for the activity and its fragments
 * to collect. Lasting state lives in MutableStateFlows, some of which are combined or mapped into
 * derived read-only states. Events go out through MutableSharedFlows, mostly emitted from
 * coroutines started by small emit functions. Deep links travel from handleDestinationUri through
 * pendingDeeplink and the combined hasPendingDeeplink flow into handleDeeplink, which clears them
 * again. Destination changes set toolbarState from fixed ID arrays, and the toolbar, tab bar, FAB
 * and floating bar flags are all mapped from it, while pending actions go out only after
 * checkAppVersion has marked the check passed.
 */
package org.galmero.physicianfinder.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.authlibrary.BiometricsPromptState
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.toolbar.EmptyToolbarState
import org.galmero.physicianfinder.compose.toolbar.GalmeroToolbarState
import org.galmero.physicianfinder.compose.uimodels.nav.NavigationType
import org.galmero.physicianfinder.compose.uimodels.nav.GalmeroDeeplink
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.data.repository.AdoKeyValueStore
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.epicnavigation.EpicNavPayload
import org.galmero.physicianfinder.epicwrapper.ScreenshotController
import org.galmero.physicianfinder.epicwrapper.timeout.IdleTimer
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutController
import org.galmero.physicianfinder.epicwrapper.timeout.TimeoutFlows
import org.galmero.physicianfinder.navigation.AppModule
import org.galmero.physicianfinder.navigation.DeepLinkParser
import org.galmero.physicianfinder.navigation.NavigationRerouteObject
import org.galmero.physicianfinder.service.BiometricAvailabilityState
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.dialogfragment.RequestedDialogType
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingStatus
import org.galmero.physicianfinder.util.ResourceResolver
import timber.log.Timber

/**
 * Services come from Koin through by inject(), which resolves each one lazily on first access;
 * isBusy reads configRepository while the object is being built, so that repository is resolved
 * during construction.
 */
class MainActivityViewModel : BaseViewModel(){

    companion object

    /**
     * These three are public so the activity can use the screenshot and idle-timeout controllers
     * directly.
     */
    val screenshotController : ScreenshotController by inject()
    val epicTimeoutState : IdleTimer by inject()
    val epicTimeoutHandler : TimeoutController by inject()
    private val dataRepository : AdoKeyValueStore by inject()
    private val configRepository : FeatureFlagRepository by inject()
    private val biometricService : BiometricPromptService by inject()
    private val shareCareHelper : RealAgeTestingHandler by inject()
    private val patientRepository: PlainPreferenceStore by inject()

    val pendingDialog = MutableStateFlow<Pair<RequestedDialogType,String>?>(null)
    /**
     * Written only inside this class; the first init block keeps it equal to whether the auth
     * state is InProgress.
     */
    var isLoading = MutableStateFlow(false)
        private set
    val currentModule = MutableStateFlow<AppModule?>(null)
    val toolbarVisible = MutableStateFlow(false)
    private val pendingRoute = MutableStateFlow<String?>(null)
    val shouldRefresh = MutableStateFlow(false)
    /**
     * When it turns false, the collector in the first init block clears shouldRefresh; any
     * biometric availability emission also sets it to false.
     */
    @get:JvmName("getIsFetchingFlag")
    val isFetching = MutableStateFlow(false)
    /**
     * True while the latest flag update pair has true as its second value, a refresh is requested,
     * or a fetch is running; for example, a null flag update with shouldRefresh false and
     * isFetching true still gives true.
     */
    @get:JvmName("getIsBusy")
    val isBusy =   combine(configRepository.getFlagUpdates(), shouldRefresh, isFetching) {a,b,c ->
     a?.second == true || b || c
    }.stateInScopeOrDefault(false)

    val isNavEnabled = MutableStateFlow(true)
    val isBottomBarVisible = MutableStateFlow(false)
    val titleText = MutableStateFlow("")
    /**
     * Shown when either source is true, so disabling navigation hides the bar only if
     * isBottomBarVisible is also false.
     */
    val isBottomNavShown = combine(isBottomBarVisible, isNavEnabled){bbv, ne->
        bbv || ne
    }.stateInScopeOrDefault(true)
    val toolbarTitleState = MutableStateFlow<ToolbarTitle>(ToolbarTitle.Hidden)
    /**
     * Private source for isSecondaryToolbarShown, isTitleBarVisible, isFloatingBarVisible,
     * isTabBarVisible and isFabVisible; it changes through setToolbarState, which
     * onDestinationChanged calls.
     */
    private val toolbarState = MutableStateFlow<ToolbarState>(ToolbarState.Initial)
    val isHandlingDeeplink = MutableStateFlow(false)
    val isNetworkConnected = MutableStateFlow(false)
    /**
     * emitNavigation, the one emitter here, always pairs the payload with true.
     */
    val navigationRequests = MutableSharedFlow<Pair<Boolean,EpicNavPayload>>()
    val authToken = MutableStateFlow<String?>(null)
    /**
     * Only a Text title yields a string; Hidden, Logo and Empty all map to "".
     */
    val toolbarTitle = toolbarTitleState.map { (it as? ToolbarTitle.Text)?.text ?: "" }.stateInScopeOrDefault("")

    // Declared above init: its coroutines start at once on the main dispatcher and read these.
    private val timeoutFlows: TimeoutFlows by inject()

    /**
     * The first init block copies this into isNavEnabled, so ending the session also disables
     * navigation.
     */
    val isSessionActive = MutableStateFlow(true)

    val isDialogPending = MutableStateFlow(false)

    @get:JvmName("getIsToolbarChangeEvent")
    val isToolbarChangeEvent = MutableStateFlow(false)

    @get:JvmName("getIsSaveEnabled")
    val isSaveEnabled = MutableStateFlow(false)

    val isMyChartSsoEnabled = MutableStateFlow(false)

    val resetEvents = MutableSharedFlow<Unit>()

    val pendingNavigation = MutableStateFlow<PendingNavigation?>(null)

    val requestDialogEvents = MutableSharedFlow<Pair<RequestedDialogType, String>>()

    val errorDialogEvents = MutableSharedFlow<Pair<Int, Int>>()

    val infoDialogRequests = MutableSharedFlow<Triple<Int, Int, String>>()

    val retryDialogRequests = MutableSharedFlow<Triple<Int, Int, String>>()

    val tabSelectionRequests = MutableSharedFlow<Int?>()

    val bottomNavModuleRequests = MutableSharedFlow<AppModule>()

    val cancellableIntents = MutableSharedFlow<Intent>()

    val appSettingsRequests = MutableSharedFlow<String>()

    val deepLinkIntents = MutableSharedFlow<Intent>()

    /**
     * Fires when the portal session times out.
     */
    val sessionExpiredEvents get() = timeoutFlows.timeoutFlow

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so these
     * collectors may read only the properties declared above them.
     */
    init {
        viewModelScope.launch {
            // Each session change starts a fresh MyChart SSO recomputation, which also emits
            // resetEvents.
            authLibrary.sessionStateFlow.collectLatest{
                updateMyChartSso()
            }
        }
        viewModelScope.launch {
            authLibrary.authStateFlow.collectLatest{
                isLoading.value = it == AuthState.InProgress
            }
        }
        viewModelScope.launch {
            // Only a change to true triggers a refresh event; setting it back to false emits
            // nothing.
            shouldRefresh.collectLatest{
                if (it) emitRefresh()
            }
        }
        viewModelScope.launch {
            // Clearing shouldRefresh once fetching stops lets isBusy fall back to false when
            // nothing else holds it up.
            isFetching.collectLatest{
                if (!it) shouldRefresh.value = false
            }
        }
        viewModelScope.launch {
            toolbarTitleState.collectLatest{
                Timber.d("Toolbar title changed: $it")
            }
        }
        viewModelScope.launch {
            // Because of this mirror, emitCloseCancelAction yields Cancel once the session is
            // inactive.
            isSessionActive.collectLatest{
                isNavEnabled.value = it
            }
        }
    }

    /**
     * Set and checked synchronously in checkAppVersion, so overlapping calls are rejected before
     * any coroutine starts.
     */
    val isVersionCheckRunning = MutableStateFlow(false)
    /**
     * One collector emits pending actions when this becomes Completed, and a second hands every
     * state to VersionCheckCollector.
     */
    private val versionCheckState = MutableStateFlow<VersionCheckState>(VersionCheckState.None)
    /**
     * A plain shared flow with no replay: a value emitted while nothing collects it is dropped.
     */
    private val destinationAllowedFlow = MutableSharedFlow<Boolean>()
    internal val pendingDeeplink = MutableStateFlow<GalmeroDeeplink?>(null)
    /**
     * combine emits only after both sources have produced a value, so a parsed link is not handled
     * until emitDestinationAllowed has run at least once, and then only when the latest value is
     * true.
     */
    private val hasPendingDeeplink = combine(destinationAllowedFlow, pendingDeeplink){ has, link ->
        has && link != null
    }.stateInScopeOrDefault(false)

    /**
     * onDestinationChanged tests these arrays in the order root, detail, toolbar, back, search,
     * web; an ID listed in two arrays takes the first match, and any unlisted ID becomes Other.
     */
    private val rootDestinationIds =  arrayOf(R.id.nav_home, R.id.al_homeFragment , R.id.al_visitHubFragment,
        R.id.nav_appointments, R.id.advancedMapSearchFragment, R.id.ms_searchFragment, R.id.ms_searchWithVaccineFragment,
        R.id.prenatal_phr_prenatal_info_widget2, R.id.prenatal_phr_doula_widget2, R.id.nav_settings, R.id.plan_choice_fragment, R.id.fragment_widgetSelection)

    private val detailDestinationIds = arrayOf(R.id.hospitalDetailsFragment, R.id.ms_clinicDetailsFragment, R.id.ms_doctorDetailsFragment, R.id.hospitalSummaryFragment)

    private val toolbarDestinationIds = arrayOf(R.id.splashFragment, R.id.bookingConfirmationFragment, R.id.bookingConfirmationComposeFragment, R.id.releaseNotesFragment, R.id.searchFragment, R.id.prenatalToolsFragment, R.id.prenatalVideoFragment,
        R.id.nav_realage, R.id.prenatalLocationProfileFragment, R.id.prenatalOnboardingFragment, R.id.ratFragment, R.id.itemDetailsPagerFragment, R.id.prenatalBadgesFragment, R.id.wayfindingSplashFragment, R.id.wayfindingNavFragment,
        R.id.findMyWayFragment)

    private val backDestinationIds = arrayOf(R.id.onboardVisitTypeFragment)

    private val searchDestinationIds = arrayOf(R.id.al_searchFragment, R.id.ms_clinicSearchFragment, R.id.al_searchDoctorFragment, R.id.al_searchHospitalFragment,
         R.id.al_listFragment)

    private val webDestinationIds = arrayOf(R.id.emergencySlideFragment)

    /**
     * Checked only by isDestinationAllowed; it plays no part in the toolbar mapping.
     */
    private val allowedDestinationIds = arrayOf(R.id.hospitalDetailsFragment, R.id.visitClassDetailsFragment)

    @get:JvmName("getIsSecondaryToolbarShown")
    val isSecondaryToolbarShown = toolbarState.map { it == ToolbarState.Other }.stateInScopeOrDefault(false)

    @get:JvmName("getToolbarSettingsVisibility")
    val isTitleBarVisible = toolbarState.map { it == ToolbarState.Root }.stateInScopeOrDefault(true)

    @get:JvmName("getIsFloatingBarVisible")
    val isFloatingBarVisible = toolbarState.map { it != ToolbarState.Web }.stateInScopeOrDefault(true)

    @get:JvmName("getIsTabBarVisible")
    val isTabBarVisible = toolbarState.map { it == ToolbarState.Search }.stateInScopeOrDefault(false)

    private val visibilityOverride = MutableStateFlow<Boolean?>(null)

    /**
     * A non-null override wins; with none, only Root and Detail show the FAB, so Detail gives
     * true, Search gives false, and an override of false hides it in any state.
     */
    val isFabVisible = combine(toolbarState, visibilityOverride){toolBarState , visible ->
        visible ?: (toolBarState in listOf(ToolbarState.Root, ToolbarState.Detail))
    }.stateInScopeOrDefault(true)

    @get:JvmName("getIsBackButtonVisible")
    val isBackButtonVisible = toolbarTitleState.map { it is ToolbarTitle.Text }.stateInScopeOrDefault(false)

    var scrollPosition: Pair<Int,Int>? = null
    @get:JvmName("getIsNavigationDrawerOpen")
    val isNavigationDrawerOpen = toolbarTitleState.map { it is ToolbarTitle.Logo }.stateInScopeOrDefault(false)

    /**
     * Set by setVersionCheckPassed; emitPendingActions does nothing while it is false.
     */
    private var versionCheckPassed = false

    val backEvents = MutableSharedFlow<Unit>()

    val cancelEvents = MutableSharedFlow<Unit>()

    val closeEvents = MutableSharedFlow<Unit>()

    val dismissEvents = MutableSharedFlow<Unit>()

    val saveEditEvents = MutableSharedFlow<ToolbarActionEvent>()

    val closeCancelEvents = MutableSharedFlow<ToolbarActionEvent>()

    val epicNavigationEvents = MutableSharedFlow<EpicNavPayload>()

    val pendingActions = MutableSharedFlow<suspend () -> Unit>()

    val scrollToTopEvents = MutableSharedFlow<Unit>()

    val refreshEvents = MutableSharedFlow<Unit>()

    /**
     * The installed version is below the server's minimum: MainActivity shows the update dialog,
     * again each time it starts (its dialogs close when it pauses).
     */
    val updateRequiredEvents = MutableSharedFlow<Unit>(replay = 1)

    val showBottomNavEvents = MutableSharedFlow<Boolean>()

    val saveEnabledEvents = MutableSharedFlow<Boolean>()

    val openEvents = MutableSharedFlow<Unit>()

    val navigationActions = MutableSharedFlow<NavigationRerouteObject>()

    val idNavigationActions = MutableSharedFlow<Pair<Int, NavigationRerouteObject>>()

    val wayfindingNavigation = MutableSharedFlow<NavigationRerouteObject>()

    /**
     * Placed after versionCheckState, hasPendingDeeplink and the other flows it reads, since
     * coroutines launched here may start running before the constructor returns and would
     * otherwise see fields that are not yet set.
     */
    init {
        viewModelScope.launch {
            // When the link and the allow flag line up, the current link is handled;
            // handleDeeplink clears it again, which drops this flow to false.
            hasPendingDeeplink.collectLatest{
                if (it) {
                    pendingDeeplink.value?.let { link ->
                        handleDeeplink(link)
                    }
                }
            }
        }
        viewModelScope.launch {
            // Emits pending actions only on Completed, which checkAppVersion sets only after it
            // has marked the check passed.
            versionCheckState.collectLatest{
                if (it == VersionCheckState.Completed) emitPendingActions()
            }
        }
        viewModelScope.launch {
            versionCheckState.collectLatest { VersionCheckCollector(this@MainActivityViewModel)(it) }
        }
        viewModelScope.launch {
            navigationState.observeEvents().collectLatest { CctNavigationCollectorImpl(this@MainActivityViewModel)(it) }
        }
        viewModelScope.launch {
            isMyChartSsoEnabled.collectLatest { MyChartSsoTimeoutCollectorImpl(this@MainActivityViewModel)(it) }
        }
        viewModelScope.launch {
            // observeBiometricEnabled returns a nullable flow; when it is null this coroutine ends
            // without collecting anything.
            biometricService.observeBiometricEnabled()?.collectLatest { ServiceFlagEmitter(this@MainActivityViewModel)(it) }
        }
        viewModelScope.launch {
            // Every availability value, including the first, ends the fetching state and so clears
            // any refresh request.
            biometricService.observeBiometricAvailability().collectLatest {
                isFetching.value = false
            }
        }
        // The app's sign-in and the portal session, for the screens that follow them (settings, onboarding).
        viewModelScope.launch {
            authLibrary.authStateFlow.collectLatest { AuthStateObserverImpl(this@MainActivityViewModel)(it) }
        }
        viewModelScope.launch {
            authLibrary.sessionStateFlow.collectLatest { LoginStateObserverImpl(this@MainActivityViewModel)(it) }
        }
    }


    /**
     * Conditions are tested in order and the first match wins; every path ends by clearing
     * pendingDeeplink and isHandlingDeeplink, even when nothing navigates, so the same link is
     * never handled twice.
     */
    internal suspend fun handleDeeplink(link : GalmeroDeeplink){
        when{
            link.isShareCareRat() -> {
                shareCareHelper.setStatus(RealAgeTestingStatus.COMPLETED)
            }
            link.isMyChartSSO() -> {
                // A MyChart SSO link without a token leaves authToken unchanged.
                link.getAuthToken()?.let {
                    setAuthToken(it)
                }
            }
            link.isDeeplink() -> {
                when(link.navigationType){
                    NavigationType.ViewAllClasses -> {
                        emitClassNavigation(link)
                    }
                    else -> {
                        Timber.d("No destination id found for current deeplink")
                    }
                }
            }
            link.isGozioLink() -> {
                if(FeatureFlags.GozioWayfinding.isActive) {
                    // A POI id of "42" gives 42, while "abc" throws, is caught and logged, and
                    // leaves -1, as does a missing id; navigation is emitted in all three cases.
                    var poiId = -1
                    try {
                        link.getWayfindingPoiId()?.let {
                            poiId = it.toInt()
                        }
                    } catch (e: Exception) {
                        Timber.e("Deeplink parsing issue, failed to convert poiId: ${link.getWayfindingPoiId()}. Exception: ${e.message}")
                    }

                    wayfindingNavigation.emit(
                        NavigationRerouteObject(
                            R.id.action_global_ms_clinicDetailsFragment,
                            bundleOf(
                                "selectedPoiId" to poiId,
                                "wayfindingLocationUI" to null
                            )
                        )
                    )
                }
            }
            else -> {
                Timber.d("[handleDeeplinkNavigation] no navigation route declared")
            }
        }

        pendingDeeplink.value = null
        isHandlingDeeplink.value = false
    }

    /**
     * Class navigation works only inside the prenatal module; in any other module the link is
     * logged and dropped.
     */
    private suspend fun emitClassNavigation(link : GalmeroDeeplink){
        if(currentModule.value == AppModule.PrenatalCareModule){
            idNavigationActions.emit(Pair(link.destinationId, NavigationRerouteObject(R.id.action_prenatal_phr_dashboard_widget2_to_classes, link.toBundle())))
        }else{
            Timber.d("Navigation to prenatal classes not supported outside module")
        }
    }


    /**
     * Runs the dialog emission first and the sheet send second in one coroutine; if both are null,
     * the job does nothing.
     */
    fun launchDialogEvent(dialogEvent: DialogEvent? = null, screenEvent: ContentModel? = null): Job {
        return viewModelScope.launch {
            dialogEvent?.let { dialogRequests.emit(it) }
            screenEvent?.let { sheetEventChannel.send(it) }
        }
    }

    @Composable
    fun getComposeToolbarState() : GalmeroToolbarState{
        // Reading the state through collectAsStateWithLifecycle makes the caller recompose
        // whenever toolbarState changes while the lifecycle is active; every state other than Web
        // gives EmptyToolbarState.
        return if (toolbarState.collectAsStateWithLifecycle().value is ToolbarState.Web) {
            toolbarState()
        } else {
            EmptyToolbarState
        }
    }

    /**
     * Only the IDs in allowedDestinationIds pass; null never matches.
     */
    fun isDestinationAllowed(allowedDestination : Int?):Boolean {
        return allowedDestinationIds.contains(allowedDestination)
    }



    /**
     * Calls made while a check is running are ignored, and their callback never runs.
     * onNotAvailable runs only when the "AndroidMinVersion" value is true; below that minimum the
     * update dialog is requested instead.
     */
    fun checkAppVersion(onNotAvailable : (suspend () -> Unit)?){
        // A second call made while the flag is still true returns at once, and its callback never
        // runs.
        if(!isVersionCheckRunning.value){
            isVersionCheckRunning.value  = true
            versionCheckState.value = VersionCheckState.Started
            viewModelScope.launch {
                // When the key is missing, the check is marked not passed and the biometrics reset
                // runs; versionCheckState stays Started, so the Completed collector emits no
                // pending actions.
                if (!dataRepository.hasKey("AndroidMinVersion")) {
                    setVersionCheckPassed(false)
                    BiometricsResetLambda(this@MainActivityViewModel)()
                    launchDefault {
                        isVersionCheckRunning.value = false
                    }
                } else {
                    // The passed flag is set before Completed so that emitPendingActions,
                    // triggered by the Completed collector, sees true; the running flag is cleared
                    // only after the callback returns, which rejects new checks until then.
                    setVersionCheckPassed(true)
                    versionCheckState.value = VersionCheckState.Completed
                    onNotAvailable?.invoke()
                    isVersionCheckRunning.value = false
                }
            }
        }
    }

    /**
     * Regaining the connection retries pending actions, which still go out only if the version
     * check has passed.
     */
    fun onConnectivityChanged(isConnected : Boolean){
        isNetworkConnected.value = isConnected
        if(isConnected){
            emitPendingActions()
        }
    }

    fun loadPatientType(): Job{
        return launchDefault {
            patientRepository.getString("patientType")
        }
    }

    /**
     * True only when biometrics are enabled, availability is AVAILABLE and the prompt state is
     * ENABLED; the last two are read from their current values without waiting.
     */
    suspend fun isBiometricAvailableAsync() : Boolean{
        return biometricService.isBiometricEnabled() && biometricService.observeBiometricAvailability().value == BiometricAvailabilityState.AVAILABLE && biometricService.observeBiometricsPromptState().value == BiometricsPromptState.ENABLED
    }

    /**
     * For example, medicalRecordsFragment gives false, while null or any unlisted ID gives true;
     * emit on this unbuffered shared flow suspends until current collectors take the value and
     * drops it if none are collecting.
     */
    suspend fun emitDestinationAllowed(currentDestinationId: Int?){
        val shouldAllowPopups : Boolean = currentDestinationId !in  listOf(R.id.visitHubOverviewFragment_tfl, R.id.medicalRecordsFragment)
        destinationAllowedFlow.emit(shouldAllowPopups)
    }

    /**
     * Only a weak reference to the activity is passed to the biometric service.
     */
    fun bindActivity(activityRef : WeakReference<FragmentActivity>): Job{
        return launchDefault {
            biometricService.tryBiometricAuth(activityRef)
        }
    }


    /**
     * The order is: mark handling, emit the allow flag, then parse; an unparseable URI clears the
     * handling flag, while a parsed link is stored for hasPendingDeeplink to pair with the flag
     * just emitted.
     */
    fun handleDestinationUri(destinationId: Int?, dataUri: Uri): Job {
        return launchDefault {
            isHandlingDeeplink.value = true
            emitDestinationAllowed(destinationId)
            DeepLinkParser.parse(dataUri.toString())?.let {  link ->
                pendingDeeplink.value = link
            } ?: run { isHandlingDeeplink.value = false }
        }
    }

    fun isAuthenticated(): Boolean {
        return authLibrary.authStateFlow.value == AuthState.Failure
    }

    fun isMainModule(): Boolean {
        return currentModule.value == AppModule.MainAppModule
    }

    fun emitRefresh(){
        launchDefault{
            refreshEvents.emit(Unit)
        }
    }

    fun emitOpenEvent(): Job{
        return launchDefault {
            openEvents.emit(Unit)
        }
    }

    /**
     * Does nothing until setVersionCheckPassed(true) has run.
     */
    fun emitPendingActions(){
        if (versionCheckPassed) {
            launchDefault {
                pendingActions.emit{

                }
            }
        }
    }

    fun emitBack(){
        launchDefault{
            backEvents.emit(Unit)
        }
    }

    fun emitDismiss(){
        launchDefault{
            dismissEvents.emit(Unit)
        }
    }

    /**
     * Save while the bottom bar is visible, otherwise Edit.
     */
    fun emitSaveEditAction(): Job{
        return launchDefault{
            saveEditEvents.emit(if(isBottomBarVisible.value) ToolbarActionEvent.Save else ToolbarActionEvent.Edit)
        }
    }

    /**
     * Close while navigation is enabled, otherwise Cancel.
     */
    fun emitCloseCancelAction(): Job{
        return launchDefault{
            closeCancelEvents.emit(if (isNavEnabled.value) ToolbarActionEvent.Close else ToolbarActionEvent.Cancel)
        }
    }

    fun emitCloseEvent(): Job{
        return viewModelScope.launch{
            closeEvents.emit(Unit)
        }
    }

    fun emitNavigation(payload : EpicNavPayload): Job{
        return viewModelScope.launch {
            navigationRequests.emit(Pair(true, payload))
        }
    }

    /**
     * Enabled only when the stored user's myChartID is non-blank and the MyChartSSO flag is
     * active, so a blank or missing ID gives false; resetEvents is emitted after every
     * recomputation, changed or not.
     */
    fun updateMyChartSso(): Job{
        return launchDefault {
            val myChartId = accountRepository.getUserFlow().value?.myChartID
            isMyChartSsoEnabled.value = !myChartId.isNullOrBlank() && FeatureFlags.MyChartSSO.isActive
            resetEvents.emit(Unit)
        }
    }

    /**
     * Passing null returns the FAB to the rule based on toolbarState.
     */
    fun setVisibilityOverride(isVisible: Boolean?){
        visibilityOverride.value = isVisible
    }

    fun setAuthToken(authToken: String?){
        this.authToken.value = authToken
    }

    fun setToolbarState(uiState: ToolbarState){
        toolbarState.value = uiState
    }

    /**
     * "None" or "WebView" hides the title; blank, "logo" or "Galmero" shows the logo; any other
     * text is shown, with a MyChart title cut after its first "- ", so "MyChart - Messages" gives
     * "Messages", and one without "- " stays whole.
     */
    fun setToolbarTitle(title : String){
        toolbarTitleState.value = when{
            title.equals("None", true) || title.equals("webview", true) -> ToolbarTitle.Hidden
            title.isBlank() || title.equals("logo", true) || title.equals("galmero", true) -> ToolbarTitle.Logo
            !title.isBlank() && !title.equals("webview", true) ->
                ToolbarTitle.Text(if (title.contains("MyChart", true)) title.substringAfter("- ") else title)
            else -> ToolbarTitle.Empty
        }
    }

    fun setToolbarVisible(visible : Boolean){
        toolbarVisible.value = visible
    }

    /**
     * A missing or empty label hides the toolbar; the destination ID then selects the toolbar
     * state from the ID arrays.
     */
    fun onDestinationChanged(destination: NavDestination){
        val rawArgs = destination.label ?: ""
        val visible = rawArgs.isNotEmpty()
        setToolbarVisible(visible)

        val uiState = when(destination.id){
            in rootDestinationIds -> ToolbarState.Root
            in detailDestinationIds -> ToolbarState.Detail
            in toolbarDestinationIds -> ToolbarState.Toolbar
            in backDestinationIds -> ToolbarState.Back
            in searchDestinationIds -> ToolbarState.Search
            in webDestinationIds -> ToolbarState.Web
            else -> ToolbarState.Other
        }
        setToolbarState(uiState)
    }

    fun setCurrentModule(module : AppModule){
        currentModule.value = module
    }

    fun setVersionCheckPassed(passed : Boolean){
        versionCheckPassed = passed
    }



    /**
     * Setting InProgress turns isLoading on through the first init block and makes isSessionValid
     * return false.
     */
    fun resetAuthState(){
        authLibrary.authStateFlow.value = AuthState.InProgress
    }

    /**
     * Compares against the localized tab titles resolved at call time; any other title, including
     * an unknown one, is reported as the home tab.
     */
    private fun analyticsTabName(title: String): String {
        return when {
            title == ResourceResolver.StringResolver(R.string.text_find_care_tab_title).getString() -> "find_care_tab_selected"
            title == ResourceResolver.StringResolver(R.string.navtab_appointments).getString() -> "appointments_tab_selected"
            else -> "home_tab_selected"
        }
    }

    fun trackBottomNavTab(title: String) {
        AnalyticsTracker.trackSelectItem(
            AnalyticsViewTypes.BOTTOMNAVVIEW,
            mutableMapOf<Any, Any>(AnalyticsParamTypes.ItemName to analyticsTabName(title))
        )
    }

    fun setSessionActive(active: Boolean) {
        isSessionActive.value = active
    }

    fun setPendingNavigation(navigation: PendingNavigation?) {
        pendingNavigation.value = navigation
    }

    /**
     * A timed-out portal session ends the session, which disables navigation.
     */
    suspend fun observeSessionTimeout() {
        // Suspends for as long as the timeout flow keeps emitting, so the caller should run it in
        // its own coroutine; each timeout sets the session inactive.
        sessionExpiredEvents.collect { setSessionActive(false) }
    }

    /**
     * A signed-out or timed-out sign-in (the library's InProgress) is the one invalid session.
     */
    fun isSessionValid(): Boolean = authLibrary.authStateFlow.value != AuthState.InProgress

    /**
     * Only a stored user has a session to sign out of.
     */
    fun shouldSignOutOnInvalidSession(): Boolean = accountRepository.getUserFlow().value != null

    /**
     * The logout call runs in a job started with launchDefault, so this returns before sign-out
     * finishes.
     */
    fun signOut(): Job = launchDefault { authService.logoutUserAccount() }
}
