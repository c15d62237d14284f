/*
 * Declares the contract for gating sign-in behind biometrics and for tracking onboarding and
 * version-check state. Callers read state through the exposed flows and change it through the
 * suspend setters, though some flows are mutable and can be written to directly.
 */
package org.galmero.physicianfinder.service

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.galmero.authlibrary.BiometricsPromptState
import org.galmero.physicianfinder.ui.VersionCheckState
import java.lang.ref.WeakReference

interface BiometricPromptService {

    val biometricState: StateFlow<BiometricState>
    /**
     * Both screen flows are mutable, so any holder of the service can assign them.
     */
    val screenState: MutableStateFlow<VisualScreenState>
    val pendingScreenState: MutableStateFlow<VisualScreenState>

    //bio enabled
    suspend fun tryBiometricAuth(activityRef: WeakReference<FragmentActivity>): Boolean
    suspend fun launchBiometricPrompt(activityRef: WeakReference<FragmentActivity>)
    /**
     * Both the flow and the values it emits may be null.
     */
    fun observeBiometricEnabled(): SharedFlow<Boolean?>?
    suspend fun isBiometricEnabled(): Boolean
    suspend fun setPromptConsumed(consumed: Boolean)
    suspend fun setBiometricsPromptState(state: BiometricsPromptState)
    /**
     * Because this returns a mutable flow, the prompt state can also change without going through
     * setBiometricsPromptState.
     */
    fun observeBiometricsPromptState(): MutableStateFlow<BiometricsPromptState>
    suspend fun checkBiometricEnrollment(): Boolean
    suspend fun clearBiometricState()
    suspend fun shouldShowBiometricPrompt(): Boolean
    suspend fun setVersionCheckState(state: VersionCheckState)
    suspend fun clearVersionCheck()


    //onboarding
    suspend fun setOnboardingCompleted(completed: Boolean)

    suspend fun setBiometricEnabled(enabled: Boolean)

    fun observeBiometricAvailability(): MutableStateFlow<BiometricAvailabilityState>

}
