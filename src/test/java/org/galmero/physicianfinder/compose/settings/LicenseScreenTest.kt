/*
 * Checks that the license screen shows its title at once and lists licenses only after
 * loadLicenses has filled the view model's flow.
 */
package org.galmero.physicianfinder.compose.settings

import androidx.compose.ui.test.onNodeWithText
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.ui.settings.licenses.LicensesViewModel
import org.galmero.physicianfinder.ui.settings.licenses.toState
import org.junit.Test

class LicenseScreenTest : ComposeScreenTest(true) {
    @Test
    fun theLoadedLicencesShowWithTheirLinksInParentheses() {
        val licenses = LicensesViewModel()
        setScreen { LicenseScreen(licenses.toState()) }
        compose.onNodeWithText("Licenses").assertExists()
        // Before loading, no license row is composed.
        compose.onNodeWithText("Patient portal SDK").assertDoesNotExist()

        licenses.loadLicenses()
        // Loading may finish later than the call returns, so the test waits up to 5,000 ms for the
        // flow to hold items before it looks for rows.
        compose.waitUntil(5_000) { licenses.licenseItemsFlow.value.isNotEmpty() }
        compose.onNodeWithText("Indoor wayfinding SDK").assertExists()
        compose.onNodeWithText("Gives turn-by-turn directions inside our buildings.").assertExists()
        // Each link is shown wrapped in parentheses.
        compose.onNodeWithText("(https://www.example.org/source/patient-portal-sdk)").assertExists()
    }
}
