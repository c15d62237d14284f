package org.galmero.physicianfinder.service

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.k0
import kotlinx.coroutines.flow.w
import org.galmero.authlibrary.BiometricsPromptState
import org.galmero.physicianfinder.ui.VersionCheckState
import java.lang.ref.WeakReference

/**
 * Biometric prompt, enrollment, version-check and onboarding state behind one interface.
 */
interface BiometricPromptService {

    val biometricState: k0<BiometricState>
    fun getScreenState(): w<VisualScreenState>
    fun getPendingScreenState(): w<VisualScreenState>

    //bio enabled
    suspend fun tryBiometricAuth(activityRef: WeakReference<FragmentActivity>): Boolean
    /**
     * The activity is held weakly and may already be collected when the prompt is launched.
     */
    suspend fun launchBiometricPrompt(activityRef: WeakReference<FragmentActivity>)
    /**
     * May return null, so callers must handle having no observable.
     */
    fun observeBiometricEnabled(): a0<Boolean>?
    suspend fun isBiometricEnabled(): Boolean
    suspend fun setPromptConsumed(consumed: Boolean)
    suspend fun setBiometricsPromptState(state: BiometricsPromptState)
    fun observeBiometricsPromptState(): w<BiometricsPromptState>
    suspend fun checkBiometricEnrollment(): Boolean
    suspend fun clearBiometricState()
    suspend fun shouldShowBiometricPrompt(): Boolean
    suspend fun setVersionCheckState(state: VersionCheckState)
    suspend fun clearVersionCheck()


    //onboarding
    suspend fun setOnboardingCompleted(completed: Boolean)

    suspend fun setBiometricEnabled(enabled: Boolean)

    fun observeBiometricAvailability(): w<BiometricAvailabilityState>

}
