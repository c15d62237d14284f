/*
 * Checks two events of PrenatalLocationProfileViewModel. GetDirections emits a MapNavIntent that
 * carries the address, and MapEvent sets isFavorite to the value of moved. Koin is started before
 * each test and stopped after it, so each test builds a new graph.
 */
package org.galmero.physicianfinder.ui.prenatal.profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.uievents.MPJEvents
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.navigation.NavigationTarget
import org.galmero.physicianfinder.ui.idleUntil
import org.galmero.physicianfinder.ui.startViewModelKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The prenatal location profile's tab events: directions from the About tab, the parking map's movement. */
@RunWith(RobolectricTestRunner::class)
class PrenatalLocationProfileViewModelTest {

    @Before
    fun setUp() = startViewModelKoin(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun tearDown() {
        // Without this, the next test's startViewModelKoin would find a Koin graph already
        // running.
        stopKoin()
    }

    @Test
    fun directionsOpenTheMapAppAndTheMovingMapHoldsThePager() {
        val vm = PrenatalLocationProfileViewModel()
        val targets = mutableListOf<NavigationTarget>()
        // The collector starts before the event is sent. It never finishes on its own and ends
        // with viewModelScope.
        vm.viewModelScope.launch { vm.navigationEvents.collect { targets += it } }

        vm.onEvent(MPJEvents.GetDirections(address = "100 Main St, Springfield", wayfindingId = "42"))
        // Waits until the first navigation target has been collected.
        idleUntil { targets.isNotEmpty() }
        // Only the address reaches the target, and the wayfindingId "42" is not part of it.
        assertEquals(listOf(NavigationTarget.MapNavIntent("100 Main St, Springfield")), targets)

        // The screen's isMapMoving reads isFavorite: the pager stops swiping while the map moves.
        vm.onEvent(MapUiEvent.MapEvent(moved = true))
        assertTrue(vm.isFavorite.value)
        vm.onEvent(MapUiEvent.MapEvent(moved = false))
        assertFalse(vm.isFavorite.value)
    }
}
