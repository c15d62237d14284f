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
        compose.onNodeWithText("SDK License Name 1").assertDoesNotExist()

        licenses.loadLicenses()
        compose.waitUntil(5_000) { licenses.licenseItemsFlow.value.isNotEmpty() }
        compose.onNodeWithText("SDK License Name 2").assertExists()
        compose.onNodeWithText("SDK License Description 2").assertExists()
        compose.onNodeWithText("(SDK License Source Link 1)").assertExists()
    }
}
