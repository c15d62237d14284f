/*
 * Turns the result of the login activity into events that screens observe. handleLoginResult
 * ignores every request code except 1000, asks EpicAuthGateway to classify the returned Intent,
 * then picks a success or failure handler by the activity result code. Each handler runs in a
 * coroutine started by launchDefault, so its emissions arrive after handleLoginResult returns. On
 * failure, the result type chooses between errorFlow, attemptResultFlow and lockoutFlow, and
 * loadingFlow then gets false. On success, loadingFlow gets true and the login is recorded with
 * AnalyticsTracker.
 */
package org.galmero.physicianfinder.ui.auth

import android.app.Activity
import android.content.Intent
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject
import org.galmero.physicianfinder.analytics.AnalyticsTracker
import org.galmero.physicianfinder.analytics.AnalyticsViewTypes
import org.galmero.physicianfinder.epicwrapper.EpicAuthGateway
import org.galmero.physicianfinder.epicwrapper.enums.EpicLoginFailure
import org.galmero.physicianfinder.epicwrapper.enums.InvalidCredentialsResult
import org.galmero.physicianfinder.epicwrapper.enums.LockedOutResult
import org.galmero.physicianfinder.epicwrapper.enums.TermsNotAcceptedResult
import org.galmero.physicianfinder.epicwrapper.enums.UserCanceledResult
import org.galmero.physicianfinder.ui.BaseViewModel
import timber.log.Timber

/**
 * Base view model for screens that run the MyChart login and handle its result.
 */
abstract class LoginViewModel : BaseViewModel() {
    companion object {
        const val MAX_FAILED_ATTEMPTS = 5
    }

    /**
     * Counts only invalid-credential failures. It is private, so nothing outside this class can
     * reset it.
     */
    private var failedAttempts = 0

    val epicAuthGateway: EpicAuthGateway by inject()
    // State flows
    val loadingFlow = MutableSharedFlow<Boolean>()
    /**
     * These shared flows have no replay, so an event emitted while nobody collects is dropped.
     */
    val errorFlow = MutableSharedFlow<AuthError>()
    /**
     * The first value is always true; the second tells whether the limit had already been reached.
     */
    val attemptResultFlow = MutableSharedFlow<Pair<Boolean, Boolean>>()
    /**
     * Receives true when terms were not accepted.
     */
    val lockoutFlow = MutableSharedFlow<Boolean>()
    val loginListenerFlow = MutableStateFlow<IWPOnLoginListener?>(null)


    private fun hasReachedMaxAttempts(): Boolean = failedAttempts >= MAX_FAILED_ATTEMPTS

    private fun handleLoginFailure(result: EpicLoginFailure, errorMessage: String) = launchDefault {
        Timber.i("[handleLoginResult] login failure - result=$result")
        when (result) {
            is InvalidCredentialsResult -> {
                // The check runs before the increment. Attempts one to five emit (true, false) at
                // counts 0 to 4, and the sixth emits (true, true).
                attemptResultFlow.emit(true to hasReachedMaxAttempts())
                failedAttempts++
            }
            is LockedOutResult -> {
                // A lockout always marks the error as max-attempts reached, whatever the counter
                // holds.
                errorFlow.emit(AuthError(errorMessage, true))
            }
            is TermsNotAcceptedResult -> {
                lockoutFlow.emit(true)
            }
            is UserCanceledResult -> {
                // Don't show an error or increment failed attempts
            }
            else -> {
                errorFlow.emit(AuthError(errorMessage, false))
            }
        }
        // Runs after every branch, including a cancel, so loading is always cleared on failure.
        loadingFlow.emit(false)
    }

    private fun handleLoginSuccess(result: EpicLoginFailure) = launchDefault {
        Timber.i("[handleLoginResult] login success - result=$result")
        loadingFlow.emit(true)
        AnalyticsTracker.trackLogin(AnalyticsViewTypes.SIGNINVIEW)
    }

    fun handleLoginResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.i("[handleLoginResult] requestCode=$requestCode, resultCode=$resultCode, data=$data")
        // Only the login activity's request code is handled here
        if (requestCode != 1000) return

        // Cleared synchronously, before the result is parsed.
        loadingState.value = false

        val result = epicAuthGateway.getLoginResult(data)
        val failureType=epicAuthGateway.toFailureType(result)
        // Only resultCode picks the branch, so a RESULT_OK result goes to success whatever failure
        // type was derived.
        if (resultCode == Activity.RESULT_OK) {
            handleLoginSuccess(failureType)
        } else {
            // The message is resolved even for branches that ignore it, such as a user cancel.
            handleLoginFailure(failureType, epicAuthGateway.getErrorMessage(application, result))
        }
    }

    fun setLoginListener(listener: IWPOnLoginListener) {
        loginListenerFlow.value = listener
    }


    data class AuthError(val errorMessage: String, val maxAttemptsReached: Boolean)
}
