/*
 * Gives the app's view models a shared base: services injected lazily, hot flows and a channel
 * that screens collect for loading, dialogs, sheets, navigation and auth events, and helpers that
 * turn links and actions into navigation targets. In init, loadingState mirrors the auth service's
 * loading flow, and a combined session-active and loaded signal fires a booking-completed analytic
 * each time both become true together. The link helpers set the biometric prompt to TEMP_DISABLED
 * before they emit an intent target on navigationEvents. Fragment navigation runs through two
 * LiveEvent fields that a fragment wires up with observeNavigation. observeLoading and
 * observeLoadingAsync set _loaded from session or auth events.
 */
package org.galmero.physicianfinder.ui

import android.app.Application
import android.net.Uri
import android.util.Patterns
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.BiometricsPromptState
import org.galmero.physicianfinder.analytics.AnalyticsParamTypes
import org.galmero.physicianfinder.analytics.AnalyticsValues
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.compose.util.LinkPatterns
import org.galmero.physicianfinder.data.buildconfig.BuildConfigProvider
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.repository.ProviderRepository
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.epicnavigation.EpicNavPayload
import org.galmero.physicianfinder.epicwrapper.UserProvider
import org.galmero.physicianfinder.infrastructure.coroutine.CoroutineDispatchers
import org.galmero.physicianfinder.navigation.DeepLinkEventObserver
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.navigation.NavigationCommandObserver
import org.galmero.physicianfinder.navigation.NavigationEvents
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.service.AuthAccountService
import org.galmero.physicianfinder.service.AuthEventType
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.ui.dialog.CloseListener
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartBookingEvent
import org.galmero.physicianfinder.ui.domainmodels.MyChartEventPayload
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.util.CCTNavigationType
import org.galmero.physicianfinder.ui.util.launchKeyedJob
import timber.log.Timber

/**
 * Defines critical view model functionality needed across the app
 * */
@OptIn(ExperimentalMaterial3Api::class)
abstract class BaseViewModel : ViewModel(), KoinComponent {


    /**
    Lazy access values
     */
    val application: Application by inject()

    /**
     * Each injected field is resolved by Koin only on first access, not when the view model is
     * constructed.
     */
    val dispatchers: CoroutineDispatchers by inject()

    val buildConfig: BuildConfigProvider by inject()

    val authService: AuthAccountService by inject()

    val accountRepository: UserSessionRepository by inject()

    val epicWrapper: UserProvider by inject()

    val authLibrary: AuthStateRepository by inject()

    val navigationState: NavigationEvents by inject()

    /**
     * Private; here it only supplies the SSO login URL in navigateToMyChartSSOLogin.
     */
    private val urlRepository: ProviderRepository by inject()

    val sessionService: BiometricPromptService by inject()

    val preferenceManager: UserAccomplishmentRepository by inject()

    val shareCareManager: RealAgeTestingHandler by inject()

    /**
     * Private; its observeSessionActive flow sets _loaded and, together with _loaded, triggers
     * trackBookingCompleted.
     */
    private val dataManager: FullStorySessionOps by inject()

    /**
     * UI Event Source Flows
     *
     * Hot flows producing state across the app
     */
    val loadingState = MutableStateFlow(false)
    val busyState = MutableStateFlow(false)

    /**
     * These shared flows have no replay or buffer, so a value emitted while nothing collects is
     * dropped, and emit suspends until every current collector has taken it.
     */
    val dialogRequests = MutableSharedFlow<DialogEvent>()
    val dialogDismissals = MutableSharedFlow<DialogEvent>()

    /**
     * A rendezvous channel: each send suspends until a collector of sheetEventFlow receives it,
     * and receiveAsFlow hands each element to only one collector.
     */
    val sheetEventChannel = Channel<ContentModel>()
    val sheetEventFlow = sheetEventChannel.receiveAsFlow()

