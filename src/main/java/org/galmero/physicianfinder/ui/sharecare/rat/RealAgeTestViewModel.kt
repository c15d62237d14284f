/*
 * Runs the screen flow for an age test and its results, with testState as the one value the UI
 * steps through. Entry comes through restoreState. It reads the navigation arguments, then either
 * calls beginTest at once or sets pendingRestart for the startupLoaded collector in init.
 * beginTest either exits at once or, guarded by isBusy, resolves the next state from the remote
 * test result or from a refreshed user session. A completed result fills realAgeResult and the
 * recommendations flow, and the derived StateFlows for score, years, texts and benefit categories
 * are built from those two. Back navigation, the reminder choices and the exit dialog all write
 * testState.
 */
package org.galmero.physicianfinder.ui.sharecare.rat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.compose.uimodels.auth.UserUI
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeRecommendationsUI
import org.galmero.physicianfinder.compose.uimodels.rat.RealAgeResultUI
import org.galmero.physicianfinder.compose.uimodels.rat.RecommendationUI
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.mapSuccess
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.model.sharecare.ShareCareBenefitCost
import org.galmero.physicianfinder.data.repository.AppConfig
import org.galmero.physicianfinder.data.repository.IdpUserApi
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.data.repository.UserEmailStore
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.dialog.DialogEvent
import org.galmero.physicianfinder.ui.domainmodels.toRealAgeRecommendationsUI
import org.galmero.physicianfinder.ui.domainmodels.toRealAgeResultUI
import org.galmero.physicianfinder.ui.domainmodels.toUpdateUserRequest
import org.galmero.physicianfinder.ui.domainmodels.toUserUI
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingHandler
import org.galmero.physicianfinder.ui.sharecare.RealAgeTestingStatus
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.log

class RealAgeTestViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    internal val realAgeRepository by inject<ShareCareService>()
    private val idpRepository by inject<IdpUserApi>()
    private val sessionStore by inject<AppConfig>()
    private val omniRepository by inject<UserEmailStore>()
    private val preferenceStore by inject<PlainPreferenceStore>()
    /**
     * beginTest reads its statusFlow and the init block collects it. initiateTest sets it to
     * INITIATED.
     */
    val testingStatusManager by inject<RealAgeTestingHandler>()

    val dialogEvents = MutableSharedFlow<DialogEvent>()

    val testState = MutableStateFlow(RealAgeTestState.Loading)

    val startupLoaded = MutableStateFlow(false)

    private val isBusy = MutableStateFlow(false)

    /**
     * restoreState sets this when startupLoaded is already true. beginTest and the init collector
     * clear it before a start runs, so a deferred start happens at most once per request.
     */
    internal var pendingRestart = false

    /**
     * Comes only from the navigation arguments. When it is true and the status is INITIATED,
     * beginTest goes straight to Exit.
     */
    private val exitOnUnfinishedTest = MutableStateFlow(false)

    /**
     * Only resolveTestState sets this, on a COMPLETE status. Every derived result flow below reads
     * it and keeps its default until then.
     */
    val realAgeResult = MutableStateFlow<RealAgeResultUI?>(null)

    private val recommendationsFlow = MutableStateFlow<RealAgeRecommendationsUI?>(null)

    val selectedRecommendation = MutableStateFlow<RecommendationUI?>(null)

    /**
     * Holds the chosen category and the recommendations in it. It starts with no category and an
     * empty list.
     */
    val benefitCategory = MutableStateFlow<Pair<ShareCareBenefitCost?, List<RecommendationUI>>>(
        Pair(null, listOf())
    )

    /**
     * Reads from saved state with "" as the default. onInitialize writes the value back into the
     * SavedStateHandle.
     */
    val username = MutableStateFlow(savedStateHandle.get<String>("username") ?: "")

    val persistentId = MutableStateFlow(savedStateHandle.get<String>("persistentId") ?: "")

    val realAgeScore = RealAgeScoreFlow(realAgeResult)
        .stateInScopeOrDefault(0f)

    val realAgeYears = AgeValueFlow(realAgeResult)
        .stateInScopeOrDefault(0)

    val healthyAge = ScoreValueFlow(realAgeResult)
        .stateInScopeOrDefault(0)

    /**
     * Yields distinct categories in first-seen order, so categories A, B, A give [A, B]. With no
     * recommendations loaded it yields an empty list.
     */
    val benefitCosts = recommendationsFlow.map { recommendations ->
        recommendations?.results?.map { it.category }?.distinct() ?: listOf()
    }.stateInScopeOrDefault(listOf())

    val resultTitle = ResultTextFlow(realAgeResult)
        .stateInScopeOrDefault("")

    val resultSubtitle = ResultSummaryFlow(realAgeResult)
        .stateInScopeOrDefault("")

    val resultFooter = DifferenceNameFlow(realAgeResult)
        .stateInScopeOrDefault("")

    val resultDisclaimer = ResultStatusFlow(realAgeResult)
        .stateInScopeOrDefault("")

    override fun onInitialize() {
        // Copies the current values once, not a live link, so later changes to these flows are not
        // saved unless this runs again.
        savedStateHandle["username"] = username.value
        savedStateHandle["persistentId"] = persistentId.value
    }

    init {
        viewModelScope.launch {
            // A start deferred by restoreState runs once startup is no longer pending
            startupLoaded.collect { isPending ->
                if (!isPending && pendingRestart) {
                    pendingRestart = false
                    beginTest()
                }
            }
        }

        viewModelScope.launch {
            // Each new testState value goes to a fresh TestStateHandler. Because StateFlow skips a
            // value equal to the current one, setting the same state twice reaches the handler
            // only once.
            testState.collect { TestStateHandler(this@RealAgeTestViewModel)(it) }
        }

        viewModelScope.launch {
            // A completed test shows its results and tells Omni the user's email.
            testingStatusManager.statusFlow.collect { CompletedStatusHandler(this@RealAgeTestViewModel)(it) }
        }
    }

    internal fun initiateTest() {
        // Sets the status before opening the tab so that, on return, beginTest sees INITIATED and
        // can apply exitOnUnfinishedTest.
        testingStatusManager.setStatus(RealAgeTestingStatus.INITIATED)
        navigateToChromeTab(sessionStore.getShareCareRatUrl(), 2)
    }

    /**
     * Returns epoch milliseconds for now plus 7 days or plus one calendar month, in the default
     * time zone. Calendar clamps a month-end day, so day 31 plus a month in a 30-day month lands
     * on day 30.
     */
    private fun calculateReminderTimestamp(isWeekReminder: Boolean): Long {
        val currentDateTime = Calendar.getInstance()

        if (isWeekReminder) {
            currentDateTime.add(Calendar.WEEK_OF_YEAR, 1)
        } else {
            currentDateTime.add(Calendar.MONTH, 1)
        }
        return currentDateTime.time.time
    }

    /**
     * Calls saveUserEmail with the username only when the remote status is COMPLETE. A
     * non-complete status does nothing, and a failed fetch or save is only logged.
     */
    internal fun notifyOmniOfRealAgeResults(username: String) = launchDefault {
        when (val result = realAgeRepository.getRealAgeResult(username)) {
            is ApiResult.Success -> {
                if (result.data.status == RealAgeResultStatus.COMPLETE) {
                    when (omniRepository.saveUserEmail(username)) {
                        is ApiResult.Success -> {
                            log("[notifyOmniOfRealAgeResults] success.")
                        }
                        is ApiResult.Failure -> {
                            log("[notifyOmniOfRealAgeResults] notify omni failed.")
                        }
                    }
                } else {
                    // Test not completed
                }
            }
            is ApiResult.Failure -> {
                log("[notifyOmniOfRealAgeResults] checking RAT results failed.")
            }
        }
    }

    /**
     * Steps back from ResultDetails to ResultsList, and from ResultsList to Results. From any
     * other state, including Results and RAT, it exits.
     */
    private fun navigateBack() {
        when (testState.value) {
            RealAgeTestState.ResultsList -> {
                testState.value = RealAgeTestState.Results
            }

            RealAgeTestState.ResultDetails -> {
                testState.value = RealAgeTestState.ResultsList
            }

            else -> {
                testState.value = RealAgeTestState.Exit
            }
        }
    }

    /**
     * Clearing pendingRestart first keeps a start deferred by restoreState from running again
     * after this direct call.
     */
    internal fun beginTest(shouldCreateAccountAndTakeTest: Boolean = false) {
        pendingRestart = false
        // For example, a user who left through initiateTest and returns with
        // shouldExitOnUnfinishedTest true exits without any result fetch, even if the test was
        // finished.
        if (testingStatusManager.statusFlow.value == RealAgeTestingStatus.INITIATED && exitOnUnfinishedTest.value) {
            testState.value = RealAgeTestState.Exit
        } else {
            runBusyGuardedAction(shouldCreateAccountAndTakeTest)
        }
    }

    fun clearDialog() = viewModelScope.launch {
        dialogRequests.emit(DialogEvent().withLink())
    }

    suspend fun fetchRealAgeResult(username: String): ApiResult<RealAgeResultResponse> {
        return realAgeRepository.getRealAgeResult(username)
    }

    /**
     * A non-complete status and a failed fetch are handled alike. From Loading the result is RAT,
     * so the test is offered. From any other state the result is Exit, so "check results" in the
     * exit dialog leaves when nothing is complete.
     */
    suspend fun resolveTestState(username: String): RealAgeTestState {
        return when (val realAgeResult = fetchRealAgeResult(username)) {
            is ApiResult.Success -> {
                when (realAgeResult.data.status) {
                    RealAgeResultStatus.COMPLETE -> {
                        // The local realAgeResult shadows the property, so the qualifier is needed
                        // to write the flow.
                        this@RealAgeTestViewModel.realAgeResult.value =
                            realAgeResult.data.toRealAgeResultUI()
                        // Recommendations load before Results is returned, so the list is filled
                        // when the state switches. A failure here is only logged and Results is
                        // still returned.
                        loadRecommendations(username)
                        RealAgeTestState.Results
                    }
                    else -> {
                        val realAgeTestState = testState.value
                        if (realAgeTestState == RealAgeTestState.Loading) {
                            RealAgeTestState.RAT
                        } else {
                            RealAgeTestState.Exit
                        }
                    }
                }
            }
            is ApiResult.Failure -> {

                val realAgeTestState = testState.value
                if (realAgeTestState == RealAgeTestState.Loading) {
                    RealAgeTestState.RAT
                } else {
                    RealAgeTestState.Exit
                }
            }
        }
    }

    /**
     * Without an access token this returns a Failure with a fixed message. Otherwise updateUser's
     * result goes through mapSuccess with Success(Unit).
     */
    suspend fun updateIdpUser(user: UserUI): ApiResult<Unit> {
        val accessToken = authService.getAuthStateAccessToken()
        val result =
            if (accessToken != null) {
                idpRepository.updateUser(accessToken, user.toUpdateUserRequest())
                    .mapSuccess { ApiResult.Success(Unit) }
            } else {
                null
            }
        return result ?: ApiResult.Failure.ErrorDetails("ShareCare account changed, unable to update IDP user")
    }

    private suspend fun loadRecommendations(username: String) {
        when (val recommendationsResult = realAgeRepository.getRealAgeRecommendations(username)) {
            is ApiResult.Success -> {
                recommendationsFlow.value = recommendationsResult.data.toRealAgeRecommendationsUI()
            }
            is ApiResult.Failure -> {
                log("[getRATRecommendations] failed, unable to get recommendations")
            }
        }
    }

    private suspend fun refreshUser(
        onFinished: suspend () -> Unit
    ) {
        // With no access token nothing runs, onFinished included, so the caller's follow-up steps
        // are skipped. If the user fetch fails, the stored session stays unchanged and onFinished
        // still runs.
        authService.getAuthStateAccessToken()?.let { accessToken ->
            when (val result = idpRepository.getUser(accessToken)) {
                is ApiResult.Success -> {
                    val userSession = result.data.toUserUI()
                    accountRepository.updateUserSession(userSession)
                    onFinished()
                }
                is ApiResult.Failure -> {
                    log("[Failure] unable to latest fetch user info")
                    onFinished()
                }
            }
        }
    }

    /**
     * The parameter shadows the testState property. A user with a non-blank persistentId always
     * gets RAT, whatever the parameter is. The parameter is used only after a successful IDP
     * update, and no user in the session means no change.
     */
    internal suspend fun updateTestStateFromSession(testState: RealAgeTestState = RealAgeTestState.RAT) {
        refreshUser {
            val session = accountRepository.loadSession()
            val user = session?.userUI
            user?.let { currentUser ->
                val userPersistentId = currentUser.persistentId
                if (!userPersistentId.isNullOrBlank()) {
                    this@RealAgeTestViewModel.testState.value = RealAgeTestState.RAT
                } else {
                    loadingState.wrap {
                        if (updateIdpUser(currentUser) is ApiResult.Success) {
                            this@RealAgeTestViewModel.testState.value = testState
                        } else {
                            // On a failed IDP update the state stays unchanged and only the dialog
                            // request is emitted.
                            clearDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * A call made while isBusy is true is dropped, not queued, so repeated starts during a pending
     * fetch do nothing.
     */
    fun runBusyGuardedAction(shouldCreateAccountAndTakeTest: Boolean) = viewModelScope.launch {
        if (!isBusy.value) {
            isBusy.wrap {
                if (shouldCreateAccountAndTakeTest) {
                    updateTestStateFromSession()
                } else {
                    testState.value = resolveTestState(username.value)
                }
            }
        }
    }

    /**
     * Moves to Exit only after the preference call returns. The monthly and weekly reminders below
     * follow the same order.
     */
    fun disableReminder() = viewModelScope.launch {
        preferenceStore.setBoolean(
            "noReminder",
            true
        )
        testState.value = RealAgeTestState.Exit
    }

    fun onBackPressed() {
        navigateBack()
    }

    fun onNavigateUp() {
        navigateBack()
    }

    /**
     * Sets the selection before switching state so the details state already has it.
     */
    fun selectRecommendation(recommendation: RecommendationUI) {
        this@RealAgeTestViewModel.selectedRecommendation.value = recommendation
        testState.value = RealAgeTestState.ResultDetails
    }

    /**
     * With no recommendations loaded, the filter yields an empty list, and the state still
     * switches to ResultsList.
     */
    fun selectBenefitCategory(category: ShareCareBenefitCost) = launchDefault {
        val results = this@RealAgeTestViewModel.recommendationsFlow.value?.results?.filter {
            it.category == category
        } ?: listOf()
        benefitCategory.value = Pair(category, results)
        testState.value = RealAgeTestState.ResultsList
    }

    fun showRealAgeTest() {
        testState.value = RealAgeTestState.RAT
    }

    fun setMonthlyReminder() = viewModelScope.launch {
        preferenceStore.setLong(
            "takeRealAgeTestReminderTimeStamp",
            calculateReminderTimestamp(false)
        )
        testState.value = RealAgeTestState.Exit
    }

    fun setWeeklyReminder() = viewModelScope.launch {
        preferenceStore.setLong(
            "takeRealAgeTestReminderTimeStamp",
            calculateReminderTimestamp(true)
        )
        testState.value = RealAgeTestState.Exit
    }

    /**
     * Each key is applied only if present, and a missing key keeps its current value. A present
     * state key with a null value resets to Loading, which lets resolveTestState offer RAT rather
     * than Exit.
     */
    fun restoreState(bundle: Bundle?) {
        var shouldCreateAccountAndTakeTest = false
        bundle?.let {
            if (bundle.containsKey("state")) {
                val state = RealAgeTestFragmentArgs.fromBundle(bundle).state
                testState.value = state ?: RealAgeTestState.Loading
            }
            if (bundle.containsKey("shouldCreateAccountAndTakeTest")) {
                shouldCreateAccountAndTakeTest =
                    RealAgeTestFragmentArgs.fromBundle(bundle).shouldCreateAccountAndTakeTest
            }
            if (bundle.containsKey("shouldExitOnUnfinishedTest")) {
                exitOnUnfinishedTest.value =
                    RealAgeTestFragmentArgs.fromBundle(bundle).shouldExitOnUnfinishedTest
            }
        }
        // Starts now when startupLoaded is false. Otherwise the start is deferred to the init
        // collector, which runs it once startupLoaded emits false.
        if (startupLoaded.value == false) {
            beginTest(shouldCreateAccountAndTakeTest)
        } else {
            pendingRestart = true
        }
    }

    fun reloadTestState() = viewModelScope.launch {
        updateTestStateFromSession()
    }

    /**
     * Offers three outcomes. Checking results reruns beginTest, retaking calls initiateTest to
     * reopen the tab, and leaving sets Exit directly.
     */
    fun showExitDialog() = viewModelScope.launch {
        dialogEvents.emit(
            DialogEvent(
                title = R.string.rat_exit_title.intToText(),
                internalMsg = R.string.rat_exit_message,
                positive = R.string.rat_exit_check_results,
                positiveFun = {
                    beginTest()
                },
                additionalPositive = R.string.rat_exit_retake_test,
                additionalPositionFun = {
                    initiateTest()
                },
                negative = R.string.rat_exit_leave,
                negativeFun = {
                    testState.value = RealAgeTestState.Exit
                },
                imageResource = null
            )
        )
    }

    companion object
}
