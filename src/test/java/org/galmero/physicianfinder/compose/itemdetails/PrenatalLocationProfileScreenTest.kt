/*
 * Drives a real PrenatalLocationProfileViewModel loaded with one location whose About tab has two
 * sections, and checks the navigation targets it emits. showAboutTab first starts a collector on
 * navigationEvents. It then loads the location, composes ItemDetailsProfileScreen from toState(),
 * and waits until itemDetailsState is set. The tests tap the directions button, a link inside a
 * section, and the Parking tab, and assert what arrives.
 */
package org.galmero.physicianfinder.compose.itemdetails

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.AppProcess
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
import org.koin.dsl.module

/** On the app's data layer: a link that opens sets the session's biometric prompt state first. */
class PrenatalLocationProfileScreenTest : ComposeScreenTest(true, module {}) {
    // Targets arrive in emission order. The tests read the list only after settle has seen at
    // least one entry.
    private val targets = mutableListOf<NavigationTarget>()

    /** The location's profile on its About tab, with the view model's navigation targets collected. */
    private fun showAboutTab() {
        val profile = PrenatalLocationProfileViewModel()
        // The collector runs in viewModelScope and starts before loadLocation, so emissions made
        // during the test reach targets.
        profile.viewModelScope.launch { profile.navigationEvents.collect { targets += it } }
        // The second section's body uses markdown link syntax with a tel: target. The link test
        // taps its bracketed label, which is the text the screen shows.
        val about = PrenatalTab("About", 0, sections = listOf(
            PrenatalSection("Visiting hours", "Open to partners all day"),
            PrenatalSection("Questions", "[Call the birth center's front desk](tel:5551234567)"),
        ))
        // The street and city arguments make up the directions target: the expected MapNavIntent
        // joins them with one space.
        profile.loadLocation(
            PrenatalLocationUI("1", "", "Midtown Birth Center", "100 Main St", "Springfield", "42", "", "555-123-4567", LatLng(33.75, -84.39), tabData = LocationTabs(listOf(about)))
        )
        setScreen { ItemDetailsProfileScreen(profile.toState()) }
        // Node lookups start only after the loaded location has reached itemDetailsState.
        settle { profile.itemDetailsState.value != null }
    }

    @Test
    fun theAboutTabShowsTheLocationsSectionsAndItsDirectionsOpenTheMapApp() {
        showAboutTab()
        compose.onNodeWithText("Visiting hours").assertExists()
        compose.onNodeWithText("Get directions").performClick()
        // The click's target travels through the flow to the collector, so the test waits for it
        // before asserting.
        settle { targets.isNotEmpty() }
        assertEquals(listOf(NavigationTarget.MapNavIntent("100 Main St Springfield")), targets)
        // The Parking tab shows the location's map.
        compose.onNodeWithText("Parking").performClick()
        // The map is an Android MapView, so the wait checks the window's view hierarchy rather
        // than semantics.
        compose.waitUntil(5000) { AppProcess.views(compose.activity.window.decorView).any { it is MapView } }
    }

    @Test
    fun aLinkInAnAboutSectionOpens() {
        showAboutTab()
        // The tap lands 5 px right of the node's left edge at mid-height, where the link label
        // starts, so it hits the link text itself.
        compose.onNodeWithText("Call the birth center's front desk").performScrollTo().performTouchInput { click(centerLeft + Offset(5f, 0f)) }
        settle { targets.isNotEmpty() }
        // The tel: target becomes a DialIntent holding the digits that follow "tel:".
        assertEquals(listOf(NavigationTarget.DialIntent("5551234567")), targets)
    }
}