    val navigationEvents = MutableSharedFlow<NavigationTarget>()
    val authEvents = MutableSharedFlow<AuthEventType>()
    val loadedState = MutableSharedFlow<Unit>()
    /**
     * Holds the payload passed to navigateToMyChartSSOLogin; it stays null until that call.
     */
    val epicNavigationState = MutableStateFlow<EpicNavPayload?>(null)
    val biometricPromptRequests = MutableSharedFlow<Boolean>()
    val biometricEnabled = MutableStateFlow(false)
    /**
     * Set by markLoaded and the observeLoading methods; it is combined with session activity in
     * init.
     */
    private val _loaded = MutableStateFlow(false)
    val textState = MutableStateFlow("")
    /**
     * Starts at (0, 0) until setScreenMetrics replaces it.
     */
    val screenMetrics = MutableStateFlow(0 to 0)
    val sheetState = MutableStateFlow(SheetValue.Hidden)

    /** Tells the screen to take the focus off its fields (BaseComposeFragment clears it). */
    val clearFocusRequests = MutableSharedFlow<Unit>()

    /**
     * Suspends until the collectors present have received the request; with none, the request is
     * lost.
     */
    protected suspend fun clearFocus() = clearFocusRequests.emit(Unit)


    /**
     * Navigation Events
     *
     * Events triggering navigation to different views
     */
    private val _liveData: LiveData<NavigationCommand> = LiveEvent()
    /**
     * The NavigationCommand stream goes to the fragment's NavController, and this NavigationTarget
     * stream goes to DeepLinkEventObserver with the activity; both are wired up in
     * observeNavigation.
     */
    private val _uniDirectional: LiveData<NavigationTarget> = LiveEvent()

    /**
     * Dialog tag to listener map
     *
     * Supports scope cleanup when a persistent listener is registered
     */
    @JvmField
    val dialogRegistry = hashMapOf<String, CloseListener>()


    init {
        /**
         * Track loading state from service
         */
        viewModelScope.launch {
            // collectLatest forwards each loading value from the auth service into loadingState
            // for the life of viewModelScope.
            authService
                .observeLoading()
                .collectLatest {
                    loadingState.emit(it)
                }
        }

        /**
         * Track booking status for analytic event emissions
         */
        viewModelScope.launch {
            // combine emits true only while both are true, and distinctUntilChanged plus the
            // filter keep only the false-to-true edges. For example, session true and loaded false
            // gives false; loaded turning true gives true and one tracking call; a repeat true is
            // dropped.
            combine(dataManager.observeSessionActive(), _loaded) { sessionState, loadState ->
                sessionState && loadState
            }.distinctUntilChanged()
                .filter { it }
                .collect {
                    trackBookingCompleted()
                }
        }

    }

    /**
     * Determines whether a link is a web location or other system scheme
     */
    fun openLink(link: String) {
        // The first matching branch wins, so email is tested before phone and phone before web
        // URL; a link that matches none is ignored.
        when {
            Patterns.EMAIL_ADDRESS.matcher(link).matches() -> sendEmail(link)
            Patterns.PHONE.matcher(link).matches() ||
                    LinkPatterns.Unanchored.matcher(link).matches() -> {
                dialPhone(link)
            }

            Patterns.WEB_URL.matcher(link).matches() -> {
                navigateToChromeTab(link)
            }
        }
    }

    internal fun trackBookingCompleted() {
        // Reads the current value of the navigation event state; when it is null, or its payload
        // is null, nothing is tracked.
        val payload = navigationState.observeEvents().value as MyChartBookingEvent?
        payload?.payload?.run {
            val viewType = analyticViewType
            val analytics = analyticParams.toMutableMap()
            // Copies the payload's params and overrides the event and item names, so the stored
            // payload map is left as it was.
            analytics[AnalyticsParamTypes.EventName] =
                AnalyticsValues.MyChartBookingReturned.eventName
            analytics[AnalyticsParamTypes.ItemName] =
                AnalyticsValues.BookingCompleted.eventName
            trackAnalyticClickEvent(viewType, analytics)
        }
    }

    /**
     * Sends the dismiss messages first, then publishes the new value, then reports whether it is
     * Expanded; each channel send waits for a sheet collector.
     */
    fun updateSheetState(state: SheetValue) = launchMain {
        dismissSheet()
        sheetState.emit(state)
        sheetEventChannel.send(ContentModel.SheetExpanded(state == SheetValue.Expanded))
    }

    /**
     * Returns the live map itself, so changes made by callers affect the registry that onCleared
     * empties.
     */
    fun getDialogRegistry(): HashMap<String, CloseListener> {
        return dialogRegistry
    }

