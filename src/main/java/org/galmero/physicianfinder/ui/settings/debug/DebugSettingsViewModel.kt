/*
 * Backs the debug settings screen. It publishes environments, feature flags, preference-backed
 * debug rows, API pulse checks, session info and location-simulation data as state flows, and it
 * turns DebugUiEvent values from onEvent into repository calls. Many actions run through
 * launchMain and then call loadAll, loadPulseChecks or loadPcapSimulation, so the flows are
 * re-read from the repositories instead of being edited in place. The init block wires the
 * reactive parts: a change of pulseCheckVisible to true starts four API checks, each session URL
 * emission reloads everything, and each prefsKeyFlow change reloads the selected location id and
 * count. Choosing an environment leads to a dialog whose button relaunches the process.
 */
package org.galmero.physicianfinder.ui.settings.debug

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import com.jakewharton.processphoenix.ProcessPhoenix
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.uievents.DebugUiEvent
import org.galmero.physicianfinder.compose.uimodels.settings.DebugEnvironmentItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugFeatureFlagItem
import org.galmero.physicianfinder.compose.uimodels.settings.DebugItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckApiItem
import org.galmero.physicianfinder.compose.uimodels.settings.PulseCheckState
import org.galmero.physicianfinder.compose.util.ContentModel
import org.galmero.physicianfinder.data.crashreporting.CrashReporter
import org.galmero.physicianfinder.data.environment.EnvironmentProvider
import org.galmero.physicianfinder.data.environment.EnvironmentType
import org.galmero.physicianfinder.data.manager.FullStorySessionOps
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.calendarevents.SearchFilter
import org.galmero.physicianfinder.data.repository.AnalyticsToggle
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.FeatureFlagRepository
import org.galmero.physicianfinder.data.repository.PreferencesRepository
import org.galmero.physicianfinder.data.repository.PrenatalDataSource
import org.galmero.physicianfinder.data.repository.SearchHistoryRepository
import org.galmero.physicianfinder.data.repository.UserDataRepository
import org.galmero.physicianfinder.data.repository.WayfindingLocationRepository
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.util.formatEpochSlash
import org.galmero.physicianfinder.ui.util.formatSlashDateOrEmpty
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.util.SearchQueryBuilder
import timber.log.Timber

/**
 * Collaborators come from Koin's lazy inject delegates, so each is resolved on first use.
 * environmentManager is the exception: the pulse check item properties read it while the view
 * model is still being constructed.
 */
class DebugSettingsViewModel : BaseViewModel() {
    private val environmentManager: EnvironmentProvider by inject()
    private val featureFlagRepository: FeatureFlagRepository by inject()
    private val crashReporter: CrashReporter by inject()
    /**
     * This is internal rather than private, so other code in the module can reach it. In this file
     * it backs the reminder and duration rows.
     */
    internal val preferencesRepository: PreferencesRepository by inject()
    private val userAccomplishmentRepository: UserAccomplishmentRepository by inject()
    private val eventsRepository: PrenatalDataSource by inject()
    private val userDataRepository: UserDataRepository by inject()
    private val userInfoRepository: IdpUserApi by inject()
    private val searchHistoryRepository: SearchHistoryRepository by inject()
    private val fullStorySessionOps: FullStorySessionOps by inject()
    private val gozioData: com.evvera.data.MapDataSource by inject()
    private val pcapSimulationRepository: WayfindingLocationRepository by inject()
    internal val leakCanaryModifier: AnalyticsToggle by inject()

