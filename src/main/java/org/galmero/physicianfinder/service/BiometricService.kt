/*
 * Decides when to show a biometric or device-credential prompt and reports how it went. Callers
 * write small MutableStateFlows: prompt consumed, onboarding completed, version check state,
 * prompt state and two screen states. observeBiometricEnabled combines some of these with the
 * restored auth state into one shared, replayed decision. launchBiometricPrompt shows an androidx
 * BiometricPrompt and publishes its outcome through biometricState. clearBiometricState and
 * clearVersionCheck use the tracked foreground activity to start a biometric activity, and they
 * share the promptInProgress flag, so calling the first makes the next call to the second only
 * reset that flag.
 */
package org.galmero.physicianfinder.service

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_STATUS_UNKNOWN
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.galmero.authlibrary.AuthStateRepository
import org.galmero.authlibrary.BiometricsPromptState
import org.galmero.authlibrary.RestoredAuthStateCheck
import org.galmero.authlibrary.data.AuthState
import org.galmero.physicianfinder.R
import org.galmero.physicianfinder.buildconfig.FeatureFlags
import org.galmero.physicianfinder.data.repository.PreferenceStore
import org.galmero.physicianfinder.infrastructure.coroutine.AppCoroutineScope
import org.galmero.physicianfinder.ui.VersionCheckState
import org.galmero.physicianfinder.ui.util.DebugLog
import org.galmero.physicianfinder.ui.util.intToText
import org.galmero.physicianfinder.ui.util.startBiometricActivity
import org.galmero.physicianfinder.util.lifecycle.ActivityTracker

class BiometricService : BiometricPromptService, KoinComponent {

    private fun log(message: String) = DebugLog.log("BiometricService | $message")