    fun trackAnalyticClickEvent(
        viewType: AnalyticsViewTypes,
        customParams: MutableMap<Any, Any> = mutableMapOf()
    ) {
        // The tracking action is built with the given params and invoked with the launched
        // coroutine's scope, so the call returns at once.
        viewModelScope.launch {
            TrackClickEventAction(viewType, customParams)(this)
        }
    }

    fun trackAnalyticScreenEvent(
        viewType: AnalyticsViewTypes,
        customParams: MutableMap<Any, Any>
    ) {
        viewModelScope.launch {
            TrackScreenEventAction(viewType, customParams)(this)
        }
    }

    fun getNavigationDirections(): LiveData<NavigationCommand> = _liveData

    fun getNavigationCommands(): LiveData<NavigationTarget> = _uniDirectional

    /**
     * Helper delegate to simplify common tasks, normalizing boundaries of loading states
     */
    suspend fun <T> MutableStateFlow<Boolean>.wrap(
        loadingIndicatorDuration: Long = 0L,
        persistLoadingState: Boolean = false,
        block: suspend () -> T
    ): T {
        // Emits true, runs the block, then pads until loadingIndicatorDuration has passed before
        // emitting persistLoadingState. For example, a 500 ms minimum with a 200 ms block delays
        // 300 ms; a 700 ms block adds no delay.
        val startTime = System.currentTimeMillis()
        emit(true)
        return block().also {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed < loadingIndicatorDuration) {
                delay(loadingIndicatorDuration - elapsed)
            }
            emit(persistLoadingState)
        }
    }

    /**
     * true maps to ENABLED and false to TEMP_DISABLED; the intent helpers below pass false before
     * they leave for another app.
     */
    suspend fun setBiometricsPromptState(shouldCheck: Boolean) {
        sessionService.setBiometricsPromptState(
            if (shouldCheck)
                BiometricsPromptState.ENABLED
            else BiometricsPromptState.TEMP_DISABLED
        )
    }

    /**
     * Hook for subclasses; does nothing by default
     */
    open fun onInitialize() {}

    /**
     * Shares a flow as state in the view model scope, starting from null
     */
    fun <T> Flow<T>.stateInScope(): StateFlow<T?> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Shares a flow as state in the view model scope, starting from [initialValue]
     */
    fun <T> Flow<T>.stateInScopeOrDefault(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.WhileSubscribed(), initialValue)

    /**
     * Shares a flow as state in the view model scope with the given [sharingStarted] policy
     */
    fun <T> Flow<T>.stateInScopeWith(initialValue: T, sharingStarted: SharingStarted): StateFlow<T> =
        stateIn(viewModelScope, sharingStarted, initialValue)

    /***********************************************************************************************
     * Common public components of the view models of the app
     ***********************************************************************************************/


    fun dialPhone(phoneNumber: String) {
        // Runs on the IO dispatcher; the prompt state is set before the dial target is emitted.
        launchDefault {
            setBiometricsPromptState(false)
            navigationEvents.emit(NavigationTarget.DialIntent(phoneNumber))
        }
    }


    /**
     * The single address is wrapped in a one-element list for the email target.
     */
    fun sendEmail(emailAddress: String) {
        launchDefault {
            setBiometricsPromptState(false)
            navigationEvents.emit(NavigationTarget.EmailIntent(listOf(emailAddress)))
        }
    }

    /**
     * Both launchers use viewModelScope, so their work is cancelled when the view model is
     * cleared; launchDefault runs on ioDispatcher.
     */
    fun launchMain(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(dispatchers.mainDispatcher, block = block)

    fun launchDefault(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(dispatchers.ioDispatcher, block = block)


    fun shareText(shareString: String) {
        launchDefault {
            setBiometricsPromptState(false)
            navigationEvents.emit(NavigationTarget.ShareIntent(shareString))
        }
    }


    /**
     * Runs [block] as a job keyed by [key] and waits for it to complete
     */
    suspend fun <T> runKeyed(
        key: String,
        block: suspend () -> T
    ) {
        // The job is created through launchKeyedJob with viewModelScope and the key, then joined,
        // so the caller suspends until it ends; the block's result is discarded and Unit is
        // returned.
        launchKeyedJob(
            viewModelScope, key
        ) {
            block()
        }.join()
    }

    /**
     * Posts NavigateUp through postLiveValue from a coroutine; the NavController observer set up
     * in observeNavigation acts on it.
     */
    fun navigateToRoot() = viewModelScope.launch {
        _liveData.postLiveValue(NavigationCommand.NavigateUp)
    }


    fun navigate(navigationDirection: NavDirections) {
        // postValue lets this be called off the main thread, though several posts made before the
        // main thread runs deliver only the last one.
        _liveData.postLiveValue(NavigationCommand.Directions(navigationDirection))
    }

    fun navigateToChromeTab(
        url: String?,
        shareStatus: Int = 0,
        cctNavType: CCTNavigationType = CCTNavigationType.Unknown
    ) = viewModelScope.launch {
        // The prompt is set to TEMP_DISABLED even when the URL is null or blank and nothing is
        // emitted.
        setBiometricsPromptState(false)
        val validUrl =
            url?.let {
                // Blank strings are treated like null, so "" or "  " never produce a Chrome tab
                // target.
                if (url.isNotBlank()) it
                else null
            }
        validUrl?.let { navTarget ->
            navigationEvents.emit(
                NavigationTarget.ChromeTabIntent(
                    navTarget,
                    shareState = shareStatus
                )
            )
        }
    }

    /**
     * Opens the MyChart SSO login in a Chrome tab when the IDP feature is active
     */
    fun navigateToMyChartSSOLogin(payload: EpicNavPayload? = null) {
        // With the IDP flag off, this does nothing, and even the payload is not stored.
        if (FeatureFlags.IDP.isActive) {
            epicNavigationState.value = payload
            // The payload is stored before navigating, so it is present by the time the Chrome tab
            // target is emitted.
            navigateToChromeTab(urlRepository.getSsoLoginUrl(), shareStatus = 2)
        }
    }

    /**
     * Utility route for booking appointment flow
     */
    fun navigateToMyChartBooking(
        chromeUrl: String,
        cctNavType: CCTNavigationType,
        payload: MyChartEventPayload?
    ) {
        // The initiated event is tracked before navigating; a null payload skips tracking but
        // still navigates.
        payload?.run {
            val viewType = analyticViewType
            val analytics = analyticParams.toMutableMap()
            analytics[AnalyticsParamTypes.EventName] =
                AnalyticsValues.MyChartBookingInitiated.eventName
            analytics[AnalyticsParamTypes.ItemName] =
                AnalyticsValues.BookingStarted.eventName
            trackAnalyticClickEvent(viewType, analytics)
        }
        navigateToChromeTab(chromeUrl, cctNavType = cctNavType)
    }

    /**
     * Helper to apply common navigation setup
     */
    fun observeNavigation(fragment: Fragment) {

        // Both observers are bound to the fragment's view lifecycle, so this must be called while
        // the fragment has a view, and they are removed when the view is destroyed.
        _liveData.observe(fragment.viewLifecycleOwner, NavigationCommandObserver(fragment.findNavController()))
        _uniDirectional.observe(
            fragment.viewLifecycleOwner,
            DeepLinkEventObserver(fragment.requireActivity())
        )
    }


    /**
     * Registers a close listener under the given tag
     *
     * @param tag: The name used to declare the listener to be managed
     * @param block: The transform to create the managed listener
     * */
    protected fun registerDialog(tag: String, block: () -> CloseListener) {
        // Registering a tag again replaces the earlier listener.
        dialogRegistry[tag] = block()
    }

    /**
     * Posts only when the receiver is a MutableLiveData; otherwise the value is dropped and a
     * warning is logged.
     */
    internal fun <T> LiveData<T>.postLiveValue(value: T) {
        if (this is MutableLiveData<T>) {
            postValue(value)
        } else {
            Timber.w("[postValue] unable to postValue for $this")
        }
    }

    /**
     * Sets synchronously, which LiveData permits only on the main thread; a non-mutable receiver
     * only logs.
     */
    protected fun <T> LiveData<T>.setLiveValue(value: T) {
        if (this is MutableLiveData<T>) {
            this.value = value
        } else {
            Timber.w("[set] unable to setValue for $this")
        }
    }

    /**
     * Does nothing when the receiver is a read-only StateFlow, without any log.
     */
    protected fun <T> StateFlow<T>.setFlowValue(value: T) {
        if (this is MutableStateFlow<T>) {
            this.value = value
        }
    }

    fun setScreenMetrics(metrics: Pair<Int, Int>) {
        screenMetrics.value = metrics
    }

    /**
     * After this, the init combine fires booking tracking as soon as the session is also active.
     */
    fun markLoaded() = viewModelScope.launch {
        _loaded.value = true
    }

    /**
     * Logs the account out first; a prompt is then requested only when a user is present and
     * biometrics are enabled.
     */
    fun checkBiometricPrompt() = viewModelScope.launch {
        authService.logoutUserAccount()
        if (epicWrapper.user != null && biometricEnabled.value) {
            biometricPromptRequests.emit(true)
        }
    }

    /**
     * Sets loadingState true, then copies each session-active value into _loaded; loadingState is
     * emitted again only after that collection ends.
     */
    open fun observeLoading() = viewModelScope.launch {
        loadingState.wrap {
            dataManager.observeSessionActive()
                .collect {
                    _loaded.value = it
                }
        }
    }

    /**
     * Handles each auth event on the IO dispatcher inside a loading wrap.
     */
    fun observeLoadingAsync() = launchDefault {
        loadingState.wrap {
            authEvents.collect { type ->
                when (type) {
                    AuthEventType.START -> {
                        // A logged-in START refreshes auth status and follows session activity;
                        // otherwise local account data, the stored id and accomplishments are
                        // cleared and the screen is marked loaded at once.
                        if (authLibrary.isLoggedIn()) {
                            authService.checkAuthStatus()
                            // This collect suspends the event handler until the session flow
                            // completes, so later auth events and the Sharecare fetch wait for it.
                            dataManager.observeSessionActive()
                                .collect {
                                    _loaded.value = it
                                }
                        } else {
                            authService.logoutUserAccount()
                            accountRepository.saveFullStoryId(null)
                            accountRepository.clear()
                            preferenceManager.clearAccomplishments()
                            _loaded.value = true
                        }
                    }

                    AuthEventType.SUCCESS -> {
                        authService.checkAuthStatus()
                        dataManager.observeSessionActive()
                            .collect {
                                _loaded.value = it
                            }
                    }

                    // Clears the same data as a logged-out START but leaves _loaded unchanged.
                    AuthEventType.DISCONNECT -> {
                        authService.logoutUserAccount()
                        accountRepository.saveFullStoryId(null)
                        accountRepository.clear()
                        preferenceManager.clearAccomplishments()
                    }

                    AuthEventType.ERROR, AuthEventType.IDP, AuthEventType.ActiveDirectory -> {
                    }
                }
                // Runs after every event branch, including the ones that do nothing.
                shareCareManager.fetchSharecareRealAgeOptOutInfo()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops every registered close listener when the view model is cleared.
        dialogRegistry.clear()
    }

    suspend fun dismissSheet() {
        // Two sends in order; each waits for a sheet collector because the channel is unbuffered.
        sheetEventChannel.send(ContentModel.DismissSheet)
        sheetEventChannel.send(ContentModel.SheetVisible(false))
    }

    fun openWebLink(webLink: String?) {
        webLink?.let {
            val uri = Uri.parse(webLink)
            when (uri.scheme) {
                "tel" -> {
                    dialPhone(uri.schemeSpecificPart!!)
                }

                "mailto" -> sendEmail(uri.schemeSpecificPart!!)
                null -> {
                    openLink(webLink)
                }

                else -> {
                    navigateToChromeTab(webLink)
                }
            }
        }
    }

    fun resolveEnvironmentUrl(url: String, environmentRepo: EnvironmentProvider): String {
        val type = environmentRepo.selectedConfig.environmentType
        return when (type) {
            EnvironmentType.QA6 -> url.replace("https://www.", "https://qa6.")
            EnvironmentType.QA7 -> url.replace("https://www.", "https://qa7.")
            EnvironmentType.STAGE -> url.replace("https://www.", "https://www.stage.")
            EnvironmentType.PRODUCTION -> url
        }
    }
}