    /**
     * Holds the key of the preference timestamp being edited, or null when none is. The reminder
     * row's listener sets it, and savePrefsTimestamp clears it before writing.
     */
    val editingPrefsKey = MutableStateFlow<String?>(null)
    val pulseCheckVisible = MutableStateFlow(false)
    val loadingFlow = MutableStateFlow(false)
    val fullStorySessionUrl = MutableStateFlow<String?>(null)
    /**
     * Mirrors fullStorySessionOps.observeSessionActive() through a collector in init.
     */
    val anyFlagFlow = MutableStateFlow(false)
    /**
     * Holds the file names returned by gozioData, filled by loadPcapFileNames.
     */
    val timeStampItems = MutableStateFlow<List<String>>(emptyList())
    /**
     * Holds the stored location name read by loadPcapSimulation. Each new value reruns
     * loadTimeStamps through the collector in init.
     */
    val prefsKeyFlow = MutableStateFlow<String?>(null)
    val pcapSimulationEnabled = MutableStateFlow(false)
    /**
     * pcapSimulationInfo and restartCountFlow are filled by loadTimeStamps with the selected
     * location id and the location count.
     */
    val pcapSimulationInfo = MutableStateFlow<String?>(null)
    val restartCountFlow = MutableStateFlow<Int?>(null)
    /**
     * These shared flows have no replay or buffer. emit suspends until every current collector has
     * taken the value, and a value emitted while nobody collects is lost. restartEvents carries a
     * string resource id, and restartSignal carries only the fact of an emission.
     */
    val restartEvents = MutableSharedFlow<Int>()
    val restartSignal = MutableSharedFlow<Unit>()
    val debugEnvironmentItems = MutableStateFlow<List<DebugEnvironmentItem>>(emptyList())
    val debugFeatureFlagItems =
        MutableStateFlow<List<DebugFeatureFlagItem>>(emptyList())
    val debugItems = MutableStateFlow<List<DebugItem>>(emptyList())
    /**
     * The four pulse check items are built during construction from the config selected at that
     * moment. loadAll does not rebuild them, so their paths keep that config's URLs.
     */
    val pulseCheckAuthItem = MutableStateFlow(buildAuthItem())
    val pulseCheckGlobalItem = MutableStateFlow(buildGlobalItem())
    val pulseCheckLaborItem = MutableStateFlow(buildLaborItem())
    val pulseCheckEventItem = MutableStateFlow(buildEventSearchItem())

    init {
        // loadAll does not suspend. It starts or sets each part and returns at once.
        viewModelScope.launch { loadAll() }

        viewModelScope.launch {
            // This reads the auth state once rather than collecting it. loadingFlow is true only
            // if authStateFlow held AuthState.Failure when init ran, and nothing in this class
            // changes it later.
            loadingFlow.value = authLibrary.authStateFlow.value == AuthState.Failure
        }
        viewModelScope.launch {
            // pulseCheckVisible is a StateFlow, so its initial false starts nothing, and setting
            // true while it already holds true emits nothing. The checks rerun only after a
            // false-to-true change. Each check launches its own job and returns, so the four
            // requests run side by side.
            pulseCheckVisible.collectLatest { visible ->
                if (visible) {
                    checkUserInfo()
                    checkAccount()
                    checkEventSearch()
                    checkLaborAndDelivery()
                }
            }
        }
        viewModelScope.launch {
            fullStorySessionOps.observeSessionActive().collectLatest { anyFlagFlow.value = it }
        }
        viewModelScope.launch {
            fullStorySessionOps.observeSessionUrl().collectLatest { fullStorySessionUrl.value = it }
        }
        viewModelScope.launch {
            // This is a second collector on the same session URL source. It reloads all sections
            // on every URL it receives, independently of the collector above.
            fullStorySessionOps.observeSessionUrl().collectLatest { loadAll() }
        }
        viewModelScope.launch {
            // A StateFlow gives a new collector its current value, so loadTimeStamps runs once at
            // start with the initial null. After that it runs for each distinct location name that
            // loadPcapSimulation stores.
            prefsKeyFlow.collectLatest { loadTimeStamps() }
        }
    }

    /**
     * None of these steps waits for another. loadTimeStamps is called here directly, and it may
     * run again through the prefsKeyFlow collector when loadPcapSimulation stores a new name.
     */
    private fun loadAll() {
        loadEnvironmentItems()
        loadFeatureFlagItems()
        loadPulseChecks()
        loadTimeStamps()
    }

    private fun loadEnvironmentItems() {
        // Builds one row per config. A row is marked selected when its config equals
        // environmentManager.selectedConfig, and tapping a row switches to its environment through
        // setEnvironmentType.
        val items = environmentManager.configs().map { config ->
            DebugEnvironmentItem(
                config.environmentType.shortName,
                config.environmentType,
                config == environmentManager.selectedConfig,
            ).apply { listener = { type -> setEnvironmentType(type) } }
        }
        debugEnvironmentItems.value = items
    }

