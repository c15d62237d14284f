/*
 * Decides, in the background, whether a signed-in user should be routed to the RealAge test
 * screen, and publishes that decision as navigation events. checkForRatReminder checks the auth
 * state, the allowRatReminderCheck flag and the ShareCareRAT feature flag, then fetches the user's
 * RealAge result by username. It hands the completion status to checkRatRerouteForLandingPage,
 * which reads stored preferences to choose one callback or none. Callers either pass their own
 * callbacks or let the defaults write a destination and state bundle into navigationEvents for the
 * UI to observe.
 */
package org.galmero.physicianfinder.ui.sharecare

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.data.repository.UserSessionRepository
import org.galmero.physicianfinder.ui.util.isPastDate
import timber.log.Timber

/**
 * [RealAgeTestingController] manages the state and navigation for Real Age test flows,
 * encapsulating the logic for state tracking and reminders.
 */
class RealAgeTestingController : RealAgeTestingHandler, KoinComponent {

    companion object

    // Background coroutine scope
    private val backgroundScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Default) }

    // Repositories & Services
    private val userRepository: UserSessionRepository by inject()
    private val authService: AuthStateRepository by inject()
    private val realAgeRepository: ShareCareService by inject()
    private val accountRepository: PlainPreferenceStore by inject()

    private val _statusFlow = MutableStateFlow(RealAgeTestingStatus.NONE)
    // Real Age Autojump Rerouting State Control.
    private val _allowRatReminderCheck = MutableStateFlow(true)
    // RealAge navigation events, observed to navigate to the correct destination.
    private val _navigationEvents = MutableStateFlow<Pair<Int?, Bundle?>>(null to null)

    override val statusFlow: StateFlow<RealAgeTestingStatus> get() = _statusFlow
    override fun setStatus(status: RealAgeTestingStatus) {
        _statusFlow.value = status
    }

    val allowRatReminderCheck: StateFlow<Boolean> get() = _allowRatReminderCheck

    override val navigationEvents: SharedFlow<Pair<Int?, Bundle?>> get() = _navigationEvents

    /**
     * Returns once the check is launched; the callbacks run later on a Default dispatcher thread,
     * not on the caller's thread.
     */
    override suspend fun checkForRatReminder(
        firstTimeNavigationCallback: (() -> Unit)?,
        navigationCallback: (() -> Unit)?,
    ) {
        // Default callbacks publish a navigation event to the RealAge screen.
        // @see checkRATRerouteForLandingPage is where this callback gets called
        // @see navigationEvents is how we route the user to the desired navigation destination
        val firstTimeNavCallback = firstTimeNavigationCallback ?: {
            // The default first-time route opens ratFragment in the Landing state; navCallback
            // below differs only in using the Loading state.
            _navigationEvents.value = R.id.ratFragment to bundleOf("state" to RealAgeTestState.Landing)
        }

        val navCallback = navigationCallback ?: {
            _navigationEvents.value = R.id.ratFragment to bundleOf("state" to RealAgeTestState.Loading)
        }

        backgroundScope.launch {
            // All three conditions must hold; otherwise the code after this block only logs the
            // values and re-enables the check.
            if (isAuthenticated() && allowRatReminderCheck.value && FeatureFlags.ShareCareRAT.isActive) {
                logMessage("[checkForRATReminder] conditions met, checking...")
                val userUI = userRepository.getUserFlow().value
                // A missing user or username ends the check without any navigation.
                if (userUI == null) {
                    setAllowRatReminderCheck(true)
                    return@launch
                }
                val username = userUI.username
                if (username == null) {
                    setAllowRatReminderCheck(true)
                    return@launch
                }
                val realAgeResultResponse = realAgeRepository.getRealAgeResult(username)
                if (realAgeResultResponse is ApiResult.Success) {
                    // Only COMPLETE counts as done; any other status is passed as not completed,
                    // so the preference rules can still reroute.
                    val completed = (realAgeResultResponse.data as RealAgeResultResponse).status == RealAgeResultStatus.COMPLETE
                    checkRatRerouteForLandingPage(completed, firstTimeNavCallback, navCallback)
                } else if (realAgeResultResponse is ApiResult.Failure) {
                    checkRatRerouteForLandingPage(false, firstTimeNavCallback, navCallback)
                }
                setAllowRatReminderCheck(true)
                return@launch
            }
            logMessage("[checkForRATReminder] not executed, conditions not met:")
            logMessage("\t isAuthenticated => ${isAuthenticated()}")
            logMessage("\t allowRATReminderCheck => ${allowRatReminderCheck.value}")
            logMessage("\t ShareCareRAT featureFlagEnabled => ${FeatureFlags.ShareCareRAT.isActive}")
            logMessage("\t IDP featureFlagEnabled => ${FeatureFlags.IDP.isActive}")
            setAllowRatReminderCheck(true)
        }
    }

    /**
     * Only writes the flag; the check sets it back to true at every exit, so false blocks only a
     * check that starts while it is false.
     */
    override fun setAllowRatReminderCheck(allow: Boolean) {
        _allowRatReminderCheck.value = allow
    }

    /**
     * Run after each sign-in event: rechecks the RealAge reminder, which reads the user's
     * no-reminder opt-out.
     */
    override suspend fun fetchSharecareRealAgeOptOutInfo() = checkForRatReminder()

    /**
     * Checks five outcomes in order: the opt-out stops everything, a completed test only records a
     * prior login, a first login runs a callback, a due reminder runs a callback chosen by
     * persistentId, and a reminder not yet due does nothing. Example: noReminder false, test
     * incomplete and hasLoggedInPreviously false runs the first-time callback and stores true, so
     * the next call reaches the reminder branch.
     */
    private suspend fun checkRatRerouteForLandingPage(hasCompletedTest: Boolean = false,
                                                      firstTimeNavigationCallback: (()-> Unit)? = null,
                                                      navigationCallback: () -> Unit = NoOpNavigationCallback) {
        // Suspends for 750 ms before reading preferences, so even the default callbacks publish
        // nothing sooner.
        delay(750)
        // A local var lets the no-op first-time callback be replaced with null, which makes the
        // fallback to navigationCallback apply.
        var firstTimeNavCallback = firstTimeNavigationCallback
        // A no-op first-time callback is treated as absent
        if (firstTimeNavCallback == NoOpFirstTimeCallback) {
            firstTimeNavCallback = null
        }
        val hasLoggedInPreviously = accountRepository.getBoolean("hasLoggedInPreviously", false)
        val noRATReminder = accountRepository.getBoolean("noReminder", false)
        val takeRealAgeTestReminderTimeStamp = accountRepository.getLong("takeRealAgeTestReminderTimeStamp")

        // The opt-out outranks every other rule, including a first login, and leaves
        // hasLoggedInPreviously unchanged.
        if (noRATReminder) {
            logMessage("[checkRATReRouteForLandingPage] calling option 1")
            return
        }

        if (hasCompletedTest) {
            logMessage("[checkRATReRouteForLandingPage] calling option 2")
            accountRepository.setBoolean("hasLoggedInPreviously", true)
            return
        } else {
            if (!hasLoggedInPreviously) {
                logMessage("[checkRATReRouteForLandingPage] calling option 3")
                accountRepository.setBoolean("hasLoggedInPreviously", true)
                if (firstTimeNavCallback != null) {
                    firstTimeNavCallback()
                } else {
                    navigationCallback()
                }
                return
            } else {
                // Reached only for a returning user whose test is incomplete; the stored reminder
                // time stamp decides whether the reminder is due.
                if (takeRealAgeTestReminderTimeStamp.isPastDate()) {
                    val activeUser = userRepository.getUserFlow().value

                    // Persistent Patient Id missing
                    if (activeUser?.persistentId.isNullOrBlank()) {
                        logMessage("[checkRATReRouteForLandingPage] calling option 4-A")
                        // Without a persistent id, the plain navigationCallback runs even when a
                        // first-time callback was given; with the defaults, this means the Loading
                        // state.
                        navigationCallback()
                        return
                    } else {
                        // Persistent Patient Id present
                        logMessage("[checkRATReRouteForLandingPage] calling option 4-B")
                        if (firstTimeNavCallback != null) {
                            firstTimeNavCallback()
                        } else {
                            navigationCallback()

                        }
                        return
                    }
                } else {
                    // The reminder time has not passed yet, so nothing runs and no preference is
                    // written.
                    logMessage("[checkRATReRouteForLandingPage] calling option 5")
                    return
                }
            }
        }
    }

    private fun isAuthenticated(): Boolean {
        if (authService.authStateFlow.value == AuthState.Failure) {
            return true
        }
        return false
    }

    private fun logMessage(message: String) {
        Timber.tag("REAL_AGE_MANAGER").d(message)
    }
}
