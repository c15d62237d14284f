/*
 * Checks BiometricSettingsScreen's switch and the call to action found by the text Biometric
 * settings; both read the one state, enabled. The switch only reports taps through
 * onToggleBiometrics and shows what its owner stores, so the test turns the state on itself.
 */
package org.galmero.physicianfinder.compose.account.biometric

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test

class BiometricSettingsScreenTest : ComposeScreenTest() {
    @Test
    fun theSwitchFollowsItsOwnerAndContinueWaitsForIt() {
        // One state feeds both toggleBiometricAuthentication and enableContinue, so setting it to
        // true turns the switch on and enables the call to action together.
        val enabled = mutableStateOf(false)
        val toggled = mutableListOf<Boolean>()
        var continued = 0
        setScreen {
            BiometricSettingsScreen(
                BiometricSettingsScreenState(
                    isLoading = mutableStateOf(false),
                    toggleBiometricAuthentication = enabled,
                    enableContinue = enabled,
                    onToggleBiometrics = { toggled += it },
                    onContinue = { continued++ },
                )
            )
        }
        val switch = compose.onNode(isToggleable())
        val cta = compose.onNodeWithText("Biometric settings")
        cta.assertIsNotEnabled()
        // The tap asks for true, which toggled records, but enabled stays false.
        switch.performClick()
        // The switch asks its owner and shows only what the owner keeps.
        switch.assertIsOff()
        enabled.value = true
        switch.assertIsOn()
        // The click counts only now, after enabled has turned the call to action on.
        cta.assertIsEnabled().performClick()
        assertEquals(listOf(true), toggled)
        assertEquals(1, continued)
    }
}