    private fun loadFeatureFlagItems() {
        // Builds one row per FeatureFlags entry, in declaration order, each showing the flag's
        // current isFeatureEnabled value.
        debugFeatureFlagItems.value = FeatureFlags.entries.map { flag ->
            val item = DebugFeatureFlagItem(
                flag.name,
                flag.title,
                flag.featureDescription,
                flag.isFeatureEnabled(),
            )
            // The listener is set after construction because FeatureFlagToggleLambda needs the
            // finished item as well as this view model.
            item.listener = FeatureFlagToggleLambda(item, this)
            item
        }
    }

    /** Builds the three debug rows (reminder, accomplishment, duration) and reloads the PCAP state. */
    internal fun loadPulseChecks() {
        viewModelScope.launch {
            debugItems.value = listOf(
                reminderDebugItem(),
                accomplishmentDebugItem(),
                durationDebugItem(),
            )
        }
        // This coroutine runs separately from the rows above. loadPcapSimulation may change
        // prefsKeyFlow, which in turn reloads the location id and count.
        viewModelScope.launch {
            loadPcapFileNames()
            loadPcapSimulation()
        }
    }

    private fun loadTimeStamps(): Job = launchMain {
        pcapSimulationInfo.value = pcapSimulationRepository.getSelectedLocationId()
        restartCountFlow.value = pcapSimulationRepository.getLocationCount()
    }

    private fun loadPcapFileNames() {
        timeStampItems.value = gozioData.getMapDataFileNames()
    }

    private suspend fun loadPcapSimulation() {
        // pcapSimulationEnabled is taken from hasLocationPermission in the repository, not from a
        // locally kept toggle. That is why togglePcapSimulation refreshes it from here after
        // writing.
        pcapSimulationEnabled.value = pcapSimulationRepository.hasLocationPermission()
        prefsKeyFlow.value = pcapSimulationRepository.getStoredLocationName()
    }

    /**
     * The order matters. The environment is switched before showRestartSnackbar reads
     * selectedConfig for its message, so the dialog names the new environment. loadAll then
     * rebuilds the environment rows so that the new one is marked selected.
     */
    private fun setEnvironmentType(type: EnvironmentType): Job = launchMain {
        environmentManager.setEnvironment(type)
        authService.logoutUserAccount()
        showRestartSnackbar()
        loadAll()
    }

    private fun buildAuthItem() =
        createPulseCheckItem(
            environmentManager.selectedConfig.userApiUrl,
            R.string.debug_pulse_check_user_service.intToText(),
            true,
        )

    /**
     * baseUrl is joined to the path with no separator added, so it must end with a slash. With a
     * baseUrl ending in "/", the result is baseUrl followed by eventsearchapi/eventsearchdetails.
     */
    private fun buildEventSearchItem() =
        createPulseCheckItem(
            "${environmentManager.selectedConfig.baseUrl}eventsearchapi/eventsearchdetails",
            R.string.debug_pulse_check_calendar_events.intToText(),
        )

    private fun buildLaborItem() =
        createPulseCheckItem(
            "${environmentManager.selectedConfig.baseUrl}globalsearchapi/getlaboranddelivery",
            R.string.debug_pulse_check_labor_and_delivery.intToText(),
        )

    private fun buildGlobalItem() =
        createPulseCheckItem(
            environmentManager.selectedConfig.userDataApiUrl,
            R.string.debug_pulse_check_user_data.intToText(),
            true,
        )

    /**
     * Every item starts as UNDETERMINED with the fourth argument false. requiresAuthentication
     * defaults to false, and only the auth and global items pass true.
     */
    private fun createPulseCheckItem(
        path: String,
        description: String,
        requiresAuthentication: Boolean = false,
    ) = PulseCheckApiItem(path, description, PulseCheckState.UNDETERMINED, false, requiresAuthentication)

