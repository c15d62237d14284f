/*
 * Runs the RealAge onboarding screen. It watches the auth library, fetches the user's RealAge
 * result whenever authenticated becomes true, and turns screen events into navigation commands, an
 * IDP auth event or dialog state changes. toState reads the flows declared here and hands back
 * onEvent as the single entry point for user actions. Navigation commands are posted from
 * coroutines in viewModelScope.
 */
package org.galmero.physicianfinder.ui.sharecare.onboarding

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.account.sharecare.RealAgeTestState
import org.galmero.physicianfinder.compose.uievents.RealAgeOnboardingUiEvent
import org.galmero.physicianfinder.data.model.ApiResult
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultResponse
import org.galmero.physicianfinder.data.model.sharecare.RealAgeResultStatus
import org.galmero.physicianfinder.data.repository.ShareCareService
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.AuthEventType
import org.galmero.physicianfinder.ui.BaseViewModel

class RealAgeOnboardingViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Koin resolves this lazily, so the service is only looked up when a result load first uses
     * it.
     */
    private val realAgeRepository: ShareCareService by inject()

    val authenticated = MutableStateFlow(false)
    val showDialog = MutableStateFlow(false)
    /**
     * Holds NOT_COMPLETE until a successful load replaces it, and goes back to NOT_COMPLETE after
     * a failed load.
     */
    val realAgeResultStatus = MutableStateFlow(RealAgeResultStatus.NOT_COMPLETE)

    init {
        // collectLatest cancels a load still in flight when authenticated changes. StateFlow drops
        // equal values, so a repeated true does not start a second fetch, and the initial false
        // starts none.
        viewModelScope.launch {
            authenticated.collectLatest {
                if (it) {
                    loadRealAgeResult()
                }
            }
        }

        // Each auth state emission overwrites authenticated, which drives the collector above.
        viewModelScope.launch {
            authLibrary.authStateFlow.collectLatest {
                authenticated.value = it == AuthState.Failure
            }
        }

    }

    private suspend fun loadRealAgeResult() {
        // Returns without changing the status or the loading state when there is no current user
        // or no username.
        val user = accountRepository.getUserFlow().value ?: return
        val username = user.username ?: return
        loadingState.wrap {
            when (val result = realAgeRepository.getRealAgeResult(username)) {
                is ApiResult.Failure -> {
                    realAgeResultStatus.value = RealAgeResultStatus.NOT_COMPLETE
                }

                is ApiResult.Success -> {
                    realAgeResultStatus.value = result.data.status
                }
            }
        }
    }

    /**
     * Uses an empty bundle by default. The command is posted from a launched coroutine rather than
     * inline.
     */
    private fun navigateTo(@IdRes id: Int, bundle: Bundle = bundleOf()) = viewModelScope.launch {
        getNavigationDirections().postLiveValue(
            NavigationCommand.ActionWithBundle(
                id,
                bundle
            )
        )
    }

    private fun openNextScreen() {
        navigateTo(R.id.action_nav_realAgeChooseScore_to_nav_realAgeUserSetting)
    }

    private fun emitIdpEvent() = viewModelScope.launch {
        authEvents.emit(AuthEventType.IDP)
    }

    private fun navigateToRealAgeTest(
        realAgeState: RealAgeTestState,
        isAttemptingRetake: Boolean = false
    ) {
        // The state argument is always Loading, and only the RAT choice sets
        // shouldCreateAccountAndTakeTest. For example, ViewResults gives false, false, Loading,
        // while TakeTest with a retake gives true, true, Loading.
        val args = bundleOf(
            "shouldExitOnUnfinishedTest" to isAttemptingRetake,
            "shouldCreateAccountAndTakeTest" to (realAgeState == RealAgeTestState.RAT),
            "state" to RealAgeTestState.Loading
        )
        navigateTo(
            R.id.action_nav_realAgeChooseScore_to_realAgeWebFragment,
            bundle = args
        )
    }

    fun onEvent(event: RealAgeOnboardingUiEvent) {
        when (event) {
            is RealAgeOnboardingUiEvent.SignInGalmeroAccount -> {
                emitIdpEvent()
            }

            is RealAgeOnboardingUiEvent.CreateGalmeroAccount -> openNextScreen()
            is RealAgeOnboardingUiEvent.DialogDismissed -> showDialog.value = false
            is RealAgeOnboardingUiEvent.ReTakeTest -> {
                // This only toggles the confirmation dialog. Navigation for a retake comes through
                // TakeTest with isAttemptingRetake.
                showDialog.value = event.promptConfirmation
            }

            is RealAgeOnboardingUiEvent.TakeTest -> navigateToRealAgeTest(
                RealAgeTestState.RAT,
                event.isAttemptingRetake
            )

            is RealAgeOnboardingUiEvent.ViewResults -> navigateToRealAgeTest(RealAgeTestState.Loading)
            is RealAgeOnboardingUiEvent.Exit -> navigateToRoot()
        }
    }
}
