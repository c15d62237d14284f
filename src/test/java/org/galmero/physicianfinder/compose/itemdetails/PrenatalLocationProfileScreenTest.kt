package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.ComposeScreenTest
import org.galmero.physicianfinder.compose.uimodels.prenatal.LocationTabs
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalSection
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalTab
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.settle
import org.galmero.physicianfinder.ui.prenatal.profile.PrenatalLocationProfileViewModel
import org.galmero.physicianfinder.ui.toState
import org.junit.Assert.assertEquals
import org.junit.Test

class PrenatalLocationProfileScreenTest : ComposeScreenTest(true) {
    @Test
    fun theAboutTabShowsTheLocationsSectionsAndItsDirectionsOpenTheMapApp() {
        val profile = PrenatalLocationProfileViewModel()
        val targets = mutableListOf<NavigationTarget>()
        profile.viewModelScope.launch { profile.navigationEvents.collect { targets += it } }
        val about = PrenatalTab("About", 0, sections = listOf(PrenatalSection("Visiting hours", "Open to partners all day")))
        profile.loadLocation(
            PrenatalLocationUI("1", "", "Midtown Birth Center", "100 Main St", "Springfield", "42", "", "555-123-4567", tabData = LocationTabs(listOf(about)))
        )
        setScreen { ItemDetailsProfileScreen(profile.toState()) }

        settle { profile.itemDetailsState.value != null }
        compose.onNodeWithText("Visiting hours").assertExists()
        compose.onNodeWithText("Get directions text").performClick()
        settle { targets.isNotEmpty() }
        assertEquals(listOf(NavigationTarget.MapNavIntent("100 Main St Springfield")), targets)
    }
}