    /**
     * Marks the item as loading, waits one second, and then needs an access token. With no token
     * the user API is never called and the item goes straight to ERROR.
     */
    private fun checkUserInfo(): Job = launchMain {
        pulseCheckAuthItem.value = pulseCheckAuthItem.value.copy(isLoading = true)
        // This lambda is shared by the missing-token branch and the Failure result, so both end in
        // the same state: ERROR and not loading.
        val markFailed = {
            pulseCheckAuthItem.value =
                pulseCheckAuthItem.value.copy(state = PulseCheckState.ERROR, isLoading = false)
        }
        // Each check keeps isLoading true for at least one second before its request goes out.
        delay(1000L)
        val token = authService.getAccessToken()
        if (token != null) {
            when (userInfoRepository.getUser(token)) {
                is ApiResult.Success -> pulseCheckAuthItem.value =
                    pulseCheckAuthItem.value.copy(state = PulseCheckState.SUCCESS, isLoading = false)
                is ApiResult.Failure -> markFailed()
            }
        } else {
            markFailed()
        }
    }

    /**
     * Has the same shape as checkUserInfo but no token step. The profile request alone decides
     * between SUCCESS and ERROR.
     */
    private fun checkAccount(): Job = launchMain {
        pulseCheckGlobalItem.value = pulseCheckGlobalItem.value.copy(isLoading = true)
        delay(1000L)
        when (userDataRepository.getUserProfile()) {
            is ApiResult.Success -> pulseCheckGlobalItem.value =
                pulseCheckGlobalItem.value.copy(state = PulseCheckState.SUCCESS, isLoading = false)
            is ApiResult.Failure -> pulseCheckGlobalItem.value =
                pulseCheckGlobalItem.value.copy(state = PulseCheckState.ERROR, isLoading = false)
        }
    }

    private fun checkEventSearch(): Job = launchMain {
        pulseCheckEventItem.value = pulseCheckEventItem.value.copy(isLoading = true)
        delay(1000L)
        // The filter comes from SearchQueryBuilder.buildSearchFilter with no arguments passed.
        val filter: SearchFilter = SearchQueryBuilder.buildSearchFilter()
        val result = eventsRepository.fetchPrenatalCalendarEventDetails(searchFilter = filter)
        when (result) {
            is ApiResult.Success -> {
                // An empty result list still means the API answered, so it is only a warning
                val state = if (!result.data.results.isNullOrEmpty()) {
                    PulseCheckState.SUCCESS
                } else {
                    PulseCheckState.WARNING
                }
                pulseCheckEventItem.value = pulseCheckEventItem.value.copy(state = state, isLoading = false)
            }
            is ApiResult.Failure -> pulseCheckEventItem.value =
                pulseCheckEventItem.value.copy(state = PulseCheckState.ERROR, isLoading = false)
        }
    }

    private fun checkLaborAndDelivery(): Job = launchMain {
        pulseCheckLaborItem.value = pulseCheckLaborItem.value.copy(isLoading = true)
        delay(1000L)
        // A non-empty list counts as SUCCESS and an empty list as WARNING. A Failure gives ERROR,
        // the same as in the other checks.
        when (val result = eventsRepository.fetchPrenatalCareItems()) {
            is ApiResult.Success -> {
                val state = if (result.data.isNotEmpty()) {
                    PulseCheckState.SUCCESS
                } else {
                    PulseCheckState.WARNING
                }
                pulseCheckLaborItem.value = pulseCheckLaborItem.value.copy(state = state, isLoading = false)
            }
            is ApiResult.Failure -> pulseCheckLaborItem.value =
                pulseCheckLaborItem.value.copy(state = PulseCheckState.ERROR, isLoading = false)
        }
    }

    /**
     * The value shows the not-set text only when no timestamp is stored (null). Any stored Long,
     * including the 0L written by reset, is formatted with formatEpochSlash.
     */
    private suspend fun reminderDebugItem(): DebugItem {
        val title = R.string.debug_rat_reminder_title.intToText()
        val description = R.string.debug_rat_reminder_description.intToText()
        val actionLabel = R.string.debug_rat_reminder_action.intToText()
        val value = if (preferencesRepository.getLong("takeRealAgeTestReminderTimeStamp") == null) {
            R.string.debug_value_not_set.intToText()
        } else {
            preferencesRepository.getLong("takeRealAgeTestReminderTimeStamp")
                ?.formatEpochSlash() ?: ""
        }
        val noReminder = preferencesRepository.getBoolean("noReminder")
        // The fifth argument is the stored noReminder flag, and "RATMockDate" is passed as the
        // row's name.
        return DebugItem(title, description, actionLabel, value, noReminder, "RATMockDate").apply {
            // Tapping only marks the key as being edited. The timestamp is written later by
            // savePrefsTimestamp, which clears the mark and reloads the rows.
            listener = { editingPrefsKey.value = "takeRealAgeTestReminderTimeStamp" }
            // Reset stores 0L under the same key instead of removing the key.
            reset = { savePrefsTimestamp("takeRealAgeTestReminderTimeStamp", 0L) }
            checkChangeListener = NoReminderToggleLambda(this@DebugSettingsViewModel)
        }
    }

