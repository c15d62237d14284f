/*
 * Runs the splash screen: once the activity's version check reports back and biometric
 * availability is known, it either shows a one-time biometric prompt or skips it, then marks
 * onboarding complete and navigates after a fixed delay. Three private boolean flows feed combined
 * StateFlows, and two collectors started in init react to them. Nothing moves until
 * initWithActivity's callback sets the setup-done flag. startBiometricSetup hides the prompt and
 * sets the skip flag, which releases navigation.
 */
package org.galmero.physicianfinder.ui.splash

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.repository.PlainPreferenceStore
import org.galmero.physicianfinder.data.repository.ReleaseNotesSource
import org.galmero.physicianfinder.navigation.NavigationCommand
import org.galmero.physicianfinder.service.BiometricAvailabilityState
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.ui.BaseViewModel
import org.galmero.physicianfinder.ui.MainActivityViewModel

/**
 * ViewModel for the Splash screen.
 *
 * Manages splash screen state and coordinates navigation to main app.
 */
class SplashViewModel : BaseViewModel() {
    private val biometricService: BiometricPromptService by inject()
    private val preferencesRepository: PlainPreferenceStore by inject()
    private val sessionRepository: ReleaseNotesSource by inject()

    private val biometricPromptShown = MutableStateFlow(false)
    private val biometricSetupDone = MutableStateFlow(false)
    private val skipBiometricPrompt = MutableStateFlow(false)
    private val biometricsEnabled = MutableStateFlow(FeatureFlags.Biometrics.isActive)

    /**
     * True only while the feature flag is on, the prompt was requested and skip is unset, so
     * setting skip hides the prompt again.
     */
    val biometricPromptState: StateFlow<Boolean> =
        combine(biometricsEnabled, biometricPromptShown, skipBiometricPrompt) { enabled, prompt, skip ->
            enabled && prompt && !skip
        }.stateInScopeOrDefault(false)

    /**
     * Turns true once setup is done and the prompt was skipped or dismissed, which triggers
     * navigation.
     */
    private val biometricSetupFlow: StateFlow<Boolean> =
        combine(biometricSetupDone, skipBiometricPrompt) { done, skip -> done && skip }.stateInScopeOrDefault(false)

    /**
     * Null while availability is UNDECIDED, so the prompt decision waits for a settled answer;
     * after that it mirrors the setup-done flag.
     */
    private val navigationTarget: StateFlow<Boolean?> =
        combine(biometricSetupDone, biometricService.observeBiometricAvailability()) { done, availability ->
            if (availability != BiometricAvailabilityState.UNDECIDED) done else null
        }.stateInScopeOrDefault(null)

    init {
        viewModelScope.launch {
            navigationTarget.collectLatest {
                // False or null does nothing, so the prompt check waits for both conditions.
                if (it == true) {
                    // Setup is done and biometric availability has been determined
                    maybeShowBiometricPrompt()
                }
            }
        }
        viewModelScope.launch {
            biometricSetupFlow.collectLatest {
                if (it) {
                    biometricService.setOnboardingCompleted(true)
                    navigateAfterDelay()
                }
            }
        }
    }

    private suspend fun maybeShowBiometricPrompt() {
        val hasBeenInformed = preferencesRepository.getBoolean("hasBeenInformedPreviously", false)
        // A prompt needs all three checks; any failed check sets skip instead, which with setup
        // done leads straight to navigation.
        if (!hasBeenInformed &&
            biometricsEnabled.value &&
            biometricService.observeBiometricAvailability().value == BiometricAvailabilityState.AVAILABLE
        ) {
            biometricPromptShown.emit(true)
        } else {
            skipBiometricPrompt.emit(true)
        }
    }

    private suspend fun navigateAfterDelay() {
        // Keep splash visible for minimum duration
        delay(KSplashDelay)

        // Determine next destination based on release notes state
        val hasUnseenNotes = sessionRepository.hasUnseenReleaseNotes()
        // With unseen notes the plain actionToHome is used; otherwise actionSplashToHome is called
        // with true.
        val action =
            if (hasUnseenNotes) {
                SplashFragmentDirections.actionToHome()
            } else {
                SplashFragmentDirections.actionSplashToHome(true)
            }

        getNavigationDirections().postLiveValue(NavigationCommand.Directions(action))
    }

    fun startBiometricSetup() =
        launchDefault {
            // Persisting this flag makes maybeShowBiometricPrompt skip the prompt on later
            // launches.
            preferencesRepository.setBoolean("hasBeenInformedPreviously", true)
            biometricPromptShown.emit(false)
            skipBiometricPrompt.emit(true)
        }

    fun initWithActivity(activityViewModel: MainActivityViewModel) {
        activityViewModel.checkAppVersion {
            // Runs only when checkAppVersion invokes the callback, which unblocks both collectors
            // in init.
            biometricSetupDone.value = true
        }
    }

    companion object {
        /**
         * Milliseconds, as delay expects, so the splash stays at least two seconds after setup
         * finishes.
         */
        private const val KSplashDelay = 2000L
    }
}
