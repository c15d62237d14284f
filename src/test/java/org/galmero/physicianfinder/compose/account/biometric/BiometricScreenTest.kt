/*
 * Checks BiometricScreen against a real BiometricViewModel, with a Koin module that binds
 * BiometricPromptService to BiometricService. The Continue button should clear confirmedState and
 * send one item on continueEvents, which the test collects in the view model's own scope.
 */
package org.galmero.physicianfinder.compose.account.biometric

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.service.BiometricPromptService
import org.galmero.physicianfinder.service.BiometricService
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.biometrics.BiometricViewModel
import org.galmero.physicianfinder.ui.biometrics.toState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.dsl.module

class BiometricScreenTest : ComposeScreenTest(true, module { single<BiometricPromptService> { BiometricService() } }) {
    @Test
    fun theButtonClearsTheLastOutcomeAndAsksForANewPrompt() {
        val biometrics = BiometricViewModel()
        val prompts = mutableListOf<Unit>()
        // The collector is launched before the screen is shown and clicked, so it is already
        // running when the event is sent; settle then runs the main looper until the item arrives.
        biometrics.viewModelScope.launch { biometrics.continueEvents.collect { prompts += it } }
        // false gives the click a previous outcome to clear; null afterwards shows that it was
        // cleared.
        biometrics.confirmedState.value = false
        setScreen { BiometricScreen(biometrics.toState()) }
        compose.onNodeWithText("Biometric sign-in").assertExists()

        compose.onNodeWithText("Continue").performClick()
        settle { prompts.isNotEmpty() }
        assertEquals(1, prompts.size)
        assertNull(biometrics.confirmedState.value)
    }
}