    private suspend fun accomplishmentDebugItem(): DebugItem {
        val title = R.string.debug_due_date_title.intToText()
        val description = R.string.debug_due_date_description.intToText()
        val actionLabel = R.string.debug_due_date_action.intToText()
        val date: LocalDate? = userAccomplishmentRepository.getDueDate()
        // A null due date shows the not-set text; otherwise the date is formatted with
        // formatSlashDateOrEmpty.
        val value = date?.formatSlashDateOrEmpty() ?: R.string.debug_value_not_set.intToText()
        // name is passed as a named argument, so the parameter between value and name keeps its
        // default.
        return DebugItem(title, description, actionLabel, value, name = "DueDateMockDate").apply {
            // Sets the due date to today and then reloads the rows so the shown value updates.
            // Reset below does the same with null.
            listener = {
                launchMain {
                    userAccomplishmentRepository.setDueDate(LocalDate.now())
                    loadPulseChecks()
                }
            }
            reset = {
                launchMain {
                    userAccomplishmentRepository.setDueDate(null)
                    loadPulseChecks()
                }
            }
        }
    }

    private suspend fun durationDebugItem(): DebugItem {
        val title = R.string.debug_duration_title.intToText()
        val description = R.string.debug_duration_description.intToText()
        val actionLabel = R.string.debug_duration_action.intToText()
        val enabled = preferencesRepository.getBoolean("fmwDurationAsSeconds")
        // The value is an empty string because this row shows only a switch. The switch position
        // comes from the stored fmwDurationAsSeconds flag.
        return DebugItem(title, description, actionLabel, "", enabled, "FindMyWayDurationMockToggle").apply {
            // Writes the checked state and reloads, so the switch is redrawn from the stored
            // preference rather than from the click alone.
            checkChangeListener = { checked ->
                launchMain {
                    preferencesRepository.putBoolean("fmwDurationAsSeconds", checked)
                    loadPulseChecks()
                }
            }
        }
    }

    private fun forceCrash() {
        // The line is logged before crashReporter.crashForTesting runs, so the entry exists ahead
        // of the crash.
        Timber.i("[Debug Setting] forcing crash now...")
        crashReporter.crashForTesting()
    }

    /**
     * Emits a DialogEvent on dialogRequests. Its message uses the short name of the config
     * selected at this moment, and its positive button calls restartApp.
     */
    private fun showRestartSnackbar(): Job = launchMain {
        dialogRequests.emit(
            DialogEvent(
                title = R.string.debug_restart.intToText(),
                stringMessage = application.getString(
                    R.string.debug_environment_changed,
                    environmentManager.selectedConfig.environmentType.shortName,
                ),
                positive = R.string.debug_restart,
                positiveFun = { restartApp() },
                imageResource = null,
            ),
        )
    }

    private fun restartApp(): Job = launchMain {
        Timber.i("[Debug Setting] restarting app now...")
        // ProcessPhoenix.triggerRebirth relaunches the app process, so all in-memory state, this
        // view model included, is discarded.
        ProcessPhoenix.triggerRebirth(application)
    }

    /**
     * The flag is written on Dispatchers.Default, and withContext suspends until that write
     * finishes. loadAll therefore reads the updated flags.
     */
    internal fun updateFeatureFlag(name: String, enabled: Boolean): Job = launchMain {
        withContext(Dispatchers.Default) {
            featureFlagRepository.updateFeatureFlagForConfig(name, enabled)
        }
        loadAll()
    }