    /**
     * Asks BiometricManager whether strong biometrics or the device credential can be used. Only
     * BIOMETRIC_SUCCESS gives true. The other listed codes just log, and any code not listed falls
     * through to false without a log line.
     */
    private fun canAuthenticate(activity: FragmentActivity) : Boolean {
        val biometricManager = BiometricManager.from(activity)
        var canAuth = false
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL )){
            BIOMETRIC_SUCCESS -> {
                log( "[canAuthenticate] Success")
                canAuth =  true }
            BIOMETRIC_ERROR_NO_HARDWARE -> log( "[canAuthenticate] Error, no hardware")
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> log( "[canAuthenticate] Error, hardware unavailable")
            BIOMETRIC_ERROR_NONE_ENROLLED -> log( "[canAuthenticate] Error, no profiles enrolled")
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> log( "[canAuthenticate] Error, security update required")
            BIOMETRIC_ERROR_UNSUPPORTED -> log( "[canAuthenticate] Error, unsupported (biometrics incompatible with current Android version)")
            BIOMETRIC_STATUS_UNKNOWN -> log( "[canAuthenticate] Error, unknown")
        }
        return canAuth
    }

    /**
     * Looks up KeyguardManager again on every read. If the service is missing or is not a
     * KeyguardManager, the result is false.
     */
    private val isDeviceSecured : Boolean
        get() {
            val keyManager = application.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            val isDeviceSecure = keyManager?.isDeviceSecure ?: false
            log("[checkIfDeviceSecured] : $isDeviceSecure")
            return isDeviceSecure
        }

    private val application: Application by inject()
    private val coroutineScope: AppCoroutineScope by inject()
    private val activityTracker: ActivityTracker by inject()
    private val authStateStore: AuthStateRepository by inject()
    private val userRepository: PreferenceStore by inject()

    /**
     * The consumed flag, onboarding-completed flag and version check state are inputs to the
     * combine in observeBiometricEnabled; writing any of them triggers a new decision.
     */
    private val consumedFlag = MutableStateFlow(false)
    private val promptStateFlow = MutableStateFlow(BiometricsPromptState.ENABLED)
    private val completedFlag = MutableStateFlow(false)
    private val versionCheckStateFlow = MutableStateFlow(VersionCheckState.None)

    /**
     * Written by launchBiometricPrompt and its callbacks, and exposed read-only through
     * biometricState.
     */
    private val biometricStateFlow = MutableStateFlow(BiometricState.NONE)
    private val primaryScreenStateFlow = MutableStateFlow(VisualScreenState.NONE)
    private val secondaryScreenStateFlow = MutableStateFlow(VisualScreenState.NONE)
    /**
     * Stays UNDECIDED until tryBiometricAuth first runs.
     */
    private val availabilityFlow = MutableStateFlow(BiometricAvailabilityState.UNDECIDED)

    /**
     * Set by clearBiometricState and cleared by clearVersionCheck. That call then returns early,
     * so one foreground return after a background launch does not start a second prompt.
     */
    private var promptInProgress : Boolean = false

    /**
     * Built once by observeBiometricEnabled and then reused by every later caller.
     */
    private var biometricEnabledShared: SharedFlow<Boolean?>? = null

    /**
     * Runs at construction, so the shared decision flow is built and starts eagerly right away; a
     * null decision is logged as false. The coroutineScope and authStateStore delegates must be
     * declared above this block, or they are not yet initialized when it runs.
     */
    init {
        coroutineScope.launch {
            observeBiometricEnabled().collectLatest {
                log("Prompt biometrics on start: ${it ?: false}") }
        }
    }

    /**
     * Publishes the result to availabilityFlow, which checkBiometricEnrollment reads. For example,
     * a secured device gives AVAILABLE without touching the activity; an unsecured device whose
     * activity has been collected gives UNAVAILABLE.
     */
    override suspend fun tryBiometricAuth(activityRef: WeakReference<FragmentActivity>): Boolean {
        val deviceSecured = isDeviceSecured

        // Biometrics are only checked when the device itself is not secured
        val result = deviceSecured || (activityRef?.get()?.let { canAuthenticate(it) } ?: false)
        val newState = if ( result )
            BiometricAvailabilityState.AVAILABLE
        else
            BiometricAvailabilityState.UNAVAILABLE
        availabilityFlow.value = newState
        return result
    }

    /***************************************************************************/
    /*                     Biometric Prompt Implementation                     */
    /***************************************************************************/

    override suspend fun launchBiometricPrompt(
        activityRef: WeakReference<FragmentActivity>
    ) {
        // Both early exits reset the state to NONE, so observers do not keep an earlier outcome.
        if ( !FeatureFlags.Biometrics.isActive ) {
            log ("Biometric feature has been disabled")
            biometricStateFlow.value = BiometricState.NONE
            return
        }

        if (!shouldShowBiometricPrompt()){
            log("Biometric feature has been disabled")
            biometricStateFlow.value = BiometricState.NONE
            return
        }
        try{
            // If the activity is already gone, this returns without changing biometricStateFlow.
            val activity: FragmentActivity = activityRef.get() ?: return
            // When this is false, no prompt is shown and the state keeps its previous value; only
            // availabilityFlow changes.
            val canAuthenticate = tryBiometricAuth(activityRef)
            if (canAuthenticate) {
                val executor = ContextCompat.getMainExecutor(activity)
                val promptBuilder = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(R.string.biometric_prompt_title.intToText())
                    .setDescription(R.string.biometric_prompt_description.intToText())
                // The BIOMETRIC_STRONG or DEVICE_CREDENTIAL combination cannot be passed to
                // setAllowedAuthenticators on Android 10 and below, so those versions use the
                // credential flag instead. Because the device credential is allowed on both paths,
                // no negative button is needed for build to succeed.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    promptBuilder.setDeviceCredentialAllowed(true)
                } else {
                    val authenticators = BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                    promptBuilder.setAllowedAuthenticators(authenticators)
                }
                val promptInfo = promptBuilder.build()
                val biometricPrompt = BiometricPrompt(
                    activity,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        // Callbacks run on the main executor. A user cancel maps to CANCELED;
                        // every other error code maps to ERROR.
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            if ( errorCode == BiometricPrompt.ERROR_USER_CANCELED ){
                                log("Authentication error, user canceled")
                                biometricStateFlow.value = BiometricState.CANCELED
                            } else {
                                log("Authentication error: $errString")
                                biometricStateFlow.value = BiometricState.ERROR
                            }
                        }
                        // Reports one rejected attempt while the prompt stays open, so FAILED can
                        // later be followed by SUCCESS or an error.
                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            log("Authentication failed")
                            biometricStateFlow.value = BiometricState.FAILED
                        }
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            log("Authentication succeeded")
                            biometricStateFlow.value = BiometricState.SUCCESS
                        }
                    }
                )
                biometricPrompt.authenticate(promptInfo)
                // SHOWING is set only after authenticate has been requested.
                biometricStateFlow.value = BiometricState.SHOWING
            }
        } catch (e : Exception) {
            log("Exception: ${e.message}")
            biometricStateFlow.value = BiometricState.EXCEPTION
        }
    }

    /**
     * The first call builds a shared flow that starts eagerly in the app scope and replays the latest
     * decision; later calls reuse it.
     */
    @Synchronized
    override fun observeBiometricEnabled(): SharedFlow<Boolean?> {
        // Synchronized so that concurrent first callers cannot each build their own shared flow.
        biometricEnabledShared?.let { return it }
        return combine(
            consumedFlag,
            versionCheckStateFlow,
            completedFlag,
            authStateStore.restoredStateFlow
        ) { consumed,
            versionCheck,
            completed,
            restoredState ->
                val bioFlag = shouldShowBiometricPrompt()
                // The preference is read again on each emission, but since it is not a flow,
                // changing it alone does not trigger a new decision. Example: completed true,
                // consumed false, restored RESTORED, version check not Started and preference on
                // gives true. The same inputs with a known but unrestored state give false, and
                // any failed gate gives null.
                val authFlag = completed && !consumed && restoredState != RestoredAuthStateCheck.UNKNOWN
                if ( bioFlag && authFlag && versionCheck != VersionCheckState.Started){
                    // Prompt only when the auth state was restored.
                    restoredState == RestoredAuthStateCheck.RESTORED
                } else {
                    null
                }
            }
            .shareIn(coroutineScope, SharingStarted.Eagerly, replay = 1)
            .also { biometricEnabledShared = it }
    }


    override suspend fun isBiometricEnabled(): Boolean {
        // Reads a snapshot of both flows and gives true if either one currently holds Failure.
        val authStateCheck = authStateStore.authStateFlow.value == AuthState.Failure
        val sessionStateCheck = authStateStore.sessionStateFlow.value == AuthState.Failure

        return authStateCheck || sessionStateCheck
    }

    /**
     * Returns the mutable flow itself, so callers can also write the prompt state directly.
     */
    override fun observeBiometricsPromptState(): MutableStateFlow<BiometricsPromptState> {
        return promptStateFlow
    }

    /**
     * emit on a MutableStateFlow never suspends; it is the same as setting value.
     */
    override suspend fun setBiometricsPromptState(state: BiometricsPromptState) {
        promptStateFlow.emit(state)
    }

    override suspend fun setPromptConsumed(consumed: Boolean) {
        consumedFlag.value = consumed
    }

    /**
     * Reflects only the last tryBiometricAuth result; before the first run, UNDECIDED makes this
     * false.
     */
    override suspend fun checkBiometricEnrollment(): Boolean {
        return availabilityFlow.value == BiometricAvailabilityState.AVAILABLE
    }

    /**
     * Unless both screen states are BACKGROUND, this only sets TEMP_DISABLED. When both are
     * BACKGROUND and the preference is on, it marks a prompt in progress and starts the biometric
     * activity, even if no activity is tracked. Every path ends with TEMP_DISABLED.
     */
    override suspend fun clearBiometricState() {
        if ( primaryScreenStateFlow.value != VisualScreenState.BACKGROUND || secondaryScreenStateFlow.value != VisualScreenState.BACKGROUND) {
            promptStateFlow.value = BiometricsPromptState.TEMP_DISABLED
            return
        }
        if ( shouldShowBiometricPrompt() ) {
            promptInProgress = true
            val activity = activityTracker.activityFlow.value
            if ( activity != null) {
                activity.startBiometricActivity(bypassActivityCheck = true)
            }
        }
        promptStateFlow.value = BiometricsPromptState.TEMP_DISABLED
    }

    override suspend fun shouldShowBiometricPrompt(): Boolean {
        // The same key is written by setBiometricEnabled; an unset preference counts as on.
        return userRepository.getBoolean("userBiometricPreference", true)
    }

    override suspend fun setVersionCheckState(state: VersionCheckState) {
        versionCheckStateFlow.value = state
    }


    /**
     * Called when the version check finishes; it decides whether to relaunch the prompt or to
     * re-enable a prompt state that was set to TEMP_DISABLED.
     */
    override suspend fun clearVersionCheck() {

        // Return if prompt in progress.
        if (promptInProgress){
            promptInProgress = false
            return
        }

        val promptEnabled = promptStateFlow.value == BiometricsPromptState.ENABLED
        val inBackground = ( primaryScreenStateFlow.value == VisualScreenState.BACKGROUND
                && secondaryScreenStateFlow.value == VisualScreenState.BACKGROUND)


        // The activity launch happens when the prompt state is ENABLED, or when both screens are
        // in the background, and the preference is on.
        if ( promptEnabled || inBackground ) {
            if ( shouldShowBiometricPrompt() ) {
                // launch prompt from ActivityTracker
                val activity = activityTracker.activityFlow.value
                if ( activity != null){
                    activity.startBiometricActivity()
                }
                promptInProgress = false
                return
            }
        }

        // Only when no launch happened does a foreground return turn TEMP_DISABLED back into
        // ENABLED, so the next clearVersionCheck can launch.
        if ( promptStateFlow.value == BiometricsPromptState.TEMP_DISABLED
            && !inBackground ){
            promptStateFlow.value = BiometricsPromptState.ENABLED
        }

        promptInProgress = false

    }

    /**
     * Feeds the completed input of the combine in observeBiometricEnabled.
     */
    override suspend fun setOnboardingCompleted(completed: Boolean) {
        completedFlag.value = completed
    }

    override suspend fun setBiometricEnabled(enabled: Boolean) {
        userRepository.setBoolean("userBiometricPreference", enabled)
    }

    /**
     * Returns the mutable flow itself, so callers can overwrite the availability state.
     */
    override fun observeBiometricAvailability(): MutableStateFlow<BiometricAvailabilityState> {
        return availabilityFlow
    }

    override val biometricState: StateFlow<BiometricState>
        get() = biometricStateFlow

    /**
     * Both screen flows are handed out mutable so that other components can report screen state;
     * clearBiometricState and clearVersionCheck read them.
     */
    override val screenState: MutableStateFlow<VisualScreenState>
        get() = primaryScreenStateFlow

    override val pendingScreenState: MutableStateFlow<VisualScreenState>
        get() = secondaryScreenStateFlow

    companion object

}
