/*
 * Drives prenatal onboarding through three collectors started in init. Auth state sets signedIn; a
 * true signedIn starts a profile and due-date lookup; a true hasProfile posts navigation to the
 * second step. Screen events enter through onEvent, which emits an identity-provider auth event,
 * toggles the calendar dialog or posts a navigation command. Loading, dialog, navigation and auth
 * plumbing come from the inherited base view model.
 */
package org.galmero.physicianfinder.ui.prenatal.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.compose.uievents.prenatal.OnboardingUiEvent
import org.galmero.physicianfinder.data.manager.UserAccomplishmentRepository
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.AuthEventType
import org.galmero.physicianfinder.ui.prenatal.PrenatalCareViewModel

class PrenatalOnboardingViewModel(
    private val savedStateHandle: SavedStateHandle
) : PrenatalCareViewModel() {

    /**
     * Supplies the profile and due-date lookups, resolved lazily by Koin on first access.
     */
    private val userManager: UserAccomplishmentRepository by inject()

    val signedIn = MutableStateFlow(false)
    /**
     * True only when both a profile and a due date exist. StateFlow drops equal values, so the
     * collector in init navigates once per change from false to true, not on each repeated write.
     */
    private val hasProfile = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            // The initial false is delivered at once but causes no navigation.
            hasProfile.collect { hasProfile ->
                if (hasProfile) {
                    // profile, go right to 2nd step
                    navigateToSecondStep()
                }
            }
        }
        viewModelScope.launch {
            signedIn.collect { signedIn ->
                if (signedIn) {
                    // check for user profile
                    checkUserProfile()
                }
            }
        }
        viewModelScope.launch {
            authLibrary.authStateFlow.collect { authState ->
                signedIn.value = authState == AuthState.Failure
            }
        }
    }

    /**
     * Example: a profile with a null due date gives false, so the user stays on onboarding. With
     * no profile it also gives false, without calling fetchDueDate.
     */
    private suspend fun checkUserProfile() = loadingState.wrap {
        val hasProfile = userManager.getUserProfile() != null
        if (hasProfile.not()) {
            // go to create profile
            this@PrenatalOnboardingViewModel.hasProfile.value = false
            return@wrap
        } else {
            // we have profile, check for due date
            this@PrenatalOnboardingViewModel.hasProfile.value = userManager.fetchDueDate() != null
        }
    }

    private fun navigateToRoute(id: Int) {
        viewModelScope.launch {
            // Wraps the resource id in NavigationCommand.Action and posts it to the inherited
            // navigation directions.
            getNavigationDirections().postLiveValue(NavigationCommand.Action(
                    id
                ))
        }
    }

    private fun navigateToFirstStep() = navigateToRoute(R.id.action_prenatalWebView_to_prenatalOnboardingFirstFragment)

    private fun emitIdpEvent() {
        viewModelScope.launch {
            // Launched in a coroutine so onEvent can call this without suspending.
            authEvents.emit(AuthEventType.IDP)
        }
    }

    private fun navigateToSecondStep() = navigateToRoute(R.id.action_prenatalWebView_to_prenatalOnboardingSecondFragment)

    fun onEvent(event: OnboardingUiEvent) {
        when (event) {
            is OnboardingUiEvent.SignOnCta -> {
                emitIdpEvent()
            }
            is OnboardingUiEvent.CreateAccountCta -> navigateToFirstStep()
            is OnboardingUiEvent.ToggleDueDate -> {
                // This flag feeds showCalendarPicker in the screen state, so it opens or closes
                // the date picker.
                dialogVisible.value = event.promptCalendar
            }
            is OnboardingUiEvent.DateSelected -> {
                dialogVisible.value = false
                // A null date only closes the dialog. A non-null date goes through validateDate,
                // whose callback navigates to the second step.
                event.dateSelected?.let { date ->
                    validateDate(date) {
                        navigateToSecondStep()
                    }
                }
            }
            is OnboardingUiEvent.BrowseCta -> navigateToSecondStep()
            is OnboardingUiEvent.ExitCta -> navigateToRoot()
        }
    }

}