    fun onEvent(event: DebugUiEvent) {
        // Routes each DebugUiEvent to one handler. RestoreFeatureFlags hands loadAll to clearFlags
        // as a callback instead of calling it afterwards.
        when (event) {
            is DebugUiEvent.ResetUserAccomplishments -> resetUserAccomplishments()
            is DebugUiEvent.RestoreFeatureFlags -> launchMain { featureFlagRepository.clearFlags { loadAll() } }
            is DebugUiEvent.CopyFullstorySessionUrl -> copyFullstorySessionUrl()
            is DebugUiEvent.ForceCrash -> forceCrash()
            is DebugUiEvent.ShowFeatureFlagInfo -> showFeatureFlagInfo()
            is DebugUiEvent.TogglePulseCheck -> pulseCheckPrenatal(should = event.enabled)
            is DebugUiEvent.ClearRecentlySearched -> clearRecentlySearched()
            is DebugUiEvent.CopyFullstoryUrl -> copyFullstoryUrl()
            is DebugUiEvent.ToggleFullstory -> toggleFullstory()
            is DebugUiEvent.TogglePcapSimulation -> togglePcapSimulation()
            is DebugUiEvent.PcapSelected -> pcapSelected(filename = event.fileName)
        }
    }

    private fun resetUserAccomplishments(): Job = launchMain {
        // Only emits on restartSignal. If nothing is collecting at that moment, the emission is
        // lost.
        restartSignal.emit(Unit)
    }

    private fun copyFullstorySessionUrl(): Job = launchMain {
        // Nothing is copied while no session URL has been received (null).
        fullStorySessionUrl.value?.let { url ->
            application.getSystemService(ClipboardManager::class.java)
                .setPrimaryClip(ClipData.newPlainText("FullStory session", url))
        }
    }

    private fun showFeatureFlagInfo(): Job = launchMain {
        restartEvents.emit(R.string.debug_feature_flag_info)
    }

    private fun pulseCheckPrenatal(should: Boolean): Job = launchMain {
        // Writing true starts the four checks through the pulseCheckVisible collector in init,
        // unless the flow already held true.
        pulseCheckVisible.emit(should)
    }

    private fun clearRecentlySearched(): Job = launchMain {
        searchHistoryRepository.clearSearches()
    }

    private fun copyFullstoryUrl(): Job = launchMain {
        // Sends the URL-copied confirmation text to sheetEventChannel as a TextContent.
        sheetEventChannel.send(ContentModel.TextContent(R.string.debug_fullstory_url_copied.intToText()))
    }

    private fun toggleFullstory(): Job = launchMain {
        fullStorySessionOps.toggleSession()
    }

    private fun togglePcapSimulation(): Job = launchMain {
        // Writes the inverse of the state currently shown: if false is shown, true is written. The
        // flow is then re-read from the repository rather than flipped directly.
        pcapSimulationRepository.setLocationEnabled(!pcapSimulationEnabled.value)
        loadPcapSimulation()
    }

    private fun pcapSelected(filename: String): Job = launchMain {
        // After the chosen file is imported, the reload may store a new location name in
        // prefsKeyFlow, which reruns loadTimeStamps.
        pcapSimulationRepository.importLocations(filename)
        loadPcapSimulation()
    }

    fun clearCache(): Job = launchMain {
        // restartApp is handed to runWhenCompleted as a callback instead of being called here.
        userAccomplishmentRepository.runWhenCompleted { restartApp() }
    }

    /**
     * Launched directly in viewModelScope. It clears editingPrefsKey first, then writes the
     * timestamp and reloads the rows, so the edit mark is gone before the new value appears.
     */
    fun savePrefsTimestamp(
        prefsKey: String,
        timestamp: Long,
    ): Job = viewModelScope.launch {
        editingPrefsKey.emit(null)
        preferencesRepository.putLong(prefsKey, timestamp)
        loadPulseChecks()
    }

    companion object


    // Starts the work in the view model's coroutine scope when invoked.
    class LaunchInViewModelScope(private val viewModel: DebugSettingsViewModel) :
        () -> Unit {
        /**
         * Each call starts a new coroutine in viewModelScope that runs MpjDueDateCoroutine for
         * this view model. The coroutine is cancelled along with the scope when the view model is
         * cleared.
         */
        override fun invoke() {
            viewModel.viewModelScope.launch {
                org.galmero.physicianfinder.ui.settings.debug.MpjDueDateCoroutine(viewModel).run()
            }
        }
    }
}
